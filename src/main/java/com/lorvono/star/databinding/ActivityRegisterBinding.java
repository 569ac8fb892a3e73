/*
 * Gives typed access to the seventeen views of the activity_register layout, whose top view is a
 * ScrollView. inflate turns the layout resource into a view tree without attaching it through the
 * inflater, optionally adds it to a parent, and passes the root to bind. bind resolves each child
 * id in a fixed order and gives up with an exception at the first that is not found. Once all are
 * found, it passes them with the cast root to the private constructor, which keeps them in final
 * fields. getRoot then returns the ScrollView, and each field refers to the live view inside that
 * tree.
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

/**
 * Instances only come from inflate or bind, since the constructor is private.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Holds the layout's top view, cast to ScrollView by bind, and handed out unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText fname;

  @NonNull
  public final LinearLayout namelinear1;

  @NonNull
  public final TextView namelineartxt1;

  @NonNull
  public final EditText pass;

  @NonNull
  public final EditText pass2;

  @NonNull
  public final LinearLayout pass2linear1;

  @NonNull
  public final TextView pass2lineartxt1;

  @NonNull
  public final LinearLayout passlinear1;

  @NonNull
  public final TextView passlineartxt1;

  @NonNull
  public final LinearLayout phonelinear1;

  @NonNull
  public final TextView phonelineartxt1;

  @NonNull
  public final EditText refid;

  @NonNull
  public final LinearLayout refidlinear1;

  @NonNull
  public final CardView reg;

  @NonNull
  public final ImageView showpass;

  @NonNull
  public final ImageView showpass2;

  @NonNull
  public final EditText usrname;

  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull EditText fname,
      @NonNull LinearLayout namelinear1, @NonNull TextView namelineartxt1, @NonNull EditText pass,
      @NonNull EditText pass2, @NonNull LinearLayout pass2linear1,
      @NonNull TextView pass2lineartxt1, @NonNull LinearLayout passlinear1,
      @NonNull TextView passlineartxt1, @NonNull LinearLayout phonelinear1,
      @NonNull TextView phonelineartxt1, @NonNull EditText refid,
      @NonNull LinearLayout refidlinear1, @NonNull CardView reg, @NonNull ImageView showpass,
      @NonNull ImageView showpass2, @NonNull EditText usrname) {
    this.rootView = rootView;
    this.fname = fname;
    this.namelinear1 = namelinear1;
    this.namelineartxt1 = namelineartxt1;
    this.pass = pass;
    this.pass2 = pass2;
    this.pass2linear1 = pass2linear1;
    this.pass2lineartxt1 = pass2lineartxt1;
    this.passlinear1 = passlinear1;
    this.passlineartxt1 = passlineartxt1;
    this.phonelinear1 = phonelinear1;
    this.phonelineartxt1 = phonelineartxt1;
    this.refid = refid;
    this.refidlinear1 = refidlinear1;
    this.reg = reg;
    this.showpass = showpass;
    this.showpass2 = showpass2;
    this.usrname = usrname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own top view rather than
    // parent. That keeps the ScrollView cast in bind valid, and the optional attach is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A null parent combined with attachToParent true fails here on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides each child id being present, the view passed in must be a ScrollView, or the cast in
   * the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first view not found, so the reported id is always
    // the earliest missing one in this order. For example, if fname through pass are present but
    // pass2 is not, id is R.id.pass2 when control leaves the block.
    missingId: {
      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.namelinear1;
      LinearLayout namelinear1 = ViewBindings.findChildViewById(rootView, id);
      if (namelinear1 == null) {
        break missingId;
      }

      id = R.id.namelineartxt1;
      TextView namelineartxt1 = ViewBindings.findChildViewById(rootView, id);
      if (namelineartxt1 == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.pass2;
      EditText pass2 = ViewBindings.findChildViewById(rootView, id);
      if (pass2 == null) {
        break missingId;
      }

      id = R.id.pass2linear1;
      LinearLayout pass2linear1 = ViewBindings.findChildViewById(rootView, id);
      if (pass2linear1 == null) {
        break missingId;
      }

      id = R.id.pass2lineartxt1;
      TextView pass2lineartxt1 = ViewBindings.findChildViewById(rootView, id);
      if (pass2lineartxt1 == null) {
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

      id = R.id.refid;
      EditText refid = ViewBindings.findChildViewById(rootView, id);
      if (refid == null) {
        break missingId;
      }

      id = R.id.refidlinear1;
      LinearLayout refidlinear1 = ViewBindings.findChildViewById(rootView, id);
      if (refidlinear1 == null) {
        break missingId;
      }

      // Each lookup's result is assigned to its declared type, here CardView. A view under this id
      // of an unrelated type would fail with ClassCastException at this assignment instead of
      // breaking out.
      id = R.id.reg;
      CardView reg = ViewBindings.findChildViewById(rootView, id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.showpass;
      ImageView showpass = ViewBindings.findChildViewById(rootView, id);
      if (showpass == null) {
        break missingId;
      }

      id = R.id.showpass2;
      ImageView showpass2 = ViewBindings.findChildViewById(rootView, id);
      if (showpass2 == null) {
        break missingId;
      }

      id = R.id.usrname;
      EditText usrname = ViewBindings.findChildViewById(rootView, id);
      if (usrname == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActivityRegisterBinding((ScrollView) rootView, fname, namelinear1, namelineartxt1,
          pass, pass2, pass2linear1, pass2lineartxt1, passlinear1, passlineartxt1, phonelinear1,
          phonelineartxt1, refid, refidlinear1, reg, showpass, showpass2, usrname);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the single missing view reached first, which tells the caller which id the
    // inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
