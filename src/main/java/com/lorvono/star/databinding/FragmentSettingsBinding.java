/*
 * Wraps the fragment_settings layout, exposing its LinearLayout root, one container LinearLayout
 * and four SwitchMaterial views as final fields. inflate builds the tree and passes it to bind.
 * bind finds each of the five children by id in a fixed order and builds the binding only when
 * none is null; otherwise it throws, naming the first id it could not find.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorvono.star.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gamebox1;

  @NonNull
  public final SwitchMaterial noti1;

  @NonNull
  public final SwitchMaterial noti2;

  @NonNull
  public final SwitchMaterial noti3;

  @NonNull
  public final SwitchMaterial noti4;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gamebox1,
      @NonNull SwitchMaterial noti1, @NonNull SwitchMaterial noti2, @NonNull SwitchMaterial noti3,
      @NonNull SwitchMaterial noti4) {
    this.rootView = rootView;
    this.gamebox1 = gamebox1;
    this.noti1 = noti1;
    this.noti2 = noti2;
    this.noti3 = noti3;
    this.noti4 = noti4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the root is added by hand below, and parent
    // only supplies layout params. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // id is reassigned before each lookup so that after a break it holds the failing one. With
    // gamebox1 present but noti3 absent, noti4 is never looked up and noti3's name is reported.
    missingId: {
      id = R.id.gamebox1;
      LinearLayout gamebox1 = ViewBindings.findChildViewById(rootView, id);
      if (gamebox1 == null) {
        break missingId;
      }

      id = R.id.noti1;
      SwitchMaterial noti1 = ViewBindings.findChildViewById(rootView, id);
      if (noti1 == null) {
        break missingId;
      }

      id = R.id.noti2;
      SwitchMaterial noti2 = ViewBindings.findChildViewById(rootView, id);
      if (noti2 == null) {
        break missingId;
      }

      id = R.id.noti3;
      SwitchMaterial noti3 = ViewBindings.findChildViewById(rootView, id);
      if (noti3 == null) {
        break missingId;
      }

      id = R.id.noti4;
      SwitchMaterial noti4 = ViewBindings.findChildViewById(rootView, id);
      if (noti4 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, gamebox1, noti1, noti2, noti3,
          noti4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
