/*
 * Binds the activity_play_game2 layout to sixteen typed child views: text inputs, auto-complete
 * fields, a table, a list, a toolbar and two buttons. inflate builds the view tree from the layout
 * and hands its root to bind. bind finds each child by id and, only if all of them are present,
 * passes them to the private constructor. Fields are final and fixed at construction, so the
 * binding always refers to the tree bind was given. The root is a LinearLayout, and a missing
 * child makes bind throw rather than return.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;

public final class ActivityPlayGame2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null after construction, because bind throws before building
   * the binding if any lookup fails.
   */
  @NonNull
  public final Button addbid1;

  @NonNull
  public final AutoCompleteTextView autocom1;

  @NonNull
  public final AutoCompleteTextView autocom2;

  /**
   * digit1 and opencl1 are Material TextInputLayout containers, not the edit fields inside them,
   * whereas points1 is itself an edit field.
   */
  @NonNull
  public final TextInputLayout digit1;

  @NonNull
  public final LinearLayout gtypbox1;

  @NonNull
  public final TextView jtopbt1;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final TextInputLayout opencl1;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final TextInputEditText points1;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final TextView stopbt1;

  @NonNull
  public final Button submitgame1;

  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final TextView totaltxt1;

  /**
   * totaltxt5 is an EditText while totaltxt1 is a TextView. The layout must declare matching types
   * under those ids, or bind fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final EditText totaltxt5;

  /**
   * Called only from bind with views that have already been checked for null. Arguments are
   * positional, so their order must match the parameter list exactly.
   */
  private ActivityPlayGame2Binding(@NonNull LinearLayout rootView, @NonNull Button addbid1,
      @NonNull AutoCompleteTextView autocom1, @NonNull AutoCompleteTextView autocom2,
      @NonNull TextInputLayout digit1, @NonNull LinearLayout gtypbox1, @NonNull TextView jtopbt1,
      @NonNull LinearLayout line4, @NonNull TextInputLayout opencl1,
      @NonNull TableLayout playtbl2, @NonNull TextInputEditText points1,
      @NonNull RecyclerView recyclerview1, @NonNull TextView stopbt1, @NonNull Button submitgame1,
      @NonNull Toolbar toolbar9, @NonNull TextView totaltxt1, @NonNull EditText totaltxt5) {
    this.rootView = rootView;
    this.addbid1 = addbid1;
    this.autocom1 = autocom1;
    this.autocom2 = autocom2;
    this.digit1 = digit1;
    this.gtypbox1 = gtypbox1;
    this.jtopbt1 = jtopbt1;
    this.line4 = line4;
    this.opencl1 = opencl1;
    this.playtbl2 = playtbl2;
    this.points1 = points1;
    this.recyclerview1 = recyclerview1;
    this.stopbt1 = stopbt1;
    this.submitgame1 = submitgame1;
    this.toolbar9 = toolbar9;
    this.totaltxt1 = totaltxt1;
    this.totaltxt5 = totaltxt5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayGame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can derive the root's layout
    // params from it. Attaching, if wanted, happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_play_game2, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayGame2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The lookup order decides which id is reported. If addbid1, autocom1 and autocom2 are found
    // but digit1 is missing, id stays at R.id.digit1, the lookups from gtypbox1 on are skipped,
    // and that id names the failure.
    missingId: {
      id = R.id.addbid1;
      Button addbid1 = ViewBindings.findChildViewById(rootView, id);
      if (addbid1 == null) {
        break missingId;
      }

      id = R.id.autocom1;
      AutoCompleteTextView autocom1 = ViewBindings.findChildViewById(rootView, id);
      if (autocom1 == null) {
        break missingId;
      }

      id = R.id.autocom2;
      AutoCompleteTextView autocom2 = ViewBindings.findChildViewById(rootView, id);
      if (autocom2 == null) {
        break missingId;
      }

      id = R.id.digit1;
      TextInputLayout digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.gtypbox1;
      LinearLayout gtypbox1 = ViewBindings.findChildViewById(rootView, id);
      if (gtypbox1 == null) {
        break missingId;
      }

      id = R.id.jtopbt1;
      TextView jtopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (jtopbt1 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.opencl1;
      TextInputLayout opencl1 = ViewBindings.findChildViewById(rootView, id);
      if (opencl1 == null) {
        break missingId;
      }

      id = R.id.playtbl2;
      TableLayout playtbl2 = ViewBindings.findChildViewById(rootView, id);
      if (playtbl2 == null) {
        break missingId;
      }

      id = R.id.points1;
      TextInputEditText points1 = ViewBindings.findChildViewById(rootView, id);
      if (points1 == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.stopbt1;
      TextView stopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (stopbt1 == null) {
        break missingId;
      }

      id = R.id.submitgame1;
      Button submitgame1 = ViewBindings.findChildViewById(rootView, id);
      if (submitgame1 == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      id = R.id.totaltxt1;
      TextView totaltxt1 = ViewBindings.findChildViewById(rootView, id);
      if (totaltxt1 == null) {
        break missingId;
      }

      id = R.id.totaltxt5;
      EditText totaltxt5 = ViewBindings.findChildViewById(rootView, id);
      if (totaltxt5 == null) {
        break missingId;
      }

      // Reached only after all sixteen views were found. The cast requires the layout's root to be
      // a LinearLayout; any other root type fails here with a ClassCastException.
      return new ActivityPlayGame2Binding((LinearLayout) rootView, addbid1, autocom1, autocom2,
          digit1, gtypbox1, jtopbt1, line4, opencl1, playtbl2, points1, recyclerview1, stopbt1,
          submitgame1, toolbar9, totaltxt1, totaltxt5);
    }
    // The id still holds the last looked-up value, which is the one that failed. Its full name
    // reads like com.lorvono.star:id/addbid1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with some fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
