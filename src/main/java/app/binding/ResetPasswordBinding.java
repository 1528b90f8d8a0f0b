/*
 * Holds the eight child views of the fragment_reset_password layout under a ConstraintLayout root:
 * an error message block, a loading spinner, the mail address input with its layout, a description
 * and the send button text. inflate builds the tree and passes it to bind, and bind can also take
 * a tree that already exists. bind checks the children one by one in a fixed order and throws on
 * the first one that is missing, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.R;

public final class ResetPasswordBinding implements ViewBinding {
    public final ConstraintLayout errorMessageLayout;
    public final TextView errorMessageText;
    public final ImageView errorIconImage;
    public final ProgressBar loadingSpinner;
    public final TextInputEditText mailAddressEdit;
    public final TextInputLayout mailAddressLayout;
    public final TextView resetDescText;
    public final TextView sendMailButtonText;
    private final ConstraintLayout rootView;

    private ResetPasswordBinding(ConstraintLayout rootView, ConstraintLayout errorMessageLayout, TextView errorMessageText, ImageView errorIconImage, ProgressBar loadingSpinner, TextInputEditText mailAddressEdit, TextInputLayout mailAddressLayout, TextView resetDescText, TextView sendMailButtonText) {
        this.rootView = rootView;
        this.errorMessageLayout = errorMessageLayout;
        this.errorMessageText = errorMessageText;
        this.errorIconImage = errorIconImage;
        this.loadingSpinner = loadingSpinner;
        this.mailAddressEdit = mailAddressEdit;
        this.mailAddressLayout = mailAddressLayout;
        this.resetDescText = resetDescText;
        this.sendMailButtonText = sendMailButtonText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is returned detached.
     */
    public static ResetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the layout's own root is what reaches bind. Attachment is
        // done afterwards by addView, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResetPasswordBinding bind(View rootView) {
        // id follows the lookups. If the first five views are found but
        // mail_address_text_input_layout is not, id holds that ID and the exception names it. The
        // description and button text lookups then never run.
        int id = R.id.error_message_layout;
        ConstraintLayout errorMessageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (errorMessageLayout != null) {
            // Several field names differ from their IDs: error_message_text_view feeds
            // errorMessageText, icon_error_message_image_view feeds errorIconImage,
            // mail_address_edit_text feeds mailAddressEdit, mail_address_text_input_layout feeds
            // mailAddressLayout, reset_password_desc_text_view feeds resetDescText and
            // send_mail_button_text_view feeds sendMailButtonText.
            id = R.id.error_message_text_view;
            TextView errorMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorMessageText != null) {
                id = R.id.icon_error_message_image_view;
                ImageView errorIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (errorIconImage != null) {
                    id = R.id.loading_spinner;
                    ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (loadingSpinner != null) {
                        id = R.id.mail_address_edit_text;
                        TextInputEditText mailAddressEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (mailAddressEdit != null) {
                            id = R.id.mail_address_text_input_layout;
                            TextInputLayout mailAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (mailAddressLayout != null) {
                                id = R.id.reset_password_desc_text_view;
                                TextView resetDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (resetDescText != null) {
                                    id = R.id.send_mail_button_text_view;
                                    TextView sendMailButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (sendMailButtonText != null) {
                                        // The argument order must match the constructor signature.
                                        // The root is cast to ConstraintLayout only after all
                                        // eight lookups have succeeded.
                                        return new ResetPasswordBinding((ConstraintLayout) rootView, errorMessageLayout, errorMessageText, errorIconImage, loadingSpinner, mailAddressEdit, mailAddressLayout, resetDescText, sendMailButtonText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever null check failed first; the resource name gives a readable ID in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
