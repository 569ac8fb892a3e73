/*
 * Binds the activity_play_gali layout to typed fields. inflate turns the layout into a view tree
 * and hands its root to bind, which looks up thirteen child views by id and passes them, with the
 * root, to the private constructor. Callers then reach each view without casting or searching
 * again. Every field is final and set once, so a binding stays tied to the tree it was built from,
 * and a new tree needs a new bind call. An absent view stops bind with a NullPointerException
 * instead of leaving a null field.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvono.star.R;
import com.lorvono.star.utils.ImageViewScrolling;

public final class ActivityPlayGaliBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which hands it back typed as a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds one child found by bind. None can be null once construction succeeds,
   * because bind throws before calling the constructor if any lookup fails.
   */
  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FrameLayout framebar;

  @NonNull
  public final CardView gamerate2;

  @NonNull
  public final CardView home2;

  /**
   * image1 and image2 use the app's ImageViewScrolling type. If the layout has a view of another
   * type under these ids, bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final ImageViewScrolling image1;

  @NonNull
  public final ImageViewScrolling image2;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final RecyclerView recyclerview3;

  @NonNull
  public final LinearLayout slotbox1;

  @NonNull
  public final ImageView smrimg;

  @NonNull
  public final SwipeRefreshLayout swiperefresh1;

  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final CardView with2;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so it does no
   * checks of its own.
   */
  private ActivityPlayGaliBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab1, @NonNull FrameLayout framebar,
      @NonNull CardView gamerate2, @NonNull CardView home2, @NonNull ImageViewScrolling image1,
      @NonNull ImageViewScrolling image2, @NonNull RecyclerView recyclerview2,
      @NonNull RecyclerView recyclerview3, @NonNull LinearLayout slotbox1, @NonNull ImageView smrimg,
      @NonNull SwipeRefreshLayout swiperefresh1, @NonNull Toolbar toolbar9,
      @NonNull CardView with2) {
    this.rootView = rootView;
    this.fab1 = fab1;
    this.framebar = framebar;
    this.gamerate2 = gamerate2;
    this.home2 = home2;
    this.image1 = image1;
    this.image2 = image2;
    this.recyclerview2 = recyclerview2;
    this.recyclerview3 = recyclerview3;
    this.slotbox1 = slotbox1;
    this.smrimg = smrimg;
    this.swiperefresh1 = swiperefresh1;
    this.toolbar9 = toolbar9;
    this.with2 = with2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayGaliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayGaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_play_gali, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayGaliBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in the listed order and stop at the first miss. For example, if fab1 and
    // framebar are found but gamerate2 is not, id is left at R.id.gamerate2 and home2 onward are
    // never looked up.
    missingId: {
      id = R.id.fab1;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.framebar;
      FrameLayout framebar = ViewBindings.findChildViewById(rootView, id);
      if (framebar == null) {
        break missingId;
      }

      id = R.id.gamerate2;
      CardView gamerate2 = ViewBindings.findChildViewById(rootView, id);
      if (gamerate2 == null) {
        break missingId;
      }

      id = R.id.home2;
      CardView home2 = ViewBindings.findChildViewById(rootView, id);
      if (home2 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageViewScrolling image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageViewScrolling image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.recyclerview3;
      RecyclerView recyclerview3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview3 == null) {
        break missingId;
      }

      id = R.id.slotbox1;
      LinearLayout slotbox1 = ViewBindings.findChildViewById(rootView, id);
      if (slotbox1 == null) {
        break missingId;
      }

      id = R.id.smrimg;
      ImageView smrimg = ViewBindings.findChildViewById(rootView, id);
      if (smrimg == null) {
        break missingId;
      }

      id = R.id.swiperefresh1;
      SwipeRefreshLayout swiperefresh1 = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh1 == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      id = R.id.with2;
      CardView with2 = ViewBindings.findChildViewById(rootView, id);
      if (with2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires the layout's
      // root to be a CoordinatorLayout; any other root type fails here with a ClassCastException.
      return new ActivityPlayGaliBinding((CoordinatorLayout) rootView, fab1, framebar, gamerate2,
          home2, image1, image2, recyclerview2, recyclerview3, slotbox1, smrimg, swiperefresh1,
          toolbar9, with2);
    }
    // getResourceName gives the full name, e.g. com.lorvono.star:id/fab1, so the message names the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
