/*
 * Finds the delete_all_button MaterialButton inside a ConstraintLayout root and exposes it next to
 * that root. Instances come only from bind, which throws a NullPointerException naming the missing
 * ID rather than build a binding with a null button.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

public final class DeleteAllBinding implements ViewBinding {
    public final MaterialButton deleteAllButton;
    private final ConstraintLayout rootView;

    private DeleteAllBinding(ConstraintLayout rootView, MaterialButton deleteAllButton) {
        this.rootView = rootView;
        this.deleteAllButton = deleteAllButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be the ConstraintLayout itself, because it is cast to that type once the
     * button has been found.
     */
    public static DeleteAllBinding bind(View rootView) {
        MaterialButton deleteAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.delete_all_button);
        if (deleteAllButton == null) {
            // The resource name replaces the raw integer in the message, so a failure names the
            // view.
            String missingId = rootView.getResources().getResourceName(R.id.delete_all_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DeleteAllBinding((ConstraintLayout) rootView, deleteAllButton);
    }
}
