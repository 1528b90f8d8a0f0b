/*
 * Binding whose whole layout is one LinkedTextView, so the root is the only view and no child
 * lookup is needed. The inflate overloads build it from layout_terms_and_privacy_policy_dialog and
 * pass it to bind, which casts it; a root of another type throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.LinkedTextView;
import androidx.viewbinding.ViewBinding;

public final class TermsAndPrivacyDialogBinding implements ViewBinding {
    @NonNull
    private final LinkedTextView rootView;

    private TermsAndPrivacyDialogBinding(@NonNull LinkedTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinkedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsAndPrivacyDialogBinding bind(@NonNull View rootView) {
        // Checked explicitly because no ID lookup would fail first; a null root gets a
        // NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TermsAndPrivacyDialogBinding((LinkedTextView) rootView);
    }

    @NonNull
    public static TermsAndPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsAndPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the LinkedTextView itself. When attachToParent
        // is true, parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.layout_terms_and_privacy_policy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
