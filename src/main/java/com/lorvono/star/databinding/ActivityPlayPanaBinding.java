/*
 * Gives typed, non-null references to the eight identified views of the activity_play_pana layout
 * under its LinearLayout root. inflate creates that layout and routes its root through bind, which
 * checks every view before calling the private constructor and otherwise throws naming the first
 * missing ID.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;

public final class ActivityPlayPanaBinding implements ViewBinding {
  /**
   * Held as given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocom2;

  @NonNull
  public final MaterialButton clrbtn1;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final RecyclerView jodiboxrec1;

  @NonNull
  public final TextInputLayout opencl1;

  @NonNull
  public final MaterialButton playbtn1;

  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final TextView totpo;

  /**
   * Reachable only from bind, so every argument here has already been found and checked against
   * null.
   */
  private ActivityPlayPanaBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocom2, @NonNull MaterialButton clrbtn1,
      @NonNull TextView gamename, @NonNull RecyclerView jodiboxrec1,
      @NonNull TextInputLayout opencl1, @NonNull MaterialButton playbtn1,
      @NonNull Toolbar toolbar9, @NonNull TextView totpo) {
    this.rootView = rootView;
    this.autocom2 = autocom2;
    this.clrbtn1 = clrbtn1;
    this.gamename = gamename;
    this.jodiboxrec1 = jodiboxrec1;
    this.opencl1 = opencl1;
    this.playbtn1 = playbtn1;
    this.toolbar9 = toolbar9;
    this.totpo = totpo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayPanaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayPanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps the return value equal to the layout's root
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_play_pana, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayPanaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; id then still holds that view's ID
    // for the message after the block.
    missingId: {
      id = R.id.autocom2;
      // Only views below rootView are searched; a match of the wrong class throws
      // ClassCastException on assignment.
      AutoCompleteTextView autocom2 = ViewBindings.findChildViewById(rootView, id);
      if (autocom2 == null) {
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

      id = R.id.jodiboxrec1;
      RecyclerView jodiboxrec1 = ViewBindings.findChildViewById(rootView, id);
      if (jodiboxrec1 == null) {
        break missingId;
      }

      id = R.id.opencl1;
      TextInputLayout opencl1 = ViewBindings.findChildViewById(rootView, id);
      if (opencl1 == null) {
        break missingId;
      }

      id = R.id.playbtn1;
      MaterialButton playbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (playbtn1 == null) {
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

      // All eight views were found when this line runs; the cast requires the root element to be a
      // LinearLayout.
      return new ActivityPlayPanaBinding((LinearLayout) rootView, autocom2, clrbtn1, gamename,
          jodiboxrec1, opencl1, playbtn1, toolbar9, totpo);
    }
    // For example, a missing jodiboxrec1 gives "Missing required view with ID:
    // com.lorvono.star:id/jodiboxrec1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind and both inflate overloads never yield null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
