/*
 * Holds typed references to the views of the activity_jodi layout, whose root is a LinearLayout.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up six child
 * views by id in a fixed order and then either returns a binding over all of them or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding exists only when every lookup succeeded.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvono.star.R;

public final class ActivityJodiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton clrbtn1;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final RecyclerView jodiboxrec1;

  @NonNull
  public final MaterialButton playbtn1;

  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final TextView totpo;

  /**
   * Private, so bind is the only way to get an instance; bind passes only views that have passed a
   * null check, which is why every field can carry NonNull.
   */
  private ActivityJodiBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton clrbtn1,
      @NonNull TextView gamename, @NonNull RecyclerView jodiboxrec1,
      @NonNull MaterialButton playbtn1, @NonNull Toolbar toolbar9, @NonNull TextView totpo) {
    this.rootView = rootView;
    this.clrbtn1 = clrbtn1;
    this.gamename = gamename;
    this.jodiboxrec1 = jodiboxrec1;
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
  public static ActivityJodiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached, and the caller places it, for example
    // through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJodiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which is the
    // view bind expects. Attaching happens separately below, and asking to attach with a null
    // parent fails in parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_jodi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJodiBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the first missing view, e.g.
    // "Missing required view with ID: com.lorvono.star:id/clrbtn1".
    missingId: {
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

      // The cast assumes the view given to bind is a LinearLayout; any other root type ends in a
      // ClassCastException instead of a binding.
      return new ActivityJodiBinding((LinearLayout) rootView, clrbtn1, gamename, jodiboxrec1,
          playbtn1, toolbar9, totpo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
