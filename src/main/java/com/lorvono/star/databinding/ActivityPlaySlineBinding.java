/*
 * Gives typed, non-null references to the six identified views of the activity_play_sline layout
 * under a LinearLayout root. inflate builds that layout and passes its root to bind, which finds
 * each view in turn, throws naming the first one missing, and only then calls the private
 * constructor.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;

public final class ActivityPlaySlineBinding implements ViewBinding {
  /**
   * The tree's top view, which bind casts to LinearLayout and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview1;

  @NonNull
  public final TextInputLayout opencl1;

  @NonNull
  public final TextView ratetxt1;

  @NonNull
  public final Button reschart1;

  @NonNull
  public final AutoCompleteTextView smrname1;

  @NonNull
  public final Toolbar toolbar9;

  /**
   * Private so that a binding cannot exist with an unchecked or null view; bind is its only
   * caller.
   */
  private ActivityPlaySlineBinding(@NonNull LinearLayout rootView, @NonNull ListView listview1,
      @NonNull TextInputLayout opencl1, @NonNull TextView ratetxt1, @NonNull Button reschart1,
      @NonNull AutoCompleteTextView smrname1, @NonNull Toolbar toolbar9) {
    this.rootView = rootView;
    this.listview1 = listview1;
    this.opencl1 = opencl1;
    this.ratetxt1 = ratetxt1;
    this.reschart1 = reschart1;
    this.smrname1 = smrname1;
    this.toolbar9 = toolbar9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaySlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaySlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_play_sline, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaySlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, the code after
    // the block knows which ID was missing.
    missingId: {
      id = R.id.listview1;
      // Assigning to ListView checks the found view's class, so a mismatched view throws
      // ClassCastException rather than breaking out.
      ListView listview1 = ViewBindings.findChildViewById(rootView, id);
      if (listview1 == null) {
        break missingId;
      }

      id = R.id.opencl1;
      TextInputLayout opencl1 = ViewBindings.findChildViewById(rootView, id);
      if (opencl1 == null) {
        break missingId;
      }

      id = R.id.ratetxt1;
      TextView ratetxt1 = ViewBindings.findChildViewById(rootView, id);
      if (ratetxt1 == null) {
        break missingId;
      }

      id = R.id.reschart1;
      Button reschart1 = ViewBindings.findChildViewById(rootView, id);
      if (reschart1 == null) {
        break missingId;
      }

      id = R.id.smrname1;
      AutoCompleteTextView smrname1 = ViewBindings.findChildViewById(rootView, id);
      if (smrname1 == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed.
      return new ActivityPlaySlineBinding((LinearLayout) rootView, listview1, opencl1, ratetxt1,
          reschart1, smrname1, toolbar9);
    }
    // For example, "Missing required view with ID: com.lorvono.star:id/smrname1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, as its @NonNull annotation states.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
