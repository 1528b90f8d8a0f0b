/*
 * Binds a layout whose root view is itself an AppCompatTextView, so no child lookup is needed and
 * the text field is the same object as the root. Callers either use inflate to create the layout
 * or call bind on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import tv.every.delishkitchen.R;

public final class LayoutFlyerRequestTextViewBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView text;

    private LayoutFlyerRequestTextViewBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlyerRequestTextViewBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so a null root is rejected here with the
        // message rootView instead of failing at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an AppCompatTextView throws ClassCastException here.
        AppCompatTextView text = (AppCompatTextView) rootView;
        return new LayoutFlyerRequestTextViewBinding((AppCompatTextView) rootView, text);
    }

    @NonNull
    public static LayoutFlyerRequestTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_flyer_request_textv_view, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
