/*
 * Gives typed access to the views of fragment_profit, whose root is a LinearLayout. inflate turns
 * the layout into views and passes the root to bind. bind looks up each id below the root in
 * alphabetical order, then either builds the binding from all of them or throws for the first one
 * that is absent.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

/**
 * Typed references to the eight required child views of fragment_profit. All fields are non-null
 * once built.
 */
public final class FragmentProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endate1;

  @NonNull
  public final TextView pamt1;

  @NonNull
  public final LinearLayout pointtablebox1;

  @NonNull
  public final RecyclerView recyclerviewpoint1;

  @NonNull
  public final TextView stdate1;

  @NonNull
  public final TextView sub1;

  @NonNull
  public final TextView totg1;

  @NonNull
  public final TextView totw1;

  /**
   * Only bind calls this, after every lookup has returned a view. The six TextView parameters
   * share a type, so their order has to match the fields by hand.
   */
  private FragmentProfitBinding(@NonNull LinearLayout rootView, @NonNull TextView endate1,
      @NonNull TextView pamt1, @NonNull LinearLayout pointtablebox1,
      @NonNull RecyclerView recyclerviewpoint1, @NonNull TextView stdate1, @NonNull TextView sub1,
      @NonNull TextView totg1, @NonNull TextView totw1) {
    this.rootView = rootView;
    this.endate1 = endate1;
    this.pamt1 = pamt1;
    this.pointtablebox1 = pointtablebox1;
    this.recyclerviewpoint1 = recyclerviewpoint1;
    this.stdate1 = stdate1;
    this.sub1 = sub1;
    this.totg1 = totg1;
    this.totw1 = totw1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profit, parent, false);
    // Adding the view here, instead of inflating with attachToRoot true, keeps root as the
    // layout's own LinearLayout, which bind then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfitBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so leaving the block by break carries the id of the
    // missing view. For example, a layout lacking sub1 passes the first five lookups and sub1 is
    // reported.
    missingId: {
      id = R.id.endate1;
      TextView endate1 = ViewBindings.findChildViewById(rootView, id);
      if (endate1 == null) {
        break missingId;
      }

      id = R.id.pamt1;
      TextView pamt1 = ViewBindings.findChildViewById(rootView, id);
      if (pamt1 == null) {
        break missingId;
      }

      id = R.id.pointtablebox1;
      LinearLayout pointtablebox1 = ViewBindings.findChildViewById(rootView, id);
      if (pointtablebox1 == null) {
        break missingId;
      }

      id = R.id.recyclerviewpoint1;
      RecyclerView recyclerviewpoint1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewpoint1 == null) {
        break missingId;
      }

      id = R.id.stdate1;
      TextView stdate1 = ViewBindings.findChildViewById(rootView, id);
      if (stdate1 == null) {
        break missingId;
      }

      id = R.id.sub1;
      TextView sub1 = ViewBindings.findChildViewById(rootView, id);
      if (sub1 == null) {
        break missingId;
      }

      id = R.id.totg1;
      TextView totg1 = ViewBindings.findChildViewById(rootView, id);
      if (totg1 == null) {
        break missingId;
      }

      id = R.id.totw1;
      TextView totw1 = ViewBindings.findChildViewById(rootView, id);
      if (totw1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when all
      // the children exist.
      return new FragmentProfitBinding((LinearLayout) rootView, endate1, pamt1, pointtablebox1,
          recyclerviewpoint1, stdate1, sub1, totg1, totw1);
    }
    // Turns the id into its "package:id/name" resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
