/*
 * Binds an input form layout rooted at a ConstraintLayout and exposes the form container, the
 * TextInputLayout with its edit field, and the label, hint and error texts. bind is the sole
 * factory and works on a root the caller has already inflated. Lookups run in a fixed order, and
 * the first missing view ends binding with an exception naming its ID.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView labelText;

  private InputFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView errorText, @NonNull final LinearLayout formLayout,
      @NonNull final TextInputEditText inputField,
      @NonNull final TextInputLayout inputLayout, @NonNull final AppCompatTextView hintText,
      @NonNull final AppCompatTextView labelText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.formLayout = formLayout;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order (form_layout, input_layout, input_field, label_text, hint_text, error_text)
   * decides which ID is reported when several are absent. If both hint_text and error_text are
   * gone, only hint_text is named, because the block is left at the first null.
   */
  @NonNull
  public static InputFormBinding bind(@NonNull final View rootView) {
    int id = Id.form_layout;
    missingId: {
      final LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = Id.input_layout;
      final TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = Id.input_field;
      final TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = Id.label_text;
      final AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = Id.hint_text;
      final AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = Id.error_text;
      final AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from the lookup order. The three
      // AppCompatTextView parameters share a type, so swapping two of them would compile but put
      // the wrong view in each field.
      return new InputFormBinding((ConstraintLayout) rootView, errorText, layout, inputField,
          inputLayout, hintText, labelText);
    }

    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
