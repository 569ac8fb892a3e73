/*
 * Binds the activity_pana_mode layout, rooted at a CoordinatorLayout, to four typed fields that
 * include a TabLayout and a ViewPager. inflate builds the view tree and delegates to bind. bind
 * fails fast with the name of the first id it cannot find, and otherwise returns a binding in
 * which all four fields are set.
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

public final class ActivityPanaModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only through bind, so all four views are known to be present when it runs.
   */
  private ActivityPanaModeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView gamename,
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
  public static ActivityPanaModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating unattached, so the returned root is the layout's top
   * view; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityPanaModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pana_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanaModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order is gamename, tabLayout, toolbar9, viewPager; the first absent view ends the
    // search, and its id is the one reported.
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

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityPanaModeBinding((CoordinatorLayout) rootView, gamename, tabLayout,
          toolbar9, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
