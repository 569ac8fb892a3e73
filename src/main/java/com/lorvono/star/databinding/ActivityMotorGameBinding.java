/*
 * Holds typed references into the activity_motor_game layout under a LinearLayout root: two
 * AutoCompleteTextViews, three CheckBoxes, two TextInputLayouts and a TextInputEditText, a Button,
 * a Toolbar, a TextView and two nested LinearLayouts. inflate builds the detached tree, and bind
 * resolves the thirteen ids one after another, returning a binding only when none is missing.
 * Every field is final and assigned once in the private constructor, so the binding mirrors
 * exactly the tree passed to bind.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;

public final class ActivityMotorGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocom1;

  @NonNull
  public final AutoCompleteTextView autocom2;

  @NonNull
  public final CheckBox dpchk;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final Button genrate;

  @NonNull
  public final LinearLayout gtypbox1;

  /**
   * A TextInputLayout is the Material container around an input, so the text of opencl1 or
   * pattilay1 is reached through its getEditText() rather than through the field itself.
   */
  @NonNull
  public final TextInputLayout opencl1;

  @NonNull
  public final TextInputLayout pattilay1;

  @NonNull
  public final TextInputEditText points1;

  @NonNull
  public final CheckBox spchk;

  @NonNull
  public final LinearLayout spdptpbox1;

  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final CheckBox tpchk;

  /**
   * The parameter order must match the argument list in bind. Views of equal type, such as
   * autocom1 and autocom2 or the three CheckBoxes, would be swapped without any error if the two
   * lists fell out of step.
   */
  private ActivityMotorGameBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocom1, @NonNull AutoCompleteTextView autocom2,
      @NonNull CheckBox dpchk, @NonNull TextView gamename, @NonNull Button genrate,
      @NonNull LinearLayout gtypbox1, @NonNull TextInputLayout opencl1,
      @NonNull TextInputLayout pattilay1, @NonNull TextInputEditText points1,
      @NonNull CheckBox spchk, @NonNull LinearLayout spdptpbox1, @NonNull Toolbar toolbar9,
      @NonNull CheckBox tpchk) {
    this.rootView = rootView;
    this.autocom1 = autocom1;
    this.autocom2 = autocom2;
    this.dpchk = dpchk;
    this.gamename = gamename;
    this.genrate = genrate;
    this.gtypbox1 = gtypbox1;
    this.opencl1 = opencl1;
    this.pattilay1 = pattilay1;
    this.points1 = points1;
    this.spchk = spchk;
    this.spdptpbox1 = spdptpbox1;
    this.toolbar9 = toolbar9;
    this.tpchk = tpchk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotorGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotorGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root itself rather than parent, so bind searches
    // and casts the right view.
    View root = inflater.inflate(R.layout.activity_motor_game, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotorGameBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen checks run in field order. For example, if only tpchk is missing, twelve lookups
    // succeed first, id ends at R.id.tpchk, and the message ends in :id/tpchk.
    missingId: {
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

      id = R.id.dpchk;
      CheckBox dpchk = ViewBindings.findChildViewById(rootView, id);
      if (dpchk == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.genrate;
      Button genrate = ViewBindings.findChildViewById(rootView, id);
      if (genrate == null) {
        break missingId;
      }

      id = R.id.gtypbox1;
      LinearLayout gtypbox1 = ViewBindings.findChildViewById(rootView, id);
      if (gtypbox1 == null) {
        break missingId;
      }

      id = R.id.opencl1;
      TextInputLayout opencl1 = ViewBindings.findChildViewById(rootView, id);
      if (opencl1 == null) {
        break missingId;
      }

      id = R.id.pattilay1;
      TextInputLayout pattilay1 = ViewBindings.findChildViewById(rootView, id);
      if (pattilay1 == null) {
        break missingId;
      }

      id = R.id.points1;
      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // this id that is not a TextInputEditText fails with a ClassCastException rather than the
      // missing-view NullPointerException.
      TextInputEditText points1 = ViewBindings.findChildViewById(rootView, id);
      if (points1 == null) {
        break missingId;
      }

      id = R.id.spchk;
      CheckBox spchk = ViewBindings.findChildViewById(rootView, id);
      if (spchk == null) {
        break missingId;
      }

      id = R.id.spdptpbox1;
      LinearLayout spdptpbox1 = ViewBindings.findChildViewById(rootView, id);
      if (spdptpbox1 == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      id = R.id.tpchk;
      CheckBox tpchk = ViewBindings.findChildViewById(rootView, id);
      if (tpchk == null) {
        break missingId;
      }

      // Reached only with all thirteen views found; the cast still requires the view given to bind
      // to be a LinearLayout.
      return new ActivityMotorGameBinding((LinearLayout) rootView, autocom1, autocom2, dpchk,
          gamename, genrate, gtypbox1, opencl1, pattilay1, points1, spchk, spdptpbox1, toolbar9,
          tpchk);
    }
    // Only a break reaches this line, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
