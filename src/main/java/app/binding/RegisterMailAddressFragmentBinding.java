/*
 * Binds the mail address registration screen: twenty child views under a ConstraintLayout root.
 * They cover mail, password and confirm-password inputs with their layouts, an error message
 * block, a loading spinner, a receive-info checkbox with its text, link texts and a register
 * button text. The inflate overloads inflate the fragment layout and pass its root to bind. bind
 * resolves every child by ID in one fixed sequence and either returns a binding with all fields
 * set or throws for the first ID not found.
 */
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

public final class RegisterMailAddressFragmentBinding implements ViewBinding {
    /**
     * bind searches the views in this alphabetical field order and passes them to the constructor
     * by position in the same order. A new field therefore has to be placed consistently in the
     * fields, the lookup chain and the constructor.
     */
    @NonNull
    public final TextInputEditText confirmPasswordEditText;

    @NonNull
    public final TextInputLayout confirmPasswordTextInputLayout;

    @NonNull
    public final ConstraintLayout errorMessageLayout;

    /**
     * These are two distinct views, bound from error_message_text_view_1 and
     * error_message_text_view_2.
     */
    @NonNull
    public final TextView errorMessageTextView1;

    @NonNull
    public final TextView errorMessageTextView2;

    @NonNull
    public final ImageView iconErrorMessageImageView;

    @NonNull
    public final ProgressBar loadingSpinner;

    /**
     * The edit text and its TextInputLayout are separate required fields, and the same split holds
     * for the password and confirm-password inputs.
     */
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

