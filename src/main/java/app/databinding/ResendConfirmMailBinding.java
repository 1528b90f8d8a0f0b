package app.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import tv.every.delishkitchen.R;

/**
 * Binding for the resend-confirmation-mail screen's activity layout: its toolbar (bound again by
 * ToolbarBinding) above the containerLayout that holds the screen's fragment.
 */
public final class ResendConfirmMailBinding implements ViewBinding {
    private final LinearLayout root;

    private ResendConfirmMailBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ResendConfirmMailBinding inflate(LayoutInflater inflater) {
        return new ResendConfirmMailBinding((LinearLayout) inflater.inflate(R.layout.activity_resend_confirm_mail, null, false));
    }
}
