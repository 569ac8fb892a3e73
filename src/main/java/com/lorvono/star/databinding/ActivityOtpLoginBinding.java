/*
 * Gives typed access to the views of the activity_otp_login layout, whose root is a ScrollView.
 * Both inflate overloads lead to bind. bind resolves eight child views by id and builds the
 * binding only when all of them exist. If any one is missing, bind throws a NullPointerException
 * naming that id.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

public final class ActivityOtpLoginBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts its argument to that type; getRoot returns this same
   * instance.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView login;

  @NonNull
  public final EditText pass;

  @NonNull
  public final LinearLayout passlinear1;

  @NonNull
  public final TextView passlineartxt1;

  @NonNull
  public final LinearLayout phonelinear1;

  @NonNull
  public final TextView phonelineartxt1;

  @NonNull
  public final ImageView showpass;

  @NonNull
  public final TextView usrname;

  /**
   * Only bind calls this, and only after confirming that every argument is non-null.
   */
  private ActivityOtpLoginBinding(@NonNull ScrollView rootView, @NonNull CardView login,
      @NonNull EditText pass, @NonNull LinearLayout passlinear1, @NonNull TextView passlineartxt1,
      @NonNull LinearLayout phonelinear1, @NonNull TextView phonelineartxt1,
      @NonNull ImageView showpass, @NonNull TextView usrname) {
    this.rootView = rootView;
    this.login = login;
    this.pass = pass;
    this.passlinear1 = passlinear1;
    this.passlineartxt1 = passlineartxt1;
    this.phonelinear1 = phonelinear1;
    this.phonelineartxt1 = phonelineartxt1;
    this.showpass = showpass;
    this.usrname = usrname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; inflating unattached first keeps root
   * equal to the layout's own top view for bind.
   */
  @NonNull
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otp_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order from login to usrname; if pass is missing, id is left at
    // R.id.pass and nothing after it is searched.
    missingId: {
      id = R.id.login;
      CardView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.passlinear1;
      LinearLayout passlinear1 = ViewBindings.findChildViewById(rootView, id);
      if (passlinear1 == null) {
        break missingId;
      }

      id = R.id.passlineartxt1;
      TextView passlineartxt1 = ViewBindings.findChildViewById(rootView, id);
      if (passlineartxt1 == null) {
        break missingId;
      }

      id = R.id.phonelinear1;
      LinearLayout phonelinear1 = ViewBindings.findChildViewById(rootView, id);
      if (phonelinear1 == null) {
        break missingId;
      }

      id = R.id.phonelineartxt1;
      TextView phonelineartxt1 = ViewBindings.findChildViewById(rootView, id);
      if (phonelineartxt1 == null) {
        break missingId;
      }

      id = R.id.showpass;
      ImageView showpass = ViewBindings.findChildViewById(rootView, id);
      if (showpass == null) {
        break missingId;
      }

      id = R.id.usrname;
      TextView usrname = ViewBindings.findChildViewById(rootView, id);
      if (usrname == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ScrollView, even when all
      // eight children were found.
      return new ActivityOtpLoginBinding((ScrollView) rootView, login, pass, passlinear1,
          passlineartxt1, phonelinear1, phonelineartxt1, showpass, usrname);
    }
    // The resource name of the last id tried, which is the one that failed, becomes the message
    // suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
