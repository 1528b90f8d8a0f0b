/*
 * Binds the root and thirteen child views of fragment_mail_address_signin: the error message area,
 * two linked-text rows, the login button text, and the mail and password inputs. inflate creates
 * the layout and calls bind; bind looks up each id once in a fixed order. It throws a
 * NullPointerException naming the first id that is absent, so once bind returns every public field
 * is non-null. The root must be a ConstraintLayout, which bind casts without checking.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.LinkedTextView;

public final class MailAddressSigninBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout errorMessageLayout;

  public final TextView errorMessageText;

  public final TextView errorMessageSubText;

  public final FrameLayout firstTimeLayout;

  public final LinkedTextView firstTimeText;

  public final FrameLayout forgetPasswordLayout;

  public final LinkedTextView forgetPasswordText;

  public final ImageView errorIcon;

  public final TextView loginButtonText;

  public final TextInputEditText mailAddressEdit;

  public final TextInputLayout mailAddressTextInputLayout;

  public final TextInputEditText passwordEdit;

  public final TextInputLayout passwordTextInputLayout;

  private MailAddressSigninBinding(
      ConstraintLayout rootView,
      ConstraintLayout errorMessageLayout,
      TextView errorMessageText,
      TextView errorMessageSubText,
      FrameLayout firstTimeLayout,
      LinkedTextView firstTimeText,
      FrameLayout forgetPasswordLayout,
      LinkedTextView forgetPasswordText,
      ImageView errorIcon,
      TextView loginButtonText,
      TextInputEditText mailAddressEdit,
      TextInputLayout mailAddressLayout,
      TextInputEditText passwordEdit,
      TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.errorMessageLayout = errorMessageLayout;
    this.errorMessageText = errorMessageText;
    this.errorMessageSubText = errorMessageSubText;
    this.firstTimeLayout = firstTimeLayout;
    this.firstTimeText = firstTimeText;
    this.forgetPasswordLayout = forgetPasswordLayout;
    this.forgetPasswordText = forgetPasswordText;
    this.errorIcon = errorIcon;
    this.loginButtonText = loginButtonText;
    this.mailAddressEdit = mailAddressEdit;
    // The constructor parameter mailAddressLayout is stored under the longer field name
    // mailAddressTextInputLayout; passwordLayout is handled the same way below.
    this.mailAddressTextInputLayout = mailAddressLayout;
    this.passwordEdit = passwordEdit;
    this.passwordTextInputLayout = passwordLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MailAddressSigninBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved into LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  public static MailAddressSigninBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind needs. parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_mail_address_signin, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MailAddressSigninBinding bind(View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. When several ids are
    // absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.error_message_layout;
      ConstraintLayout errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      // The two message texts come from the numbered ids: view_1 becomes errorMessageText and
      // view_2 becomes errorMessageSubText.
      id = R.id.error_message_text_view_1;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.error_message_text_view_2;
      TextView errorMessageSubText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageSubText == null) {
        break missingId;
      }

      id = R.id.first_time_layout;
      FrameLayout firstTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeLayout == null) {
        break missingId;
      }

      id = R.id.first_time_text_view;
      // The lookup is generic, so a view under first_time_text_view that is not a LinkedTextView
      // fails with ClassCastException here rather than with the missing-view message.
      LinkedTextView firstTimeText = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeText == null) {
        break missingId;
      }

      id = R.id.forget_password_layout;
      FrameLayout forgetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forget_password_text_view;
      LinkedTextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      // errorIcon is found by icon_error_message_image_view.
      id = R.id.icon_error_message_image_view;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.login_button_text_view;
      TextView loginButtonText = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonText == null) {
        break missingId;
      }

      id = R.id.mail_address_edit_text;
      TextInputEditText mailAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (mailAddressEdit == null) {
        break missingId;
      }

      id = R.id.mail_address_text_input_layout;
      TextInputLayout mailAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailAddressLayout == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null.
      return new MailAddressSigninBinding((ConstraintLayout) rootView, errorMessageLayout,
          errorMessageText, errorMessageSubText, firstTimeLayout, firstTimeText,
          forgetPasswordLayout, forgetPasswordText, errorIcon, loginButtonText, mailAddressEdit,
          mailAddressLayout, passwordEdit, passwordLayout);
    }
    // If password_text_input_layout is the only id absent, twelve lookups succeed and id stays on
    // that last id. The exception text is "Missing required view with ID: " plus its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
