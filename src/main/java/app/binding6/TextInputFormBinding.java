/*
 * Builds typed handles to a text input form. inflate creates the tree from
 * R.layout.text_input_form, optionally adds it to a parent, and passes it to bind. bind finds
 * seven children by id in a fixed order: four text views, a TextInputLayout, a TextInputEditText
 * and a nested ConstraintLayout. It then stores them with the root. bind can also be called
 * directly on a tree inflated elsewhere.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * Found by R.id.form_layout. It is a different view from the root returned by getRoot, although
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView footerText;

  private TextInputFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputField,
      @NonNull AppCompatTextView errorText, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.errorText = errorText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater makes no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater size layout params for that parent
    // without attaching; attaching is left to addView.
    View root = inflater.inflate(R.layout.text_input_form, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_text;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_field;
      // Like every lookup here, inputField is searched from rootView, not from inputLayout.
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.form_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // footerText is filled from R.id.subtitle_text, so the layout must carry that id on this
      // view.
      id = R.id.subtitle_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Four arguments are AppCompatTextView, so swapping two of them compiles but binds the wrong
      // views. The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TextInputFormBinding((ConstraintLayout) rootView, labelText, hintText, inputLayout,
          inputField, errorText, contentLayout, footerText);
    }
    // Reached only by a break; the message names the first id, in lookup order, that found no
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
