/*
 * Binds the fragment_winning layout, giving typed access to its LinearLayout root and seven
 * children: four TextViews, a LinearLayout, a TableLayout and a RecyclerView. inflate creates the
 * tree and attaches it to a parent only when asked. bind then checks all seven ids before it
 * builds the binding, which never changes afterwards. If any id cannot be found, bind throws and
 * names the first one that failed.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

public final class FragmentWinningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endate1;

  @NonNull
  public final LinearLayout historybox1;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final TextView stdate1;

  @NonNull
  public final TextView sub1;

  @NonNull
  public final TextView totg1;

  /**
   * Private: bind is its only caller, and it passes only views it has already found.
   */
  private FragmentWinningBinding(@NonNull LinearLayout rootView, @NonNull TextView endate1,
      @NonNull LinearLayout historybox1, @NonNull TableLayout playtbl2,
      @NonNull RecyclerView recyclerview2, @NonNull TextView stdate1, @NonNull TextView sub1,
      @NonNull TextView totg1) {
    this.rootView = rootView;
    this.endate1 = endate1;
    this.historybox1 = historybox1;
    this.playtbl2 = playtbl2;
    this.recyclerview2 = recyclerview2;
    this.stdate1 = stdate1;
    this.sub1 = sub1;
    this.totg1 = totg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is returned unattached and its layout attributes
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true flag with a null parent
    // fails with NullPointerException at that call.
    View root = inflater.inflate(R.layout.fragment_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinningBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // id is overwritten before each search, so it always tracks the latest attempt. If endate1 and
    // historybox1 are found but playtbl2 is not, the views from recyclerview2 onward are skipped
    // and playtbl2 is reported.
    missingId: {
      id = R.id.endate1;
      TextView endate1 = ViewBindings.findChildViewById(rootView, id);
      if (endate1 == null) {
        break missingId;
      }

      id = R.id.historybox1;
      LinearLayout historybox1 = ViewBindings.findChildViewById(rootView, id);
      if (historybox1 == null) {
        break missingId;
      }

      id = R.id.playtbl2;
      TableLayout playtbl2 = ViewBindings.findChildViewById(rootView, id);
      if (playtbl2 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.stdate1;
      TextView stdate1 = ViewBindings.findChildViewById(rootView, id);
      if (stdate1 == null) {
        break missingId;
      }

      id = R.id.sub1;
      TextView sub1 = ViewBindings.findChildViewById(rootView, id);
      if (sub1 == null) {
        break missingId;
      }

      id = R.id.totg1;
      TextView totg1 = ViewBindings.findChildViewById(rootView, id);
      if (totg1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentWinningBinding((LinearLayout) rootView, endate1, historybox1, playtbl2,
          recyclerview2, stdate1, sub1, totg1);
    }
    // getResourceName gives the full package:id/entry name, so the message identifies exactly
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
