/*
 * Holds a header row's ConstraintLayout root together with its divider, header TextView and
 * section MaterialButton, all found by bind under an existing root. The divider is kept as a plain
 * View, so any view type carrying the divider id is accepted. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

public final class PremiumMealMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final MaterialButton sectionButton;

  private PremiumMealMenuHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView headerText, @NonNull MaterialButton sectionButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerText = headerText;
    this.sectionButton = sectionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumMealMenuHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // The divider is checked first. If it is missing, the text and button lookups are skipped
      // and the message names the divider id.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.premium_meal_menu_header_text_view;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.premium_meal_menu_section_button;
      MaterialButton sectionButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionButton == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; none of the lookups above check
      // the root's type.
      return new PremiumMealMenuHeaderBinding((ConstraintLayout) rootView, divider, headerText,
          sectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
