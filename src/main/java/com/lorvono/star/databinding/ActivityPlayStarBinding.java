/*
 * Gives typed access to the views of the activity_play_star layout, so callers can reach them
 * without looking each one up by id. An instance comes from inflate, which builds the view tree
 * from the layout resource and hands its root to bind, or from bind called directly on a tree
 * built elsewhere. bind looks up each required child by id and throws at the first one that is
 * absent. Otherwise it passes all of them to the private constructor, which stores them in final
 * fields. The fields hold the same view objects as the tree, and getRoot returns the LinearLayout
 * that the tree hangs from.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;

/**
 * Final, and its constructor is private, so the static inflate and bind methods are the only way
 * to get an instance.
 */
public final class ActivityPlayStarBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout's top view to that type before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbid1;

  @NonNull
  public final AutoCompleteTextView autocom1;

  @NonNull
  public final TextInputLayout digit1;

  @NonNull
  public final TextView dptopbt1;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final TextInputEditText points1;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final TextView sptopbt1;

  @NonNull
  public final TextView stopbt1;

  @NonNull
  public final Button submitgame1;

  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final TextView totaltxt1;

  @NonNull
  public final EditText totaltxt5;

  @NonNull
  public final TextView tptopbt1;

  /**
   * Only reached from bind after every lookup has succeeded, so none of the arguments is null when
   * it runs.
   */
  private ActivityPlayStarBinding(@NonNull LinearLayout rootView, @NonNull Button addbid1,
      @NonNull AutoCompleteTextView autocom1, @NonNull TextInputLayout digit1,
      @NonNull TextView dptopbt1, @NonNull LinearLayout line4, @NonNull TableLayout playtbl2,
      @NonNull TextInputEditText points1, @NonNull RecyclerView recyclerview1,
      @NonNull TextView sptopbt1, @NonNull TextView stopbt1, @NonNull Button submitgame1,
      @NonNull Toolbar toolbar9, @NonNull TextView totaltxt1, @NonNull EditText totaltxt5,
      @NonNull TextView tptopbt1) {
    this.rootView = rootView;
    this.addbid1 = addbid1;
    this.autocom1 = autocom1;
    this.digit1 = digit1;
    this.dptopbt1 = dptopbt1;
    this.line4 = line4;
    this.playtbl2 = playtbl2;
    this.points1 = points1;
    this.recyclerview1 = recyclerview1;
    this.sptopbt1 = sptopbt1;
    this.stopbt1 = stopbt1;
    this.submitgame1 = submitgame1;
    this.toolbar9 = toolbar9;
    this.totaltxt1 = totaltxt1;
    this.totaltxt5 = totaltxt5;
    this.tptopbt1 = tptopbt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params, because attachToRoot is
    // false. With true, inflate would return parent instead of the layout's own top view, and bind
    // would then cast the wrong view. Attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.activity_play_star, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the top view of activity_play_star, a LinearLayout, or the cast at the
   * end throws ClassCastException.
   */
  @NonNull
  public static ActivityPlayStarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    // Ids are checked in the order written, and the first absent one ends the search. Only that id
    // is reported, even if later views are missing too. For example, if addbid1 is found but
    // autocom1 is not, id still holds R.id.autocom1 when control reaches the throw.
    missingId: {
      id = R.id.addbid1;
      Button addbid1 = ViewBindings.findChildViewById(rootView, id);
      if (addbid1 == null) {
        break missingId;
      }

      id = R.id.autocom1;
      AutoCompleteTextView autocom1 = ViewBindings.findChildViewById(rootView, id);
      if (autocom1 == null) {
        break missingId;
      }

      id = R.id.digit1;
      TextInputLayout digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.dptopbt1;
      TextView dptopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (dptopbt1 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.playtbl2;
      TableLayout playtbl2 = ViewBindings.findChildViewById(rootView, id);
      if (playtbl2 == null) {
        break missingId;
      }

      id = R.id.points1;
      TextInputEditText points1 = ViewBindings.findChildViewById(rootView, id);
      if (points1 == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.sptopbt1;
      TextView sptopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (sptopbt1 == null) {
        break missingId;
      }

      id = R.id.stopbt1;
      TextView stopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (stopbt1 == null) {
        break missingId;
      }

      id = R.id.submitgame1;
      Button submitgame1 = ViewBindings.findChildViewById(rootView, id);
      if (submitgame1 == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      id = R.id.totaltxt1;
      TextView totaltxt1 = ViewBindings.findChildViewById(rootView, id);
      if (totaltxt1 == null) {
        break missingId;
      }

      id = R.id.totaltxt5;
      EditText totaltxt5 = ViewBindings.findChildViewById(rootView, id);
      if (totaltxt5 == null) {
        break missingId;
      }

      id = R.id.tptopbt1;
      TextView tptopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (tptopbt1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityPlayStarBinding((LinearLayout) rootView, addbid1, autocom1, digit1,
          dptopbt1, line4, playtbl2, points1, recyclerview1, sptopbt1, stopbt1, submitgame1,
          toolbar9, totaltxt1, totaltxt5, tptopbt1);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException whose message names the first view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
