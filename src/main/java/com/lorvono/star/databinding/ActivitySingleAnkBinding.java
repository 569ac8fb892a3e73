/*
 * Binds the activity_single_ank layout, whose root is a CoordinatorLayout, to four child views: a
 * title TextView, a TabLayout, an appcompat Toolbar and a ViewPager. inflate builds the tree and
 * bind looks up each id in turn, throwing a NullPointerException naming the first one that is
 * absent.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvono.star.R;

public final class ActivitySingleAnkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar9;

  /**
   * The androidx ViewPager, not ViewPager2; a different pager class under this id would fail the
   * assignment in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivitySingleAnkBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView gamename,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar9, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.gamename = gamename;
    this.tabLayout = tabLayout;
    this.toolbar9 = toolbar9;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleAnkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleAnkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the layout root; the flag is applied manually
    // below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_single_ank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleAnkBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // Lookups run in field order; for example, if both tabLayout and viewPager are absent, the
    // error names tabLayout.
    missingId: {
      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws after all four lookups
      // pass.
      return new ActivitySingleAnkBinding((CoordinatorLayout) rootView, gamename, tabLayout,
          toolbar9, viewPager);
    }
    // Reached only after a break; id still holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
