/*
 * Binds the activity_jodi_mode layout, whose root is a CoordinatorLayout, to four typed fields: a
 * TextView, a TabLayout, a Toolbar and a ViewPager. inflate produces the detached root, and bind
 * checks the four ids in that order, throwing with the resource name of the first missing one.
 * Otherwise bind wraps the root and the views in one binding whose fields never change.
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

public final class ActivityJodiModeBinding implements ViewBinding {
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

  private ActivityJodiModeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView gamename,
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
    // Typed as CoordinatorLayout to match the cast in bind, so callers get the root without
    // casting it themselves.
    return rootView;
  }

  @NonNull
  public static ActivityJodiModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJodiModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind then casts to
    // CoordinatorLayout; the root is added to parent only when asked, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_jodi_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJodiModeBinding bind(@NonNull View rootView) {
    int id;
    // If tabLayout is absent, id is left at R.id.tabLayout, so the message ends in :id/tabLayout,
    // and toolbar9 and viewPager are then never looked up.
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

      // Reached only after all four views were found; a root that is not a CoordinatorLayout fails
      // here with a ClassCastException.
      return new ActivityJodiModeBinding((CoordinatorLayout) rootView, gamename, tabLayout,
          toolbar9, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
