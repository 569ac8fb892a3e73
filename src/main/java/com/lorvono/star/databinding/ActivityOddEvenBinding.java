/*
 * Holds typed references to the views of the activity_odd_even layout, so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through an inflate overload or
 * pass an already inflated root to bind. Both paths end in bind, which looks up all seventeen
 * required child views and only then calls the private constructor. Every reference is final and
 * set once, so a binding stays tied to the view tree it was built from. If the layout lacks any
 * listed id, bind throws instead of returning a partly filled binding.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

public final class ActivityOddEvenBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type; getRoot hands back
   * this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbid;

  @NonNull
  public final TextView buklbids1;

  @NonNull
  public final TextView bulkpoint1;

  @NonNull
  public final RadioButton evenrad1;

  @NonNull
  public final TextView gamedate1;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final CardView gamename1;

  @NonNull
  public final TextView gametxt1;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final CardView nne1;

  @NonNull
  public final RadioButton oddrad1;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final EditText pointsbulk1;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final Button submitbulk1;

  @NonNull
  public final Toolbar toolbar9;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree; the constructor itself does no checks.
   */
  private ActivityOddEvenBinding(@NonNull LinearLayout rootView, @NonNull Button addbid,
      @NonNull TextView buklbids1, @NonNull TextView bulkpoint1, @NonNull RadioButton evenrad1,
      @NonNull TextView gamedate1, @NonNull TextView gamename, @NonNull CardView gamename1,
      @NonNull TextView gametxt1, @NonNull GridLayout gridLayout, @NonNull LinearLayout line4,
      @NonNull CardView nne1, @NonNull RadioButton oddrad1, @NonNull TableLayout playtbl2,
      @NonNull EditText pointsbulk1, @NonNull RecyclerView recyclerview1,
      @NonNull Button submitbulk1, @NonNull Toolbar toolbar9) {
    this.rootView = rootView;
    this.addbid = addbid;
    this.buklbids1 = buklbids1;
    this.bulkpoint1 = bulkpoint1;
    this.evenrad1 = evenrad1;
    this.gamedate1 = gamedate1;
    this.gamename = gamename;
    this.gamename1 = gamename1;
    this.gametxt1 = gametxt1;
    this.gridLayout = gridLayout;
    this.line4 = line4;
    this.nne1 = nne1;
    this.oddrad1 = oddrad1;
    this.playtbl2 = playtbl2;
    this.pointsbulk1 = pointsbulk1;
    this.recyclerview1 = recyclerview1;
    this.submitbulk1 = submitbulk1;
    this.toolbar9 = toolbar9;
  }

  /**
   * Returns the same root instance on every call; this is the view the ViewBinding contract
   * exposes to callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout parameters apply until the caller attaches the
   * returned root itself.
   */
  @NonNull
  public static ActivityOddEvenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityOddEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes the returned view the layout root itself rather than
    // parent, which bind needs for its cast; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_odd_even, parent, false);
    // Attaching after inflation adds the binding root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and returns a binding only when all
   * are found. For example, if evenrad1 is absent, addbid, buklbids1 and bulkpoint1 are found, id
   * is left at R.id.evenrad1 when the block breaks, the message ends with that resource name, and
   * no later id is searched.
   */
  @NonNull
  public static ActivityOddEvenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addbid;
      // findChildViewById searches the descendants of rootView; its generic result is cast to
      // Button on assignment, so a view of another type under this id throws ClassCastException
      // here instead of reaching the missing-id path.
      Button addbid = ViewBindings.findChildViewById(rootView, id);
      if (addbid == null) {
        break missingId;
      }

      id = R.id.buklbids1;
      TextView buklbids1 = ViewBindings.findChildViewById(rootView, id);
      if (buklbids1 == null) {
        break missingId;
      }

      id = R.id.bulkpoint1;
      TextView bulkpoint1 = ViewBindings.findChildViewById(rootView, id);
      if (bulkpoint1 == null) {
        break missingId;
      }

      id = R.id.evenrad1;
      RadioButton evenrad1 = ViewBindings.findChildViewById(rootView, id);
      if (evenrad1 == null) {
        break missingId;
      }

      id = R.id.gamedate1;
      TextView gamedate1 = ViewBindings.findChildViewById(rootView, id);
      if (gamedate1 == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.gamename1;
      CardView gamename1 = ViewBindings.findChildViewById(rootView, id);
      if (gamename1 == null) {
        break missingId;
      }

      id = R.id.gametxt1;
      TextView gametxt1 = ViewBindings.findChildViewById(rootView, id);
      if (gametxt1 == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.nne1;
      CardView nne1 = ViewBindings.findChildViewById(rootView, id);
      if (nne1 == null) {
        break missingId;
      }

      id = R.id.oddrad1;
      RadioButton oddrad1 = ViewBindings.findChildViewById(rootView, id);
      if (oddrad1 == null) {
        break missingId;
      }

      id = R.id.playtbl2;
      TableLayout playtbl2 = ViewBindings.findChildViewById(rootView, id);
      if (playtbl2 == null) {
        break missingId;
      }

      id = R.id.pointsbulk1;
      EditText pointsbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (pointsbulk1 == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.submitbulk1;
      Button submitbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (submitbulk1 == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException, and only
      // after every child lookup has succeeded.
      return new ActivityOddEvenBinding((LinearLayout) rootView, addbid, buklbids1, bulkpoint1,
          evenrad1, gamedate1, gamename, gamename1, gametxt1, gridLayout, line4, nne1, oddrad1,
          playtbl2, pointsbulk1, recyclerview1, submitbulk1, toolbar9);
    }
    // Reached only through a break, so id names the first missing view in lookup order;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and it also propagates out
    // of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
