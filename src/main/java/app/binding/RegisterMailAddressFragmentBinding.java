package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.LinkedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the mail-address registration layout; all twenty are required and fixed after bind,
 * under a ConstraintLayout root returned by getRoot.
 */
public final class RegisterMailAddressFragmentBinding implements ViewBinding {
    @NonNull
    public final TextInputEditText confirmPasswordEditText;

    @NonNull
    public final TextInputLayout confirmPasswordTextInputLayout;

    @NonNull
    public final ConstraintLayout errorMessageLayout;

    @NonNull
    public final TextView errorMessageTextView1;

    @NonNull
    public final TextView errorMessageTextView2;

    @NonNull
    public final ImageView iconErrorMessageImageView;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final TextInputEditText mailAddressEditText;

    @NonNull
    public final TextInputLayout mailAddressTextInputLayout;

    @NonNull
    public final FrameLayout mailLoginLayout;

    @NonNull
    public final LinkedTextView mailLoginTextView;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordTextInputLayout;

    @NonNull
    public final MaterialCheckBox receiveInfoCheckBox;

    @NonNull
    public final TextView receiveInfoTextView;

    @NonNull
    public final TextView registerButtonTextView;

    @NonNull
    public final FrameLayout resendMailTextLayout;

    @NonNull
    public final LinkedTextView resendMailTextView;

    @NonNull
    public final TextView sendMailDescTextView;

    @NonNull
    public final LinkedTextView termPolicyDescTextView;

