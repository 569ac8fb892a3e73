/*
 * Gives typed, non-null references to the fourteen identified views of the activity_play_kgame
 * layout, whose top element must be a LinearLayout. inflate builds the view tree from that layout
 * and hands its root to bind; bind can also be called on a tree inflated elsewhere. bind finds
 * every view before constructing the binding and throws naming the first missing ID, so no
 * instance ever holds a null field.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;

public final class ActivityPlayKgameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocom2;

  @NonNull
  public final MaterialButton clrbtn1;

  /**
   * game5 through game9 are five separate EditText fields, each looked up and checked on its own
   * in bind.
   */
  @NonNull
  public final EditText game5;

  @NonNull
  public final EditText game6;

  @NonNull
  public final EditText game7;

  @NonNull
  public final EditText game8;

  @NonNull
  public final EditText game9;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final LinearLayout gtypbox1;

  @NonNull
  public final RecyclerView jodiboxrec1;

  @NonNull
  public final TextInputLayout opencl1;

  @NonNull
  public final MaterialButton playbtn1;

  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final TextView totpo;

  /**
   * Private; the only call is at the end of bind, after every argument has been found, so the
   * order of arguments there must match this parameter list.
   */
  private ActivityPlayKgameBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocom2, @NonNull MaterialButton clrbtn1,
      @NonNull EditText game5, @NonNull EditText game6, @NonNull EditText game7,
      @NonNull EditText game8, @NonNull EditText game9, @NonNull TextView gamename,
      @NonNull LinearLayout gtypbox1, @NonNull RecyclerView jodiboxrec1,
      @NonNull TextInputLayout opencl1, @NonNull MaterialButton playbtn1,
      @NonNull Toolbar toolbar9, @NonNull TextView totpo) {
    this.rootView = rootView;
    this.autocom2 = autocom2;
    this.clrbtn1 = clrbtn1;
    this.game5 = game5;
    this.game6 = game6;
    this.game7 = game7;
    this.game8 = game8;
    this.game9 = game9;
    this.gamename = gamename;
    this.gtypbox1 = gtypbox1;
    this.jodiboxrec1 = jodiboxrec1;
    this.opencl1 = opencl1;
    this.playbtn1 = playbtn1;
    this.toolbar9 = toolbar9;
    this.totpo = totpo;
  }

  /**
   * Returns the root bind was given; the view fields belong to this tree, so this root, not a
   * second inflation, is the one to display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayKgameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayKgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root, which bind needs;
    // attaching, when asked for, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_play_kgame, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayKgameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that yields null breaks out of this block with id still holding that view's ID,
    // which the message below turns into a resource name; success returns from inside the block.
    missingId: {
      id = R.id.autocom2;
      AutoCompleteTextView autocom2 = ViewBindings.findChildViewById(rootView, id);
      if (autocom2 == null) {
        break missingId;
      }

      id = R.id.clrbtn1;
      MaterialButton clrbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clrbtn1 == null) {
        break missingId;
      }

      id = R.id.game5;
      // The generic lookup is assigned to EditText, so a view with this ID of another class throws
      // ClassCastException rather than breaking out.
      EditText game5 = ViewBindings.findChildViewById(rootView, id);
      if (game5 == null) {
        break missingId;
      }

      id = R.id.game6;
      EditText game6 = ViewBindings.findChildViewById(rootView, id);
      if (game6 == null) {
        break missingId;
      }

      id = R.id.game7;
      EditText game7 = ViewBindings.findChildViewById(rootView, id);
      if (game7 == null) {
        break missingId;
      }

      id = R.id.game8;
      EditText game8 = ViewBindings.findChildViewById(rootView, id);
      if (game8 == null) {
        break missingId;
      }

      id = R.id.game9;
      EditText game9 = ViewBindings.findChildViewById(rootView, id);
      if (game9 == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.gtypbox1;
      LinearLayout gtypbox1 = ViewBindings.findChildViewById(rootView, id);
      if (gtypbox1 == null) {
        break missingId;
      }

      id = R.id.jodiboxrec1;
      RecyclerView jodiboxrec1 = ViewBindings.findChildViewById(rootView, id);
      if (jodiboxrec1 == null) {
        break missingId;
      }

      id = R.id.opencl1;
      TextInputLayout opencl1 = ViewBindings.findChildViewById(rootView, id);
      if (opencl1 == null) {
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

      // Reached only if all fourteen lookups succeeded; a root that is not a LinearLayout fails
      // this cast.
      return new ActivityPlayKgameBinding((LinearLayout) rootView, autocom2, clrbtn1, game5, game6,
          game7, game8, game9, gamename, gtypbox1, jodiboxrec1, opencl1, playbtn1, toolbar9,
          totpo);
    }
    // For example, a missing game7 gives "Missing required view with ID: com.lorvono.star:id/game7".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, which holds up the @NonNull on bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
