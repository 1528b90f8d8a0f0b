/*
 * Wraps a search announcement layout in a view binding with three required children: a
 * LinkedTextView, the LinearLayout around it and a search button. Instances are obtained only
 * through bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.LinkedTextView;

public final class SearchAnnounceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkedTextView announceText;

  @NonNull
  public final LinearLayout announceTextLayout;

  @NonNull
  public final MaterialButton searchButton;

  private SearchAnnounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkedTextView announceText, @NonNull LinearLayout announceTextLayout,
      @NonNull MaterialButton searchButton) {
    this.rootView = rootView;
    this.announceText = announceText;
    this.announceTextLayout = announceTextLayout;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAnnounceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the first absent child. Children
    // are checked in this order: announce text, its layout, then the search button.
    missingId: {
      id = R.id.announce_text;
      LinkedTextView announceText = ViewBindings.findChildViewById(rootView, id);
      if (announceText == null) {
        break missingId;
      }

      id = R.id.announce_text_layout;
      LinearLayout announceTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (announceTextLayout == null) {
        break missingId;
      }

      id = org.altbeacon.beacon.R.id.search_button;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a view with another root type throws
      // ClassCastException even when all children exist.
      return new SearchAnnounceBinding((ConstraintLayout) rootView, announceText,
          announceTextLayout, searchButton);
    }
    // getResourceName turns the id into a readable name for the message, and the
    // NullPointerException reports the missing view to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
