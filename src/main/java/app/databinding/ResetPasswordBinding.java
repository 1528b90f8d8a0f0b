package app.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import tv.every.delishkitchen.R;

/**
 * Binding for the reset-password screen's activity layout: its toolbar (bound again by ToolbarBinding) above the
 * containerLayout that holds the screen's fragment.
 */
public final class ResetPasswordBinding implements ViewBinding {
    private final LinearLayout root;

    private ResetPasswordBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ResetPasswordBinding inflate(LayoutInflater inflater) {
        return new ResetPasswordBinding((LinearLayout) inflater.inflate(R.layout.activity_reset_password, null, false));
    }
}
