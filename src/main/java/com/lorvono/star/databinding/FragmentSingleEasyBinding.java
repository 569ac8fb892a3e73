/*
 * Binds the fragment_single_easy layout: a LinearLayout root and fourteen child views held in
 * public final fields. They are two buttons, two edit texts, four text views, two cards, a grid, a
 * linear layout, a table and a RecyclerView. inflate creates the view tree without attaching it
 * during inflation, adds it to a parent if asked, then hands it to bind. bind resolves the
 * fourteen ids in field order and builds an instance only when all of them are found. The first id
 * that is not found stops the search and is reported by resource name in a NullPointerException.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

public final class FragmentSingleEasyBinding implements ViewBinding {
  /**
   * The outermost view of the layout; only getRoot exposes it, typed as LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbid;

  @NonNull
  public final TextView buklbids1;

  @NonNull
  public final TextView bulkpoint1;

  @NonNull
  public final EditText easyank;

  @NonNull
  public final EditText easypoint;

  @NonNull
  public final TextView gamedate1;

  @NonNull
  public final CardView gamename1;

  @NonNull
  public final TextView gametxt1;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final CardView nne1;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final Button submitbulk1;

  private FragmentSingleEasyBinding(@NonNull LinearLayout rootView, @NonNull Button addbid,
      @NonNull TextView buklbids1, @NonNull TextView bulkpoint1, @NonNull EditText easyank,
      @NonNull EditText easypoint, @NonNull TextView gamedate1, @NonNull CardView gamename1,
      @NonNull TextView gametxt1, @NonNull GridLayout gridLayout, @NonNull LinearLayout line4,
      @NonNull CardView nne1, @NonNull TableLayout playtbl2, @NonNull RecyclerView recyclerview1,
      @NonNull Button submitbulk1) {
    this.rootView = rootView;
    this.addbid = addbid;
    this.buklbids1 = buklbids1;
    this.bulkpoint1 = bulkpoint1;
    this.easyank = easyank;
    this.easypoint = easypoint;
    this.gamedate1 = gamedate1;
    this.gamename1 = gamename1;
    this.gametxt1 = gametxt1;
    this.gridLayout = gridLayout;
    this.line4 = line4;
    this.nne1 = nne1;
    this.playtbl2 = playtbl2;
    this.recyclerview1 = recyclerview1;
    this.submitbulk1 = submitbulk1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleEasyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have nothing to resolve against and the
    // inflater drops them; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleEasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view this layout's root rather than the parent. Attaching,
    // if asked for, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_easy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleEasyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order and stop at the first null. For example, if the first nine views
    // are found but line4 is not, id equals R.id.line4 when the block exits. nne1 through
    // submitbulk1 are then never searched, and the exception names line4.
    missingId: {
      id = R.id.addbid;
      Button addbid = ViewBindings.findChildViewById(rootView, id);
      if (addbid == null) {
        break missingId;
      }

      id = R.id.buklbids1;
      TextView buklbids1 = ViewBindings.findChildViewById(rootView, id);
      if (buklbids1 == null) {
        break missingId;
      }

      id = R.id.bulkpoint1;
      TextView bulkpoint1 = ViewBindings.findChildViewById(rootView, id);
      if (bulkpoint1 == null) {
        break missingId;
      }

      id = R.id.easyank;
      EditText easyank = ViewBindings.findChildViewById(rootView, id);
      if (easyank == null) {
        break missingId;
      }

      id = R.id.easypoint;
      EditText easypoint = ViewBindings.findChildViewById(rootView, id);
      if (easypoint == null) {
        break missingId;
      }

      id = R.id.gamedate1;
      TextView gamedate1 = ViewBindings.findChildViewById(rootView, id);
      if (gamedate1 == null) {
        break missingId;
      }

      id = R.id.gamename1;
      CardView gamename1 = ViewBindings.findChildViewById(rootView, id);
      if (gamename1 == null) {
        break missingId;
      }

      id = R.id.gametxt1;
      TextView gametxt1 = ViewBindings.findChildViewById(rootView, id);
      if (gametxt1 == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.nne1;
      CardView nne1 = ViewBindings.findChildViewById(rootView, id);
      if (nne1 == null) {
        break missingId;
      }

      id = R.id.playtbl2;
      TableLayout playtbl2 = ViewBindings.findChildViewById(rootView, id);
      if (playtbl2 == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.submitbulk1;
      Button submitbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (submitbulk1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; the cast fails with
      // ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentSingleEasyBinding((LinearLayout) rootView, addbid, buklbids1, bulkpoint1,
          easyank, easypoint, gamedate1, gamename1, gametxt1, gridLayout, line4, nne1, playtbl2,
          recyclerview1, submitbulk1);
    }
    // If the id has no entry in these resources, getResourceName throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
