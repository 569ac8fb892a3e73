/*
 * Binds the activity_play_game layout to twenty-two typed child views and a LinearLayout root.
 * inflate builds the tree from the layout and passes its root to bind. bind resolves each child by
 * id in a fixed order and hands them, only when all are present, to the private constructor. All
 * fields are final, so a binding refers to one view tree for its whole life, and rebinding a new
 * tree means calling bind again. The first absent child makes bind throw, so a binding is either
 * complete or never built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;

public final class ActivityPlayGameBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor and is never null, since bind refuses to
   * construct the binding if a lookup returns null.
   */
  @NonNull
  public final Button addbid1;

  @NonNull
  public final AutoCompleteTextView autocom1;

  @NonNull
  public final AutoCompleteTextView autocom2;

  /**
   * Three AutoCompleteTextView fields, autocom1 to autocom3, are looked up separately. Each id in
   * the layout must be an AutoCompleteTextView or a subclass of it, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView autocom3;

  @NonNull
  public final TextInputLayout digit1;

  /**
   * digit1, digit2 and opencl1 are TextInputLayout containers rather than edit fields; points1 is
   * the only TextInputEditText here.
   */
  @NonNull
  public final TextInputLayout digit2;

  /**
   * Seven fields here are TextViews whose ids end in topbt1. Because they share a type, swapping
   * two of their ids in the layout would not fail in bind; it would silently point the fields at
   * the wrong views.
   */
  @NonNull
  public final TextView doubletopbt1;

  @NonNull
  public final TextView fstopbt1;

  @NonNull
  public final LinearLayout gtypbox1;

  @NonNull
  public final TextView hstopbt1;

  @NonNull
  public final TextView jtopbt1;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final TextInputLayout opencl1;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final TextInputEditText points1;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final TextView singletopbt1;

  @NonNull
  public final TextView stopbt1;

  @NonNull
  public final Button submitgame1;

  @NonNull
  public final TextView totaltxt1;

  @NonNull
  public final EditText totaltxt5;

  @NonNull
  public final TextView tripletopbt1;

  /**
   * Only bind calls this, with twenty-two already checked views. The parameters are positional and
   * many share a type, so reordering two TextView arguments in bind's call would compile and swap
   * the fields without any error.
   */
  private ActivityPlayGameBinding(@NonNull LinearLayout rootView, @NonNull Button addbid1,
      @NonNull AutoCompleteTextView autocom1, @NonNull AutoCompleteTextView autocom2,
      @NonNull AutoCompleteTextView autocom3, @NonNull TextInputLayout digit1,
      @NonNull TextInputLayout digit2, @NonNull TextView doubletopbt1, @NonNull TextView fstopbt1,
      @NonNull LinearLayout gtypbox1, @NonNull TextView hstopbt1, @NonNull TextView jtopbt1,
      @NonNull LinearLayout line4, @NonNull TextInputLayout opencl1, @NonNull TableLayout playtbl2,
      @NonNull TextInputEditText points1, @NonNull RecyclerView recyclerview1,
      @NonNull TextView singletopbt1, @NonNull TextView stopbt1, @NonNull Button submitgame1,
      @NonNull TextView totaltxt1, @NonNull EditText totaltxt5, @NonNull TextView tripletopbt1) {
    this.rootView = rootView;
    this.addbid1 = addbid1;
    this.autocom1 = autocom1;
    this.autocom2 = autocom2;
    this.autocom3 = autocom3;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.doubletopbt1 = doubletopbt1;
    this.fstopbt1 = fstopbt1;
    this.gtypbox1 = gtypbox1;
    this.hstopbt1 = hstopbt1;
    this.jtopbt1 = jtopbt1;
    this.line4 = line4;
    this.opencl1 = opencl1;
    this.playtbl2 = playtbl2;
    this.points1 = points1;
    this.recyclerview1 = recyclerview1;
    this.singletopbt1 = singletopbt1;
    this.stopbt1 = stopbt1;
    this.submitgame1 = submitgame1;
    this.totaltxt1 = totaltxt1;
    this.totaltxt5 = totaltxt5;
    this.tripletopbt1 = tripletopbt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can build the root's layout
    // params from it. Attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_play_game, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The first missing view ends the search. For example, if addbid1 through digit2 resolve but
    // doubletopbt1 does not, id is left at R.id.doubletopbt1, the remaining fifteen lookups never
    // run, and that id is the one reported.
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

      id = R.id.autocom2;
      AutoCompleteTextView autocom2 = ViewBindings.findChildViewById(rootView, id);
      if (autocom2 == null) {
        break missingId;
      }

      id = R.id.autocom3;
      AutoCompleteTextView autocom3 = ViewBindings.findChildViewById(rootView, id);
      if (autocom3 == null) {
        break missingId;
      }

      id = R.id.digit1;
      TextInputLayout digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      TextInputLayout digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.doubletopbt1;
      TextView doubletopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (doubletopbt1 == null) {
        break missingId;
      }

      id = R.id.fstopbt1;
      TextView fstopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (fstopbt1 == null) {
        break missingId;
      }

      id = R.id.gtypbox1;
      LinearLayout gtypbox1 = ViewBindings.findChildViewById(rootView, id);
      if (gtypbox1 == null) {
        break missingId;
      }

      id = R.id.hstopbt1;
      TextView hstopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (hstopbt1 == null) {
        break missingId;
      }

      id = R.id.jtopbt1;
      TextView jtopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (jtopbt1 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.opencl1;
      TextInputLayout opencl1 = ViewBindings.findChildViewById(rootView, id);
      if (opencl1 == null) {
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

      id = R.id.singletopbt1;
      TextView singletopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (singletopbt1 == null) {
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

      id = R.id.tripletopbt1;
      TextView tripletopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (tripletopbt1 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast requires the layout's
      // root to be a LinearLayout; any other root type fails here with a ClassCastException.
      return new ActivityPlayGameBinding((LinearLayout) rootView, addbid1, autocom1, autocom2,
          autocom3, digit1, digit2, doubletopbt1, fstopbt1, gtypbox1, hstopbt1, jtopbt1, line4,
          opencl1, playtbl2, points1, recyclerview1, singletopbt1, stopbt1, submitgame1, totaltxt1,
          totaltxt5, tripletopbt1);
    }
    // getResourceName turns the id into a full name such as com.lorvono.star:id/addbid1, which ends
    // up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the rule that every field of a built binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
