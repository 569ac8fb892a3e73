/*
 * Holds typed references to the views of the fragment_refer layout, so callers need no repeated id
 * lookups or casts. Either inflate method builds the view tree and hands it to bind. bind looks up
 * all eight child views by id and builds the binding through the private constructor only if every
 * one is found. Otherwise it throws, naming the first id that failed. Instances never change after
 * construction, and getRoot returns the same ScrollView that bind received.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

public final class FragmentReferBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView copybt1;

  @NonNull
  public final TextView emptystate1;

  @NonNull
  public final LinearLayout pointtablebox1;

  @NonNull
  public final RecyclerView recyclerviewpoint1;

  @NonNull
  public final TextView refcode1;

  @NonNull
  public final TextView refrule1;

  @NonNull
  public final CardView sharebt;

  @NonNull
  public final TextView topmsg1;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentReferBinding(@NonNull ScrollView rootView, @NonNull CardView copybt1,
      @NonNull TextView emptystate1, @NonNull LinearLayout pointtablebox1,
      @NonNull RecyclerView recyclerviewpoint1, @NonNull TextView refcode1,
      @NonNull TextView refrule1, @NonNull CardView sharebt, @NonNull TextView topmsg1) {
    this.rootView = rootView;
    this.copybt1 = copybt1;
    this.emptystate1 = emptystate1;
    this.pointtablebox1 = pointtablebox1;
    this.recyclerviewpoint1 = recyclerviewpoint1;
    this.refcode1 = refcode1;
    this.refrule1 = refrule1;
    this.sharebt = sharebt;
    this.topmsg1 = topmsg1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root element's layout
    // attributes against, so they are dropped; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed and attaching is done by hand below, so the value returned is the
    // layout's own root rather than the parent. The parent is still passed so the root gets layout
    // params that match it.
    View root = inflater.inflate(R.layout.fragment_refer, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that came back
    // null. For example, if copybt1 is found but emptystate1 is not, the lookups stop there and
    // the message reports emptystate1.
    missingId: {
      id = R.id.copybt1;
      CardView copybt1 = ViewBindings.findChildViewById(rootView, id);
      if (copybt1 == null) {
        break missingId;
      }

      id = R.id.emptystate1;
      TextView emptystate1 = ViewBindings.findChildViewById(rootView, id);
      if (emptystate1 == null) {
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

      id = R.id.refcode1;
      TextView refcode1 = ViewBindings.findChildViewById(rootView, id);
      if (refcode1 == null) {
        break missingId;
      }

      id = R.id.refrule1;
      TextView refrule1 = ViewBindings.findChildViewById(rootView, id);
      if (refrule1 == null) {
        break missingId;
      }

      id = R.id.sharebt;
      CardView sharebt = ViewBindings.findChildViewById(rootView, id);
      if (sharebt == null) {
        break missingId;
      }

      id = R.id.topmsg1;
      TextView topmsg1 = ViewBindings.findChildViewById(rootView, id);
      if (topmsg1 == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if rootView
      // is not a ScrollView.
      return new FragmentReferBinding((ScrollView) rootView, copybt1, emptystate1,
          pointtablebox1, recyclerviewpoint1, refcode1, refrule1, sharebt, topmsg1);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
