/*
 * Wraps a layout whose root is itself an AppCompatTextView, so bind has no child views to look up
 * and only checks and casts the view it is given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class AppCompatTextViewBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private AppCompatTextViewBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static AppCompatTextViewBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message rootView, while a non-null view
        // of another class fails with ClassCastException at the cast.
        if (rootView != null) {
            return new AppCompatTextViewBinding((AppCompatTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return this.rootView;
    }
}
