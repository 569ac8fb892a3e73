/*
 * Gives typed access to three views of the activity_kalyan_otc layout under a LinearLayout root: a
 * LinearLayout, a TextView and a Toolbar. The inflate overloads create the view tree and delegate
 * to bind, which checks each id in turn and builds the binding only when all three exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

public final class ActivityKalyanOtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gamebox1;

  @NonNull
  public final TextView single1;

  @NonNull
  public final Toolbar toolbar9;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityKalyanOtcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gamebox1, @NonNull TextView single1, @NonNull Toolbar toolbar9) {
    this.rootView = rootView;
    this.gamebox1 = gamebox1;
    this.single1 = single1;
    this.toolbar9 = toolbar9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKalyanOtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKalyanOtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; a request to attach is handled
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kalyan_otc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKalyanOtcBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the missing view, so the exception names it, e.g.
    // com.lorvono.star:id/gamebox1.
    missingId: {
      id = R.id.gamebox1;
      LinearLayout gamebox1 = ViewBindings.findChildViewById(rootView, id);
      if (gamebox1 == null) {
        break missingId;
      }

      id = R.id.single1;
      TextView single1 = ViewBindings.findChildViewById(rootView, id);
      if (single1 == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityKalyanOtcBinding((LinearLayout) rootView, gamebox1, single1, toolbar9);
    }
    // Reached only through a break, so id is always one of the three ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
