/*
 * Wraps a layout with a horizontal scroll area, a title, a chip group and a footer text. There is
 * no inflate method, so callers must already hold the inflated root and pass it to bind. bind
 * looks up the four children in order and returns a holder only when every one of them exists.
 */
package app.binding3;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.res.ViewIds;

public final class ChipScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * The parameter order follows the order of lookups in bind (scroll view, title, chips, footer)
   * rather than the field order. Any new view must be added to the call and to this signature in
   * the same position.
   */
  private ChipScrollBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView titleText, @NonNull ChipGroup chipGroup, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.chipGroup = chipGroup;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipScrollBinding bind(@NonNull View rootView) {
    int id;
    // id records each id just before its lookup. If titleText is missing, the thrown message uses
    // the resource name of ViewIds.chipTitleText.
    missingId: {
      id = ViewIds.chipScrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.chipTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The chip group comes from ViewIds.scrollChipGroup.
      id = ViewIds.scrollChipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.chipFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new ChipScrollBinding((ConstraintLayout) rootView, scrollView, titleText, chipGroup,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
