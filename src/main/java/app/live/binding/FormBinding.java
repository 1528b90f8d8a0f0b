/*
 * Inflates or binds a form layout rooted in a ConstraintLayout and exposes six required children,
 * among them a submit button, a text input layout and two text views. Both inflate overloads end
 * in bind, which checks each id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Inflation always passes false to the inflater and attaches the root by
 * hand. So the container only supplies layout parameters unless attachToRoot is true.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.livechat.IdResources;
import app.livechat.LayoutIds2;

public final class FormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView errorText;

    /**
     * Private, so the only path in is bind, which supplies all six children non-null.
     */
    private FormBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton submitButton,
            @NonNull AppCompatImageView closeIcon,
            @NonNull MaterialCardView card,
            @NonNull TextView hintText,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextView errorText
    ) {
        this.root = root;
        this.submitButton = submitButton;
        this.closeIcon = closeIcon;
        this.card = card;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null container, so the inflated root gets no layout parameters from a parent
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToRoot
    ) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than container; attaching is done separately below.
        View root = inflater.inflate(LayoutIds2.form, container, false);
        // A non-null container is required when attachToRoot is true, since addView is called on
        // it directly.
        if (attachToRoot) {
            container.addView(root);
        }

        // bind runs after addView, so a view with an absent child is reported only after the root
        // has already been added to container.
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View view) {
        // The checks run submit_button, close_icon, form_card, hint_text, input_layout,
        // error_text.
        int id = IdResources.submit_button;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            id = IdResources.close_icon;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (closeIcon != null) {
                id = IdResources.form_card;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                if (card != null) {
                    id = IdResources.hint_text;
                    TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (hintText != null) {
                        id = IdResources.input_layout;
                        // The cast requires input_layout to be a TextInputLayout; any other type
                        // throws ClassCastException instead of the NullPointerException.
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (inputLayout != null) {
                            id = IdResources.error_text;
                            TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (errorText == null) {
                                String missingId = view.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }

                            // The root cast comes last, so a root that is not a ConstraintLayout
                            // fails only after all six children were found.
                            return new FormBinding(
                                    (ConstraintLayout) view,
                                    submitButton,
                                    closeIcon,
                                    card,
                                    hintText,
                                    inputLayout,
                                    errorText
                            );
                        }

                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        String missingId = view.getResources().getResourceName(id);
        // Reached only when submit_button is absent, as every later failure throws at its own
        // nesting level.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
