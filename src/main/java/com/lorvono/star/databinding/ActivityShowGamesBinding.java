/*
 * Binds the activity_show_games layout to 17 typed child-view fields: a toolbar, a title TextView,
 * a GridLayout, one LinearLayout and a set of CardViews. inflate produces the view tree, and bind
 * checks that each required id exists before building the holder. A missing id stops construction
 * with a NullPointerException naming that id. The root is cast to LinearLayout.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

/**
 * Immutable holder; its only constructor is private and called solely from bind after every lookup
 * succeeds.
 */
public final class ActivityShowGamesBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the exact view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cyclepatti1;

  @NonNull
  public final CardView doublepattig1;

  @NonNull
  public final CardView doublepattigbulk1;

  @NonNull
  public final CardView dpmotor1;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout jbulk6;

  @NonNull
  public final CardView oddeven1;

  @NonNull
  public final CardView panafamily1;

  @NonNull
  public final CardView singleg1;

  @NonNull
  public final CardView singlegbulk1;

  @NonNull
  public final CardView singlepattig1;

  @NonNull
  public final CardView singlepattigbulk1;

  @NonNull
  public final CardView spdptp1;

  @NonNull
  public final CardView spmotor1;

  /**
   * Typed as the appcompat Toolbar, so a different Toolbar class under this id in the layout makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final CardView triplepattig1;

  /**
   * Stores references only; the order here must match the argument order in bind, since a swap
   * between same-typed cards would compile silently.
   */
  private ActivityShowGamesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cyclepatti1, @NonNull CardView doublepattig1,
      @NonNull CardView doublepattigbulk1, @NonNull CardView dpmotor1,
      @NonNull TextView gamename, @NonNull GridLayout gridLayout, @NonNull LinearLayout jbulk6,
      @NonNull CardView oddeven1, @NonNull CardView panafamily1, @NonNull CardView singleg1,
      @NonNull CardView singlegbulk1, @NonNull CardView singlepattig1,
      @NonNull CardView singlepattigbulk1, @NonNull CardView spdptp1, @NonNull CardView spmotor1,
      @NonNull Toolbar toolbar9, @NonNull CardView triplepattig1) {
    this.rootView = rootView;
    this.cyclepatti1 = cyclepatti1;
    this.doublepattig1 = doublepattig1;
    this.doublepattigbulk1 = doublepattigbulk1;
    this.dpmotor1 = dpmotor1;
    this.gamename = gamename;
    this.gridLayout = gridLayout;
    this.jbulk6 = jbulk6;
    this.oddeven1 = oddeven1;
    this.panafamily1 = panafamily1;
    this.singleg1 = singleg1;
    this.singlegbulk1 = singlegbulk1;
    this.singlepattig1 = singlepattig1;
    this.singlepattigbulk1 = singlepattigbulk1;
    this.spdptp1 = spdptp1;
    this.spmotor1 = spmotor1;
    this.toolbar9 = toolbar9;
    this.triplepattig1 = triplepattig1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root and not the parent;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_show_games, parent, false);
    // When true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view error from bind occurs after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated by other means, provided it is a LinearLayout holding all 17 ids.
   */
  @NonNull
  public static ActivityShowGamesBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // A break from any check jumps past the return inside this block to the throw that follows it.
    missingId: {
      // Assigning id before each lookup leaves it pointing at the failing id when a break happens.
      // For example, if only spmotor1 is absent, every earlier check passes and the message names
      // spmotor1.
      id = R.id.cyclepatti1;
      CardView cyclepatti1 = ViewBindings.findChildViewById(rootView, id);
      if (cyclepatti1 == null) {
        break missingId;
      }

      id = R.id.doublepattig1;
      CardView doublepattig1 = ViewBindings.findChildViewById(rootView, id);
      if (doublepattig1 == null) {
        break missingId;
      }

      id = R.id.doublepattigbulk1;
      CardView doublepattigbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (doublepattigbulk1 == null) {
        break missingId;
      }

      id = R.id.dpmotor1;
      CardView dpmotor1 = ViewBindings.findChildViewById(rootView, id);
      if (dpmotor1 == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.jbulk6;
      LinearLayout jbulk6 = ViewBindings.findChildViewById(rootView, id);
      if (jbulk6 == null) {
        break missingId;
      }

      id = R.id.oddeven1;
      CardView oddeven1 = ViewBindings.findChildViewById(rootView, id);
      if (oddeven1 == null) {
        break missingId;
      }

      id = R.id.panafamily1;
      CardView panafamily1 = ViewBindings.findChildViewById(rootView, id);
      if (panafamily1 == null) {
        break missingId;
      }

      id = R.id.singleg1;
      CardView singleg1 = ViewBindings.findChildViewById(rootView, id);
      if (singleg1 == null) {
        break missingId;
      }

      id = R.id.singlegbulk1;
      CardView singlegbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (singlegbulk1 == null) {
        break missingId;
      }

      id = R.id.singlepattig1;
      CardView singlepattig1 = ViewBindings.findChildViewById(rootView, id);
      if (singlepattig1 == null) {
        break missingId;
      }

      id = R.id.singlepattigbulk1;
      CardView singlepattigbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (singlepattigbulk1 == null) {
        break missingId;
      }

      id = R.id.spdptp1;
      CardView spdptp1 = ViewBindings.findChildViewById(rootView, id);
      if (spdptp1 == null) {
        break missingId;
      }

      id = R.id.spmotor1;
      CardView spmotor1 = ViewBindings.findChildViewById(rootView, id);
      if (spmotor1 == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      id = R.id.triplepattig1;
      CardView triplepattig1 = ViewBindings.findChildViewById(rootView, id);
      if (triplepattig1 == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for any other root type, but only
      // after all lookups have succeeded.
      return new ActivityShowGamesBinding((LinearLayout) rootView, cyclepatti1, doublepattig1,
          doublepattigbulk1, dpmotor1, gamename, gridLayout, jbulk6, oddeven1, panafamily1,
          singleg1, singlegbulk1, singlepattig1, singlepattigbulk1, spdptp1, spmotor1, toolbar9,
          triplepattig1);
    }
    // Runs only after a break; converts the integer id to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so compiling callers need no catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
