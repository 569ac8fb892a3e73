/*
 * Wraps the activity_play_fsangam layout, rooted at a LinearLayout, in fifteen typed view
 * references that mix platform widgets with Material components. A binding is created through
 * inflate or directly through bind. bind checks each id in turn and builds the binding only if
 * none is missing; otherwise it throws a NullPointerException carrying the missing id's resource
 * name. Fields are public and final, so callers read them straight off the binding without further
 * lookups.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;

public final class ActivityPlayFsangamBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts its argument to that type; getRoot returns this field
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbid1;

  @NonNull
  public final TextInputLayout anklay1;

  @NonNull
  public final AutoCompleteTextView autocom1;

  @NonNull
  public final AutoCompleteTextView autocom3;

  @NonNull
  public final MaterialButton clrbtn1;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final LinearLayout gtypbox1;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final TextInputLayout pattilay1;

  @NonNull
  public final MaterialButton playbtn1;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final TextInputEditText points1;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final TextView totpo;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private ActivityPlayFsangamBinding(@NonNull LinearLayout rootView, @NonNull Button addbid1,
      @NonNull TextInputLayout anklay1, @NonNull AutoCompleteTextView autocom1,
      @NonNull AutoCompleteTextView autocom3, @NonNull MaterialButton clrbtn1,
      @NonNull TextView gamename, @NonNull LinearLayout gtypbox1, @NonNull LinearLayout line4,
      @NonNull TextInputLayout pattilay1, @NonNull MaterialButton playbtn1,
      @NonNull TableLayout playtbl2, @NonNull TextInputEditText points1,
      @NonNull RecyclerView recyclerview1, @NonNull Toolbar toolbar9, @NonNull TextView totpo) {
    this.rootView = rootView;
    this.addbid1 = addbid1;
    this.anklay1 = anklay1;
    this.autocom1 = autocom1;
    this.autocom3 = autocom3;
    this.clrbtn1 = clrbtn1;
    this.gamename = gamename;
    this.gtypbox1 = gtypbox1;
    this.line4 = line4;
    this.pattilay1 = pattilay1;
    this.playbtn1 = playbtn1;
    this.playtbl2 = playtbl2;
    this.points1 = points1;
    this.recyclerview1 = recyclerview1;
    this.toolbar9 = toolbar9;
    this.totpo = totpo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters apply until the caller attaches
   * the root.
   */
  @NonNull
  public static ActivityPlayFsangamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityPlayFsangamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value equal to the layout root instead of parent, while parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_play_fsangam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayFsangamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The fifteen lookups run in the order the fields are declared. For example, with points1
    // absent, the eleven before it succeed, id is left at R.id.points1, and recyclerview1,
    // toolbar9 and totpo are never searched.
    missingId: {
      id = R.id.addbid1;
      Button addbid1 = ViewBindings.findChildViewById(rootView, id);
      if (addbid1 == null) {
        break missingId;
      }

      id = R.id.anklay1;
      TextInputLayout anklay1 = ViewBindings.findChildViewById(rootView, id);
      if (anklay1 == null) {
        break missingId;
      }

      id = R.id.autocom1;
      // The generic lookup result is cast to AutoCompleteTextView on assignment, so a different
      // view type under this id throws ClassCastException instead of reaching the missing-id path.
      AutoCompleteTextView autocom1 = ViewBindings.findChildViewById(rootView, id);
      if (autocom1 == null) {
        break missingId;
      }

      id = R.id.autocom3;
      AutoCompleteTextView autocom3 = ViewBindings.findChildViewById(rootView, id);
      if (autocom3 == null) {
        break missingId;
      }

      id = R.id.clrbtn1;
      MaterialButton clrbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clrbtn1 == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.gtypbox1;
      LinearLayout gtypbox1 = ViewBindings.findChildViewById(rootView, id);
      if (gtypbox1 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.pattilay1;
      TextInputLayout pattilay1 = ViewBindings.findChildViewById(rootView, id);
      if (pattilay1 == null) {
        break missingId;
      }

      id = R.id.playbtn1;
      MaterialButton playbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (playbtn1 == null) {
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

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      id = R.id.totpo;
      TextView totpo = ViewBindings.findChildViewById(rootView, id);
      if (totpo == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout is reported only after every
      // child lookup has passed.
      return new ActivityPlayFsangamBinding((LinearLayout) rootView, addbid1, anklay1, autocom1,
          autocom3, clrbtn1, gamename, gtypbox1, line4, pattilay1, playbtn1, playtbl2, points1,
          recyclerview1, toolbar9, totpo);
    }
    // Only a break from the block reaches here, since a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so it ends in id/totpo when totpo
    // is the view that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
