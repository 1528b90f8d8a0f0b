/*
 * Holds the ConstraintLayout root of a register section and its four required children: a divider
 * View, a register MaterialButton, and header and footer TextViews. bind finds them by id under a
 * root the caller already has. It either returns a binding with every field set or throws, naming
 * the missing id.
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

public final class RegisterSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  private RegisterSectionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull MaterialButton registerButton, @NonNull TextView footerText,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.divider = divider;
    this.registerButton = registerButton;
    this.footerText = footerText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSectionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // The meal menu header binding uses the same R.id.divider id. Each binding searches only
      // under its own root, so the two do not clash.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.register_section_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The footer is checked before the header, so if both are absent the message names the
      // footer id.
      id = R.id.register_section_footer_text_view;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.register_section_header_text_view;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new RegisterSectionBinding((ConstraintLayout) rootView, divider, registerButton,
          footerText, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
