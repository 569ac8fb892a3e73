/*
 * Wraps the activity_show_games2 layout in an object whose final fields point straight at its 31
 * id-bearing child views, so callers read views without searching for them. Both inflate overloads
 * inflate the layout unattached, optionally add it to a parent, then pass the root to bind. bind
 * resolves every id in a fixed order and builds the object only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first id that was not found. The root must
 * be a LinearLayout, because bind casts it to one.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

/**
 * Instances hold only view references, each set once. The constructor is private, so bind is the
 * only way to get one, and a held instance therefore has all 31 views present.
 */
public final class ActivityShowGames2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields below can be marked non-null because bind returns an instance only after every
   * lookup has returned a view.
   */
  @NonNull
  public final CardView cyclepatti1;

  @NonNull
  public final CardView doublepattig1;

  @NonNull
  public final CardView doublepattigbulk1;

  @NonNull
  public final CardView dpmotor1;

  @NonNull
  public final CardView fullsangamg1;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final CardView halfsangamg1;

  /**
   * j1 through j6, jbulk1 and jbulk6 are LinearLayouts; like the cards, each one is bound to the
   * view found under the id of the same name.
   */
  @NonNull
  public final LinearLayout j1;

  @NonNull
  public final LinearLayout j2;

  @NonNull
  public final LinearLayout j3;

  @NonNull
  public final LinearLayout j4;

  @NonNull
  public final LinearLayout j5;

  @NonNull
  public final LinearLayout j6;

  @NonNull
  public final LinearLayout jbulk1;

  @NonNull
  public final LinearLayout jbulk6;

  @NonNull
  public final CardView jodifamily1;

  @NonNull
  public final CardView jodig1;

  @NonNull
  public final CardView jodigbulk1;

  @NonNull
  public final CardView oddeven1;

  @NonNull
  public final CardView panafamily1;

  @NonNull
  public final CardView quickcross1;

  @NonNull
  public final CardView redjodi1;

  @NonNull
  public final CardView singleg1;

  @NonNull
  public final CardView singlegbulk1;

  @NonNull
  public final CardView singlepattig1;

  @NonNull
  public final CardView singlepattigbulk1;

  @NonNull
  public final CardView spdptp1;

  @NonNull
  public final CardView spmotor1;

  /**
   * This is the androidx appcompat Toolbar. If the layout declares another class under this id,
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar9;

  @NonNull
  public final CardView triplepattig1;

  /**
   * Does no checks of its own and only stores what bind found. Arguments must arrive in this exact
   * parameter order, since most share the type CardView and a swap would still compile.
   */
  private ActivityShowGames2Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cyclepatti1, @NonNull CardView doublepattig1,
      @NonNull CardView doublepattigbulk1, @NonNull CardView dpmotor1,
      @NonNull CardView fullsangamg1, @NonNull TextView gamename, @NonNull GridLayout gridLayout,
      @NonNull CardView halfsangamg1, @NonNull LinearLayout j1, @NonNull LinearLayout j2,
      @NonNull LinearLayout j3, @NonNull LinearLayout j4, @NonNull LinearLayout j5,
      @NonNull LinearLayout j6, @NonNull LinearLayout jbulk1, @NonNull LinearLayout jbulk6,
      @NonNull CardView jodifamily1, @NonNull CardView jodig1, @NonNull CardView jodigbulk1,
      @NonNull CardView oddeven1, @NonNull CardView panafamily1, @NonNull CardView quickcross1,
      @NonNull CardView redjodi1, @NonNull CardView singleg1, @NonNull CardView singlegbulk1,
      @NonNull CardView singlepattig1, @NonNull CardView singlepattigbulk1,
      @NonNull CardView spdptp1, @NonNull CardView spmotor1, @NonNull Toolbar toolbar9,
      @NonNull CardView triplepattig1) {
    this.rootView = rootView;
    this.cyclepatti1 = cyclepatti1;
    this.doublepattig1 = doublepattig1;
    this.doublepattigbulk1 = doublepattigbulk1;
    this.dpmotor1 = dpmotor1;
    this.fullsangamg1 = fullsangamg1;
    this.gamename = gamename;
    this.gridLayout = gridLayout;
    this.halfsangamg1 = halfsangamg1;
    this.j1 = j1;
    this.j2 = j2;
    this.j3 = j3;
    this.j4 = j4;
    this.j5 = j5;
    this.j6 = j6;
    this.jbulk1 = jbulk1;
    this.jbulk6 = jbulk6;
    this.jodifamily1 = jodifamily1;
    this.jodig1 = jodig1;
    this.jodigbulk1 = jodigbulk1;
    this.oddeven1 = oddeven1;
    this.panafamily1 = panafamily1;
    this.quickcross1 = quickcross1;
    this.redjodi1 = redjodi1;
    this.singleg1 = singleg1;
    this.singlegbulk1 = singlegbulk1;
    this.singlepattig1 = singlepattig1;
    this.singlepattigbulk1 = singlepattigbulk1;
    this.spdptp1 = spdptp1;
    this.spmotor1 = spmotor1;
    this.toolbar9 = toolbar9;
    this.triplepattig1 = triplepattig1;
  }

  /**
   * Satisfies ViewBinding by returning the same view object bind received, narrowed to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowGames2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stays detached until the caller places it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowGames2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent;
    // a non-null parent only supplies layout parameters. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_show_games2, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as that root is a LinearLayout containing
   * all 31 ids.
   */
  @NonNull
  public static ActivityShowGames2Binding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // Labeled block: break missingId skips the return and lands on the code after the block, so
    // that code runs only on failure.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. Checks
      // follow field order: if both j3 and toolbar9 are absent, j3 is checked first and the error
      // names j3.
      id = R.id.cyclepatti1;
      // findChildViewById looks among rootView's descendants and returns null when nothing
      // matches. Its result type is inferred from the local variable it is assigned to.
      CardView cyclepatti1 = ViewBindings.findChildViewById(rootView, id);
      if (cyclepatti1 == null) {
        break missingId;
      }

      id = R.id.doublepattig1;
      CardView doublepattig1 = ViewBindings.findChildViewById(rootView, id);
      if (doublepattig1 == null) {
        break missingId;
      }

      id = R.id.doublepattigbulk1;
      CardView doublepattigbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (doublepattigbulk1 == null) {
        break missingId;
      }

      id = R.id.dpmotor1;
      CardView dpmotor1 = ViewBindings.findChildViewById(rootView, id);
      if (dpmotor1 == null) {
        break missingId;
      }

      id = R.id.fullsangamg1;
      CardView fullsangamg1 = ViewBindings.findChildViewById(rootView, id);
      if (fullsangamg1 == null) {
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

      id = R.id.halfsangamg1;
      CardView halfsangamg1 = ViewBindings.findChildViewById(rootView, id);
      if (halfsangamg1 == null) {
        break missingId;
      }

      id = R.id.j1;
      LinearLayout j1 = ViewBindings.findChildViewById(rootView, id);
      if (j1 == null) {
        break missingId;
      }

      id = R.id.j2;
      LinearLayout j2 = ViewBindings.findChildViewById(rootView, id);
      if (j2 == null) {
        break missingId;
      }

      id = R.id.j3;
      LinearLayout j3 = ViewBindings.findChildViewById(rootView, id);
      if (j3 == null) {
        break missingId;
      }

      id = R.id.j4;
      LinearLayout j4 = ViewBindings.findChildViewById(rootView, id);
      if (j4 == null) {
        break missingId;
      }

      id = R.id.j5;
      LinearLayout j5 = ViewBindings.findChildViewById(rootView, id);
      if (j5 == null) {
        break missingId;
      }

      id = R.id.j6;
      LinearLayout j6 = ViewBindings.findChildViewById(rootView, id);
      if (j6 == null) {
        break missingId;
      }

      id = R.id.jbulk1;
      LinearLayout jbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (jbulk1 == null) {
        break missingId;
      }

      id = R.id.jbulk6;
      LinearLayout jbulk6 = ViewBindings.findChildViewById(rootView, id);
      if (jbulk6 == null) {
        break missingId;
      }

      id = R.id.jodifamily1;
      CardView jodifamily1 = ViewBindings.findChildViewById(rootView, id);
      if (jodifamily1 == null) {
        break missingId;
      }

      id = R.id.jodig1;
      CardView jodig1 = ViewBindings.findChildViewById(rootView, id);
      if (jodig1 == null) {
        break missingId;
      }

      id = R.id.jodigbulk1;
      CardView jodigbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (jodigbulk1 == null) {
        break missingId;
      }

      id = R.id.oddeven1;
      CardView oddeven1 = ViewBindings.findChildViewById(rootView, id);
      if (oddeven1 == null) {
        break missingId;
      }

      id = R.id.panafamily1;
      CardView panafamily1 = ViewBindings.findChildViewById(rootView, id);
      if (panafamily1 == null) {
        break missingId;
      }

      id = R.id.quickcross1;
      CardView quickcross1 = ViewBindings.findChildViewById(rootView, id);
      if (quickcross1 == null) {
        break missingId;
      }

      id = R.id.redjodi1;
      CardView redjodi1 = ViewBindings.findChildViewById(rootView, id);
      if (redjodi1 == null) {
        break missingId;
      }

      id = R.id.singleg1;
      CardView singleg1 = ViewBindings.findChildViewById(rootView, id);
      if (singleg1 == null) {
        break missingId;
      }

      id = R.id.singlegbulk1;
      CardView singlegbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (singlegbulk1 == null) {
        break missingId;
      }

      id = R.id.singlepattig1;
      CardView singlepattig1 = ViewBindings.findChildViewById(rootView, id);
      if (singlepattig1 == null) {
        break missingId;
      }

      id = R.id.singlepattigbulk1;
      CardView singlepattigbulk1 = ViewBindings.findChildViewById(rootView, id);
      if (singlepattigbulk1 == null) {
        break missingId;
      }

      id = R.id.spdptp1;
      CardView spdptp1 = ViewBindings.findChildViewById(rootView, id);
      if (spdptp1 == null) {
        break missingId;
      }

      id = R.id.spmotor1;
      CardView spmotor1 = ViewBindings.findChildViewById(rootView, id);
      if (spmotor1 == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      id = R.id.triplepattig1;
      CardView triplepattig1 = ViewBindings.findChildViewById(rootView, id);
      if (triplepattig1 == null) {
        break missingId;
      }

      // The cast raises ClassCastException here, after all 31 lookups have passed, if the root is
      // not a LinearLayout.
      return new ActivityShowGames2Binding((LinearLayout) rootView, cyclepatti1, doublepattig1,
          doublepattigbulk1, dpmotor1, fullsangamg1, gamename, gridLayout, halfsangamg1, j1, j2, j3,
          j4, j5, j6, jbulk1, jbulk6, jodifamily1, jodig1, jodigbulk1, oddeven1, panafamily1,
          quickcross1, redjodi1, singleg1, singlegbulk1, singlepattig1, singlepattigbulk1, spdptp1,
          spmotor1, toolbar9, triplepattig1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the message ends with the
    // resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