    /**
     * Bound from the ID receive_info_checkbox, whose spelling differs from the field name.
     */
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
     * Kept private and exposed through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null here; the
     * constructor copies them into the final fields without further checks.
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
     * Needs a view inflated from fragment_register_mail_address or any view with the same IDs. The
     * result is never null, and failures come as exceptions.
     */
    @NonNull
    public static RegisterMailAddressFragmentBinding bind(@NonNull View rootView) {
        // Each step stores the ID in id before searching, so the exception after the nested blocks
        // names exactly the ID whose lookup returned null. For example, if
        // error_message_text_view_2 is missing, the message cites it and the fifteen later IDs are
        // never searched.
        int id = R.id.confirm_password_edit_text;
        // findChildViewById looks among the views under rootView. The result is cast straight to
        // the field type, so a view of another class under this ID throws ClassCastException
        // rather than the missing-view exception.
        TextInputEditText confirmPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(
                rootView, id);
        if (confirmPasswordEditText != null) {
            id = R.id.confirm_password_text_input_layout;
            TextInputLayout confirmPasswordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(
                    rootView, id);
            if (confirmPasswordTextInputLayout != null) {
                // The error container, both message texts and the icon are each required, so a
                // layout lacking any one of them cannot be bound.
                id = R.id.error_message_layout;
                ConstraintLayout errorMessageLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                        rootView, id);
                if (errorMessageLayout != null) {
                    id = R.id.error_message_text_view_1;
                    TextView errorMessageTextView1 = (TextView) ViewBindings.findChildViewById(
                            rootView, id);
                    if (errorMessageTextView1 != null) {
                        id = R.id.error_message_text_view_2;
                        TextView errorMessageTextView2 = (TextView) ViewBindings.findChildViewById(
                                rootView, id);
                        if (errorMessageTextView2 != null) {
                            id = R.id.icon_error_message_image_view;
                            ImageView iconErrorMessageImageView = (ImageView) ViewBindings.findChildViewById(
                                    rootView, id);
                            if (iconErrorMessageImageView != null) {
                                // loading_spinner is the same ID name the category activity
                                // binding uses; here the search is confined to this rootView, so
                                // it resolves this layout's spinner.
                                id = R.id.loading_spinner;
                                ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(
                                        rootView, id);
                                if (loadingSpinner != null) {
                                    // The mail address input and its TextInputLayout are looked up
                                    // under two separate IDs, and both must exist.
                                    id = R.id.mail_address_edit_text;
                                    TextInputEditText mailAddressEditText = (TextInputEditText) ViewBindings.findChildViewById(
                                            rootView, id);
                                    if (mailAddressEditText != null) {
                                        id = R.id.mail_address_text_input_layout;
                                        TextInputLayout mailAddressTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (mailAddressTextInputLayout != null) {
                                            id = R.id.mail_login_layout;
                                            FrameLayout mailLoginLayout = (FrameLayout) ViewBindings.findChildViewById(
                                                    rootView, id);
                                            if (mailLoginLayout != null) {
                                                // mailLoginTextView, resendMailTextView and
                                                // termPolicyDescTextView are cast to LinkedTextView,
                                                // so views under these IDs must be of that class.
                                                id = R.id.mail_login_text_view;
                                                LinkedTextView mailLoginTextView = (LinkedTextView) ViewBindings.findChildViewById(
                                                        rootView, id);
                                                if (mailLoginTextView != null) {
                                                    // The password input and its layout come right after
                                                    // the mail login pair, following the alphabetical
                                                    // order of the field names.
                                                    id = R.id.password_edit_text;
                                                    TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (passwordEditText != null) {
                                                        id = R.id.password_text_input_layout;
                                                        TextInputLayout passwordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (passwordTextInputLayout != null) {
                                                            // The checkbox is cast to MaterialCheckBox, so a
                                                            // view of another class under receive_info_checkbox
                                                            // fails at the cast.
                                                            id = R.id.receive_info_checkbox;
                                                            MaterialCheckBox receiveInfoCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            if (receiveInfoCheckBox != null) {
                                                                id = R.id.receive_info_text_view;
                                                                TextView receiveInfoTextView = (TextView) ViewBindings.findChildViewById(
                                                                        rootView, id);
                                                                if (receiveInfoTextView != null) {
                                                                    id = R.id.register_button_text_view;
                                                                    TextView registerButtonTextView = (TextView) ViewBindings.findChildViewById(
                                                                            rootView, id);
                                                                    if (registerButtonTextView != null) {
                                                                        // The resend-mail frame and its LinkedTextView are
                                                                        // separate required views, and losing either one
                                                                        // throws an exception citing its own ID.
                                                                        id = R.id.resend_mail_text_layout;
                                                                        FrameLayout resendMailTextLayout = (FrameLayout) ViewBindings.findChildViewById(
                                                                                rootView, id);
                                                                        if (resendMailTextLayout != null) {
                                                                            id = R.id.resend_mail_text_view;
                                                                            LinkedTextView resendMailTextView = (LinkedTextView) ViewBindings.findChildViewById(
                                                                                    rootView, id);
                                                                            if (resendMailTextView != null) {
                                                                                id = R.id.send_mail_desc_text_view;
                                                                                TextView sendMailDescTextView = (TextView) ViewBindings.findChildViewById(
                                                                                        rootView, id);
                                                                                if (sendMailDescTextView != null) {
                                                                                    // This is the last lookup; only when it succeeds is
                                                                                    // the root cast and the binding built.
                                                                                    id = R.id.term_policy_desc_text_view;
                                                                                    LinkedTextView termPolicyDescTextView = (LinkedTextView) ViewBindings.findChildViewById(
                                                                                            rootView, id);
                                                                                    if (termPolicyDescTextView != null) {
                                                                                        // Arguments follow the constructor's parameter
                                                                                        // order: the root first, then the twenty children
                                                                                        // alphabetically. The root cast to ConstraintLayout
                                                                                        // is the final check, so a wrong root class surfaces
                                                                                        // only after every child was found.
                                                                                        return new RegisterMailAddressFragmentBinding((ConstraintLayout) rootView, confirmPasswordEditText, confirmPasswordTextInputLayout, errorMessageLayout, errorMessageTextView1, errorMessageTextView2, iconErrorMessageImageView, loadingSpinner, mailAddressEditText, mailAddressTextInputLayout, mailLoginLayout, mailLoginTextView, passwordEditText, passwordTextInputLayout, receiveInfoCheckBox, receiveInfoTextView, registerButtonTextView, resendMailTextLayout, resendMailTextView, sendMailDescTextView, termPolicyDescTextView);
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
        // Reached only on a null lookup; getResourceName turns the int in id into a full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RegisterMailAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent, so the root is not attached and gets no parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterMailAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false, and attaching is done by addView afterwards. Passing
        // parent still lets the inflater build layout parameters for the root. A true flag with a
        // null parent throws in addView.
        View root = inflater.inflate(R.layout.fragment_register_mail_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, typed as ConstraintLayout.
        return this.rootView;
    }
}