    /**
     * rootView stays private and is exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order must match the argument order in bind; several neighbours share a type, so a
     * swap, such as passwordEditText with confirmPasswordEditText, would still compile and wire
     * the wrong view.
     */
    private RegisterMailAddressFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText confirmPasswordEditText,
            @NonNull TextInputLayout confirmPasswordTextInputLayout,
            @NonNull ConstraintLayout errorMessageLayout,
            @NonNull TextView errorMessageTextView1, @NonNull TextView errorMessageTextView2,
            @NonNull ImageView iconErrorMessageImageView, @NonNull ProgressBar loadingSpinner,
            @NonNull TextInputEditText mailAddressEditText,
            @NonNull TextInputLayout mailAddressTextInputLayout,
            @NonNull FrameLayout mailLoginLayout, @NonNull LinkedTextView mailLoginTextView,
            @NonNull TextInputEditText passwordEditText,
            @NonNull TextInputLayout passwordTextInputLayout,
            @NonNull MaterialCheckBox receiveInfoCheckBox,
            @NonNull TextView receiveInfoTextView, @NonNull TextView registerButtonTextView,
            @NonNull FrameLayout resendMailTextLayout,
            @NonNull LinkedTextView resendMailTextView,
            @NonNull TextView sendMailDescTextView,
            @NonNull LinkedTextView termPolicyDescTextView) {
        // Fields are final and assigned once here, so a binding never points at a different view
        // later.
        this.rootView = rootView;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
        this.errorMessageLayout = errorMessageLayout;
        this.errorMessageTextView1 = errorMessageTextView1;
        this.errorMessageTextView2 = errorMessageTextView2;
        this.iconErrorMessageImageView = iconErrorMessageImageView;
        this.loadingSpinner = loadingSpinner;
        this.mailAddressEditText = mailAddressEditText;
        this.mailAddressTextInputLayout = mailAddressTextInputLayout;
        this.mailLoginLayout = mailLoginLayout;
        this.mailLoginTextView = mailLoginTextView;
        this.passwordEditText = passwordEditText;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.receiveInfoCheckBox = receiveInfoCheckBox;
        this.receiveInfoTextView = receiveInfoTextView;
        this.registerButtonTextView = registerButtonTextView;
        this.resendMailTextLayout = resendMailTextLayout;
        this.resendMailTextView = resendMailTextView;
        this.sendMailDescTextView = sendMailDescTextView;
        this.termPolicyDescTextView = termPolicyDescTextView;
    }

    /**
     * Looks up the twenty child views in alphabetical order of their IDs; each lookup runs only if
     * every earlier one succeeded.
     */
    @NonNull
    public static RegisterMailAddressFragmentBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when several views are missing only
        // the first in this order is reported.
        int id = R.id.confirm_password_edit_text;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(
                rootView, id);
        if (textInputEditText != null) {
            // The edit text and its enclosing TextInputLayout have separate IDs; both must be
            // present.
            id = R.id.confirm_password_text_input_layout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(
                    rootView, id);
            if (textInputLayout != null) {
                id = R.id.error_message_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                        rootView, id);
                if (constraintLayout != null) {
                    // The two error text views differ only by the trailing 1 and 2 in their IDs;
                    // both are TextView, so swapping the IDs in the layout would swap the fields
                    // silently.
                    id = R.id.error_message_text_view_1;
                    TextView textView = (TextView) ViewBindings.findChildViewById(
                            rootView, id);
                    if (textView != null) {
                        id = R.id.error_message_text_view_2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(
                                rootView, id);
                        if (textView2 != null) {
                            id = R.id.icon_error_message_image_view;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(
                                    rootView, id);
                            if (imageView != null) {
                                id = R.id.loading_spinner;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(
                                        rootView, id);
                                if (progressBar != null) {
                                    id = R.id.mail_address_edit_text;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(
                                            rootView, id);
                                    if (textInputEditText2 != null) {
                                        id = R.id.mail_address_text_input_layout;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (textInputLayout2 != null) {
                                            id = R.id.mail_login_layout;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(
                                                    rootView, id);
                                            if (frameLayout != null) {
                                                id = R.id.mail_login_text_view;
                                                // LinkedTextView is a project widget; the cast
                                                // throws ClassCastException if the layout declares a
                                                // plain TextView under this ID.
                                                LinkedTextView linkedTextView = (LinkedTextView) ViewBindings.findChildViewById(
                                                        rootView, id);
                                                if (linkedTextView != null) {
                                                    id = R.id.password_edit_text;
                                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (textInputEditText3 != null) {
                                                        id = R.id.password_text_input_layout;
                                                        TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (textInputLayout3 != null) {
                                                            id = R.id.receive_info_checkbox;
                                                            // Must be a MaterialCheckBox, not just any CheckBox,
                                                            // or the cast throws.
                                                            MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            if (materialCheckBox != null) {
                                                                id = R.id.receive_info_text_view;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(
                                                                        rootView, id);
                                                                if (textView3 != null) {
                                                                    id = R.id.register_button_text_view;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(
                                                                            rootView, id);
                                                                    if (textView4 != null) {
                                                                        id = R.id.resend_mail_text_layout;
                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(
                                                                                rootView, id);
                                                                        if (frameLayout2 != null) {
                                                                            id = R.id.resend_mail_text_view;
                                                                            // The three LinkedTextView fields are told apart
                                                                            // only by ID: mail_login_text_view,
                                                                            // resend_mail_text_view and
                                                                            // term_policy_desc_text_view share a type.
                                                                            LinkedTextView linkedTextView2 = (LinkedTextView) ViewBindings.findChildViewById(
                                                                                    rootView, id);
                                                                            if (linkedTextView2 != null) {
                                                                                id = R.id.send_mail_desc_text_view;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(
                                                                                        rootView, id);
                                                                                if (textView5 != null) {
                                                                                    id = R.id.term_policy_desc_text_view;
                                                                                    LinkedTextView linkedTextView3 = (LinkedTextView) ViewBindings.findChildViewById(
                                                                                            rootView, id);
                                                                                    if (linkedTextView3 != null) {
                                                                                        // Arguments follow the lookup order, which matches
                                                                                        // the constructor's parameter order.
                                                                                        return new RegisterMailAddressFragmentBinding((ConstraintLayout) rootView, textInputEditText, textInputLayout, constraintLayout, textView, textView2, imageView, progressBar, textInputEditText2, textInputLayout2, frameLayout, linkedTextView, textInputEditText3, textInputLayout3, materialCheckBox, textView3, textView4, frameLayout2, linkedTextView2, textView5, linkedTextView3);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; a layout lacking only password_edit_text
        // fails after eleven successful lookups and names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent.
     */
    @NonNull
    public static RegisterMailAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only for layout params; attachToParent true requires a non-null parent, or
     * addView throws NullPointerException.
     */
    @NonNull
    public static RegisterMailAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below keeps the return value the inflated view; with
        // true, inflate would return parent instead.
        View root = inflater.inflate(R.layout.fragment_register_mail_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
