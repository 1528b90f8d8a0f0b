/*
 * Holds the views of the fragment_change_mail_address layout: a mail address input and a password
 * input, each with its own TextInputLayout, an action text view, an error area with an icon and
 * two messages, a forget-password layout with its text, and a loading spinner. A binding comes
 * either from inflate, which inflates that layout and then delegates to bind, or from bind called
 * on a view inflated elsewhere. bind resolves twelve children by id in declaration order and
 * throws a NullPointerException naming the first absent id. On success, all fields stay fixed for
 * the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.R;

public final class ChangeMailAddressBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView changeAddressButtonView;

    public final ConstraintLayout errorMessageLayout;

    public final TextView errorMessageView1;

    public final TextView errorMessageView2;

    public final FrameLayout forgetPasswordLayout;

    public final TextView forgetPasswordView;

    public final ImageView errorIconView;

    public final ProgressBar loadingSpinner;

    /**
     * Each TextInputEditText has a separate TextInputLayout field. bind looks up the two members
     * of each pair separately, so both ids must be present.
     */
    public final TextInputEditText mailAddressEditText;

    public final TextInputLayout mailAddressTextInputLayout;

    public final TextInputEditText passwordEditText;

    public final TextInputLayout passwordTextInputLayout;

    private ChangeMailAddressBinding2(ConstraintLayout rootView, TextView changeAddressButtonView,
            ConstraintLayout errorMessageLayout, TextView errorMessageView1, TextView errorMessageView2,
            FrameLayout forgetPasswordLayout, TextView forgetPasswordView, ImageView errorIconView,
            ProgressBar loadingSpinner, TextInputEditText mailAddressEditText,
            TextInputLayout mailAddressInputLayout, TextInputEditText passwordEditText,
            TextInputLayout passwordInputLayout) {
        this.rootView = rootView;
        this.changeAddressButtonView = changeAddressButtonView;
        this.errorMessageLayout = errorMessageLayout;
        this.errorMessageView1 = errorMessageView1;
        this.errorMessageView2 = errorMessageView2;
        this.forgetPasswordLayout = forgetPasswordLayout;
        this.forgetPasswordView = forgetPasswordView;
        this.errorIconView = errorIconView;
        this.loadingSpinner = loadingSpinner;
        this.mailAddressEditText = mailAddressEditText;
        // The constructor parameters for the two TextInputLayouts are named ...InputLayout, while
        // the fields are ...TextInputLayout. These assignments pair them, so they must stay in
        // step with the call in bind.
        this.mailAddressTextInputLayout = mailAddressInputLayout;
        this.passwordEditText = passwordEditText;
        this.passwordTextInputLayout = passwordInputLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment. The inflated root then gets no layout params from
     * a parent until it is added somewhere.
     */
    public static ChangeMailAddressBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
     * layout params here; the root is added afterwards by addView. Passing attachToParent true
     * with a null parent fails at addView with a NullPointerException.
     */
    public static ChangeMailAddressBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_mail_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root, so a layout lacking any required id throws here. When
        // attachToParent was true, the root is already in parent at that point.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout; a view of another class fails at the cast, after all
     * twelve lookups have succeeded.
     */
    public static ChangeMailAddressBinding2 bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The order of the lookups decides which id is reported when several are missing: the
            // earliest one in this sequence wins.
            id = R.id.change_address_button_text_view;
            TextView changeAddressButtonView = ViewBindings.findChildViewById(rootView, id);
            if (changeAddressButtonView == null) {
                break missingId;
            }

            id = R.id.error_message_layout;
            ConstraintLayout errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageLayout == null) {
                break missingId;
            }

            id = R.id.error_message_text_view_1;
            TextView errorMessageView1 = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageView1 == null) {
                break missingId;
            }

            id = R.id.error_message_text_view_2;
            TextView errorMessageView2 = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageView2 == null) {
                break missingId;
            }

            id = R.id.forget_password_layout;
            FrameLayout forgetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordLayout == null) {
                break missingId;
            }

            id = R.id.forget_password_text_view;
            TextView forgetPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordView == null) {
                break missingId;
            }

            id = R.id.icon_error_message_image_view;
            ImageView errorIconView = ViewBindings.findChildViewById(rootView, id);
            if (errorIconView == null) {
                break missingId;
            }

            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.mail_address_edit_text;
            TextInputEditText mailAddressEditText = ViewBindings.findChildViewById(rootView, id);
            if (mailAddressEditText == null) {
                break missingId;
            }

            id = R.id.mail_address_text_input_layout;
            TextInputLayout mailAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (mailAddressInputLayout == null) {
                break missingId;
            }

            id = R.id.password_edit_text;
            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.password_text_input_layout;
            TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }

            return new ChangeMailAddressBinding2((ConstraintLayout) rootView, changeAddressButtonView,
                    errorMessageLayout, errorMessageView1, errorMessageView2, forgetPasswordLayout,
                    forgetPasswordView, errorIconView, loadingSpinner, mailAddressEditText, mailAddressInputLayout,
                    passwordEditText, passwordInputLayout);
        }
        // Reached only via a break, with id still holding the failed lookup. For example, if the
        // spinner alone is absent, the message names R.id.loading_spinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
