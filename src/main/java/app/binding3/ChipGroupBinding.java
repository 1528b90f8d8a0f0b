/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its label TextView and
 * ChipGroup as typed fields. The static bind method looks up each child by ID and stops at the
 * first one that is absent; otherwise it calls the private constructor, and getRoot hands back the
 * root given to bind.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.res.ViewIds;

public final class ChipGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root view itself into this field
   * instead of looking up a child.
   */
  public final ConstraintLayout contentLayout;

  public final TextView labelText;

  public final ChipGroup chipGroup;

  private ChipGroupBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      TextView labelText, ChipGroup chipGroup) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.chipGroup = chipGroup;
  }

  public static ChipGroupBinding bind(View view) {
    int id;
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when both children are missing.
    ConstraintLayout contentLayout = (ConstraintLayout) view;
    missingId:
    {
      id = ViewIds.chipLabelTextId;
      TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }
      id = ViewIds.chipGroupId;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, id);
      if (chipGroup == null) {
        break missingId;
      }
      return new ChipGroupBinding((ConstraintLayout) view, contentLayout, labelText, chipGroup);
    }
    String missingId =
        view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
