/*
 * Holds direct references to the views of the change-password layout, so callers can skip repeated
 * view lookups. Callers get an instance in one of two ways: inflate builds the view tree and hands
 * its root to bind, or they call bind on a tree they already have. bind resolves twelve child
 * views in a fixed order and stops at the first one that is absent, throwing with that view's
 * resource name. If all twelve are found, it passes them and the root to the private constructor,
 * which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangePasswordBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changePasswordButtonTextView;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText currentPasswordEditText;

  @NonNull
  public final TextInputLayout currentPasswordTextInputLayout;

  @NonNull
  public final ConstraintLayout errorMessageLayout;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final FrameLayout forgetPasswordLayout;

  @NonNull
  public final TextView forgetPasswordTextView;

  @NonNull
  public final ImageView iconErrorMessageImageView;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup before
   * calling; the constructor itself stores each reference without checking it.
   */
  private ChangePasswordBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView changePasswordButtonTextView,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordTextInputLayout,
      @NonNull TextInputEditText currentPasswordEditText,
      @NonNull TextInputLayout currentPasswordTextInputLayout,
      @NonNull ConstraintLayout errorMessageLayout, @NonNull TextView errorMessageTextView,
      @NonNull FrameLayout forgetPasswordLayout, @NonNull TextView forgetPasswordTextView,
      @NonNull ImageView iconErrorMessageImageView, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTextInputLayout) {
    this.rootView = rootView;
    this.changePasswordButtonTextView = changePasswordButtonTextView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordTextInputLayout = currentPasswordTextInputLayout;
    this.errorMessageLayout = errorMessageLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.forgetPasswordLayout = forgetPasswordLayout;
    this.forgetPasswordTextView = forgetPasswordTextView;
    this.iconErrorMessageImageView = iconErrorMessageImageView;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view and returning the parent, so bind
    // searches from the layout root. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among the root's descendants with ViewBindings.findChildViewById,
   * in the order the fields are declared. The labeled block sends every null lookup to one shared
   * error path. For example, if confirm_password_edit_text is absent,
   * change_password_button_text_view is found first, id then holds the confirm id when the break
   * happens, and the exception names that id.
   */
  @NonNull
  public static ChangePasswordBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.change_password_button_text_view;
      TextView changePasswordButtonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButtonTextView == null) {
        break missingId;
      }

      id = R.id.confirm_password_edit_text;
      TextInputEditText confirmPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirm_password_text_input_layout;
      TextInputLayout confirmPasswordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.current_password_edit_text;
      TextInputEditText currentPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.current_password_text_input_layout;
      TextInputLayout currentPasswordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.error_message_layout;
      ConstraintLayout errorMessageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.error_message_text_view;
      TextView errorMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.forget_password_layout;
      FrameLayout forgetPasswordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forget_password_text_view;
      TextView forgetPasswordTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTextView == null) {
        break missingId;
      }

      id = R.id.icon_error_message_image_view;
      ImageView iconErrorMessageImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconErrorMessageImageView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed. A root of any
      // other type throws ClassCastException here instead of the missing-view exception.
      return new ChangePasswordBinding2((ConstraintLayout) rootView, changePasswordButtonTextView,
          confirmPasswordEditText, confirmPasswordTextInputLayout, currentPasswordEditText,
          currentPasswordTextInputLayout, errorMessageLayout, errorMessageTextView,
          forgetPasswordLayout, forgetPasswordTextView, iconErrorMessageImageView,
          passwordEditText, passwordTextInputLayout);
    }
    // Reached only through a break, so id is the last id assigned. getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
