/*
 * Binds the activity_login layout, whose root is a ScrollView, to eight views: three CardViews,
 * three TextViews, a LinearLayout and an EditText. Creation runs inflate and then bind, which
 * resolves ids in declaration order and aborts with a NullPointerException naming the first id
 * missing from the tree. The result keeps the root and every view in final fields, so one instance
 * stays tied to the single inflated tree it was built from.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView callbtn1;

  @NonNull
  public final TextView createAccountLink;

  @NonNull
  public final TextView forgotpassword;

  @NonNull
  public final CardView login;

  @NonNull
  public final LinearLayout phonelinear1;

  @NonNull
  public final TextView phonelineartxt1;

  @NonNull
  public final EditText usrname;

  @NonNull
  public final CardView wtbtn1;

  /**
   * Private; bind supplies all eight views in lookup order, each already checked for null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CardView callbtn1,
      @NonNull TextView createAccountLink, @NonNull TextView forgotpassword,
      @NonNull CardView login, @NonNull LinearLayout phonelinear1,
      @NonNull TextView phonelineartxt1, @NonNull EditText usrname, @NonNull CardView wtbtn1) {
    this.rootView = rootView;
    this.callbtn1 = callbtn1;
    this.createAccountLink = createAccountLink;
    this.forgotpassword = forgotpassword;
    this.login = login;
    this.phonelinear1 = phonelinear1;
    this.phonelineartxt1 = phonelineartxt1;
    this.usrname = usrname;
    this.wtbtn1 = wtbtn1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the ScrollView itself rather than
    // the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching with a null parent throws a NullPointerException here, so callers that pass true
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.callbtn1;
      CardView callbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (callbtn1 == null) {
        break missingId;
      }

      // The layout id create_account_link is exposed as the camel-case field createAccountLink,
      // while any error message still uses the underscore form from the resource name.
      id = R.id.create_account_link;
      TextView createAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLink == null) {
        break missingId;
      }

      id = R.id.forgotpassword;
      TextView forgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotpassword == null) {
        break missingId;
      }

      id = R.id.login;
      CardView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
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

      id = R.id.usrname;
      EditText usrname = ViewBindings.findChildViewById(rootView, id);
      if (usrname == null) {
        break missingId;
      }

      id = R.id.wtbtn1;
      CardView wtbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (wtbtn1 == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw a ClassCastException, even though
      // every child lookup succeeded.
      return new ActivityLoginBinding((ScrollView) rootView, callbtn1, createAccountLink,
          forgotpassword, login, phonelinear1, phonelineartxt1, usrname, wtbtn1);
    }
    // For example, if usrname is missing, the six earlier lookups have passed, the message ends in
    // :id/usrname, and wtbtn1 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
