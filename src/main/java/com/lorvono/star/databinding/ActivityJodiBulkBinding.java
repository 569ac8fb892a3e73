/*
 * Wraps the activity_jodi_bulk layout, a LinearLayout root, behind twelve typed final fields:
 * buttons, text views, two EditText inputs, grid and table containers, a nested LinearLayout, a
 * RecyclerView and a toolbar. inflate builds the tree detached, optionally adds it to a parent,
 * then passes the root to bind. bind resolves each id in turn and stops at the first one absent
 * from the tree. Callers can therefore rely on every public field being non-null, while a layout
 * missing any of them raises a NullPointerException before any binding exists.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

public final class ActivityJodiBulkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbid;

  @NonNull
  public final TextView buklbids1;

  @NonNull
  public final TextView bulkpoint1;

  @NonNull
  public final EditText digitbulk;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout line4;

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
   * Each argument arrives from bind after its null check, in the same order as the lookups, and
   * the root is the same view that bind received.
   */
  private ActivityJodiBulkBinding(@NonNull LinearLayout rootView, @NonNull Button addbid,
      @NonNull TextView buklbids1, @NonNull TextView bulkpoint1, @NonNull EditText digitbulk,
      @NonNull TextView gamename, @NonNull GridLayout gridLayout, @NonNull LinearLayout line4,
      @NonNull TableLayout playtbl2, @NonNull EditText pointsbulk1,
      @NonNull RecyclerView recyclerview1, @NonNull Button submitbulk1,
      @NonNull Toolbar toolbar9) {
    this.rootView = rootView;
    this.addbid = addbid;
    this.buklbids1 = buklbids1;
    this.bulkpoint1 = bulkpoint1;
    this.digitbulk = digitbulk;
    this.gamename = gamename;
    this.gridLayout = gridLayout;
    this.line4 = line4;
    this.playtbl2 = playtbl2;
    this.pointsbulk1 = pointsbulk1;
    this.recyclerview1 = recyclerview1;
    this.submitbulk1 = submitbulk1;
    this.toolbar9 = toolbar9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJodiBulkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJodiBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. If it were true, the
    // parent would be returned instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_jodi_bulk, parent, false);
    // When attachToParent is true, a non-null parent is required; with a null parent, this call
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJodiBulkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if addbid and buklbids1 exist but bulkpoint1 does
    // not, id holds R.id.bulkpoint1 at the break, and the remaining nine ids are never checked.
    missingId: {
      id = R.id.addbid;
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

      id = R.id.digitbulk;
      EditText digitbulk = ViewBindings.findChildViewById(rootView, id);
      if (digitbulk == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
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

      // Reached only when all twelve lookups succeeded; the cast requires the view handed to bind
      // to be a LinearLayout.
      return new ActivityJodiBulkBinding((LinearLayout) rootView, addbid, buklbids1, bulkpoint1,
          digitbulk, gamename, gridLayout, line4, playtbl2, pointsbulk1, recyclerview1,
          submitbulk1, toolbar9);
    }
    // getResourceName gives "package:type/entry", e.g. com.lorvono.star:id/addbid.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, means no caller ever sees one
    // of the NonNull fields set to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
