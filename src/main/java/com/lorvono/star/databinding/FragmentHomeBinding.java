/*
 * Gives typed access to fifteen views of fragment_home. bind walks the ids in alphabetical order,
 * taking each child with findChildViewById and leaving a labeled block at the first one not found,
 * which is then named in a NullPointerException. Only when all of them exist does it build the
 * binding. inflate feeds the freshly inflated root to bind, and getRoot returns that root. Every
 * field is final and set once in the private constructor, so a binding either holds every view or
 * is never made.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvono.star.R;

/**
 * Binding for fragment_home: a SwipeRefreshLayout root (swiperefresh1) holding the home cards,
 * banners, notices and the market list, all non-null after bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Fields are declared in alphabetical order, the same order in which bind checks them and the
   * constructor receives them.
   */
  @NonNull
  public final LinearLayout addmoneybox1;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final LinearLayout box2;

  @NonNull
  public final LinearLayout deposit1;

  @NonNull
  public final TextView hometopnoti1;

  @NonNull
  public final RelativeLayout hometopnotibox1;

  @NonNull
  public final LinearLayout kalotc1;

  @NonNull
  public final LinearLayout mainlay;

  @NonNull
  public final TextView playgali1;

  @NonNull
  public final TextView playstr1;

  @NonNull
  public final RecyclerView recyclerview2;

  /**
   * Not a child: this is the root view itself, stored a second time under its id's name.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh1;

  @NonNull
  public final TextView toptxt1;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout withdraw1;

  /**
   * Private, so bind is the only way to obtain a binding. The argument order must match the field
   * list, because several arguments share a type and a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout addmoneybox1, @NonNull RelativeLayout box1, @NonNull LinearLayout box2,
      @NonNull LinearLayout deposit1, @NonNull TextView hometopnoti1,
      @NonNull RelativeLayout hometopnotibox1, @NonNull LinearLayout kalotc1,
      @NonNull LinearLayout mainlay, @NonNull TextView playgali1, @NonNull TextView playstr1,
      @NonNull RecyclerView recyclerview2, @NonNull SwipeRefreshLayout swiperefresh1,
      @NonNull TextView toptxt1, @NonNull ViewPager2 viewPager, @NonNull LinearLayout withdraw1) {
    this.rootView = rootView;
    this.addmoneybox1 = addmoneybox1;
    this.box1 = box1;
    this.box2 = box2;
    this.deposit1 = deposit1;
    this.hometopnoti1 = hometopnoti1;
    this.hometopnotibox1 = hometopnotibox1;
    this.kalotc1 = kalotc1;
    this.mainlay = mainlay;
    this.playgali1 = playgali1;
    this.playstr1 = playstr1;
    this.recyclerview2 = recyclerview2;
    this.swiperefresh1 = swiperefresh1;
    this.toptxt1 = toptxt1;
    this.viewPager = viewPager;
    this.withdraw1 = withdraw1;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root. When
    // attachToParent is set, the root is added to parent afterwards, so bind gets the same input
    // either way.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, and breaking out keeps it pointing at the missing view. For
    // example, a layout without box2 stops after addmoneybox1 and box1 are found, and box2 is
    // reported.
    missingId: {
      id = R.id.addmoneybox1;
      LinearLayout addmoneybox1 = ViewBindings.findChildViewById(rootView, id);
      if (addmoneybox1 == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      LinearLayout box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.deposit1;
      LinearLayout deposit1 = ViewBindings.findChildViewById(rootView, id);
      if (deposit1 == null) {
        break missingId;
      }

      id = R.id.hometopnoti1;
      TextView hometopnoti1 = ViewBindings.findChildViewById(rootView, id);
      if (hometopnoti1 == null) {
        break missingId;
      }

      id = R.id.hometopnotibox1;
      RelativeLayout hometopnotibox1 = ViewBindings.findChildViewById(rootView, id);
      if (hometopnotibox1 == null) {
        break missingId;
      }

      id = R.id.kalotc1;
      LinearLayout kalotc1 = ViewBindings.findChildViewById(rootView, id);
      if (kalotc1 == null) {
        break missingId;
      }

      id = R.id.mainlay;
      LinearLayout mainlay = ViewBindings.findChildViewById(rootView, id);
      if (mainlay == null) {
        break missingId;
      }

      id = R.id.playgali1;
      TextView playgali1 = ViewBindings.findChildViewById(rootView, id);
      if (playgali1 == null) {
        break missingId;
      }

      id = R.id.playstr1;
      TextView playstr1 = ViewBindings.findChildViewById(rootView, id);
      if (playstr1 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the view whose id is swiperefresh1
      // cannot be found that way. The cast takes the root directly and throws ClassCastException
      // if the root is another class.
      SwipeRefreshLayout swiperefresh1 = (SwipeRefreshLayout) rootView;

      id = R.id.toptxt1;
      TextView toptxt1 = ViewBindings.findChildViewById(rootView, id);
      if (toptxt1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.withdraw1;
      LinearLayout withdraw1 = ViewBindings.findChildViewById(rootView, id);
      if (withdraw1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, addmoneybox1, box1, box2,
          deposit1, hometopnoti1, hometopnotibox1, kalotc1, mainlay, playgali1, playstr1,
          recyclerview2, swiperefresh1, toptxt1, viewPager, withdraw1);
    }
    // The message carries the resource name of the first id not found, in the "package:id/name"
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
