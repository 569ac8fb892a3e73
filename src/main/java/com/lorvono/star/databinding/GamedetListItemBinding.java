/*
 * Binds one gamedet_list_item row: a TableRow root holding four TextViews. The inflate methods
 * create the row and pass it to bind. bind looks up each TextView by id and builds the binding
 * only when all four exist; otherwise it throws NullPointerException with the name of the first
 * one not found.
 */
package com.lorvono.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.star.R;

public final class GamedetListItemBinding implements ViewBinding {
  /**
   * getRoot returns this typed as TableRow, so callers need no cast.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView gamedigit1;

  @NonNull
  public final TextView gamepoint1;

  @NonNull
  public final TextView gametype1;

  @NonNull
  public final TextView gamewon1;

  /**
   * Private, so every instance holds four non-null TextViews checked by bind.
   */
  private GamedetListItemBinding(@NonNull TableRow rootView, @NonNull TextView gamedigit1,
      @NonNull TextView gamepoint1, @NonNull TextView gametype1, @NonNull TextView gamewon1) {
    this.rootView = rootView;
    this.gamedigit1 = gamedigit1;
    this.gamepoint1 = gamepoint1;
    this.gametype1 = gametype1;
    this.gamewon1 = gamewon1;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the row take layout params from that parent while inflate
    // still returns the row itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.gamedet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // If gamedigit1 and gamepoint1 are found but gametype1 is not, id holds R.id.gametype1 at the
    // break, gamewon1 is never searched, and that name goes into the message.
    missingId: {
      id = R.id.gamedigit1;
      TextView gamedigit1 = ViewBindings.findChildViewById(rootView, id);
      if (gamedigit1 == null) {
        break missingId;
      }

      id = R.id.gamepoint1;
      TextView gamepoint1 = ViewBindings.findChildViewById(rootView, id);
      if (gamepoint1 == null) {
        break missingId;
      }

      id = R.id.gametype1;
      TextView gametype1 = ViewBindings.findChildViewById(rootView, id);
      if (gametype1 == null) {
        break missingId;
      }

      id = R.id.gamewon1;
      TextView gamewon1 = ViewBindings.findChildViewById(rootView, id);
      if (gamewon1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a TableRow.
      return new GamedetListItemBinding((TableRow) rootView, gamedigit1, gamepoint1, gametype1,
          gamewon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
