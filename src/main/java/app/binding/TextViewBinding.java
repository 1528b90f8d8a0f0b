/*
 * Wraps a layout whose root is a single TextView; bind only null-checks and casts the view, and
 * getRoot hands it back.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TextViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // Null yields NullPointerException with the message rootView, while another view class
        // fails at the cast.
        if (rootView != null) {
            return new TextViewBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
