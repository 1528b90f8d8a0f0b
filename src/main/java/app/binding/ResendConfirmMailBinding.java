/*
 * Binds the fragment_resend_confirm_mail layout: a ConstraintLayout root with eight required
 * children, among them a text input and its layout, an error message group, a loading spinner and
 * a button text view. It can inflate the layout itself or wrap an existing view, and both paths
 * end in bind. bind looks the children up by resource id in a fixed order, throws naming the first
 * one that is absent, and otherwise stores each reference in a public final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.R;

public final class ResendConfirmMailBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionTextView;

  public final ConstraintLayout errorMessageLayout;

  public final TextView errorMessageTextView;

  public final ImageView errorMessageIcon;

  public final ProgressBar loadingSpinner;

  public final TextInputEditText mailAddressEditText;

  public final TextInputLayout mailAddressInputLayout;

  public final TextView resendMailButtonTextView;

  private ResendConfirmMailBinding(ConstraintLayout rootView,
      TextView descriptionTextView, ConstraintLayout errorMessageLayout,
      TextView errorMessageTextView, ImageView errorMessageIcon,
      ProgressBar loadingSpinner, TextInputEditText mailAddressEditText,
      TextInputLayout mailAddressInputLayout, TextView resendMailButtonTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.errorMessageLayout = errorMessageLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.errorMessageIcon = errorMessageIcon;
    this.loadingSpinner = loadingSpinner;
    this.mailAddressEditText = mailAddressEditText;
    this.mailAddressInputLayout = mailAddressInputLayout;
    this.resendMailButtonTextView = resendMailButtonTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the caller places getRoot() itself.
   */
  public static ResendConfirmMailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResendConfirmMailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent, which is what bind needs; addView then attaches it.
    View root = inflater.inflate(R.layout.fragment_resend_confirm_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child throws NullPointerException carrying its resource name, and a view of the
   * wrong class throws ClassCastException.
   */
  public static ResendConfirmMailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.desc_text_view;
      TextView descriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.error_message_layout;
      ConstraintLayout errorMessageLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.error_message_text_view;
      TextView errorMessageTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // The id name differs from the field name: icon_error_message_image_view is stored as
      // errorMessageIcon, and a failure message reports the id.
      id = R.id.icon_error_message_image_view;
      ImageView errorMessageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorMessageIcon == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The edit text is looked up before its TextInputLayout; if both are absent the message
      // names mail_address_edit_text, because the first failure ends the search.
      id = R.id.mail_address_edit_text;
      TextInputEditText mailAddressEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mailAddressEditText == null) {
        break missingId;
      }

      id = R.id.mail_address_text_input_layout;
      TextInputLayout mailAddressInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mailAddressInputLayout == null) {
        break missingId;
      }

      id = R.id.resend_mail_button_text_view;
      TextView resendMailButtonTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resendMailButtonTextView == null) {
        break missingId;
      }

      return new ResendConfirmMailBinding((ConstraintLayout) rootView, descriptionTextView,
          errorMessageLayout, errorMessageTextView, errorMessageIcon, loadingSpinner,
          mailAddressEditText, mailAddressInputLayout, resendMailButtonTextView);
    }
    // id holds the last id assigned before the break, for example R.id.loading_spinner when the
    // description and the three error views were found but the spinner was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
