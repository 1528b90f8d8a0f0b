/*
 * Gives typed access to a text input row. bind looks up a TextInputLayout, a TextInputEditText and
 * two text views by id, in that order, and stores them with the root in final fields. No inflate
 * method is defined, so a tree inflated elsewhere must be passed in.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView helperText;

  private TextInputRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputField,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView helperText) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.labelText = labelText;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputRowBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, if row_input_field is absent, the message names it
    // and the two later ids are never searched.
    int id;
    missingId: {
      // The first three ids carry a row_ prefix. helperText below is taken from R.id.subtitle_text
      // instead.
      id = R.id.row_input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.row_input_field;
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.row_label_text;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException. labelText and
      // helperText share a type, so their order must follow the constructor.
      return new TextInputRowBinding((ConstraintLayout) rootView, inputLayout, inputField, labelText,
          helperText);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
