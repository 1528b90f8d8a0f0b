/*
 * Binds the one SwitchCompat of a ConstraintLayout row. bind throws NullPointerException with the
 * switch's resource name when the switch is absent, so any returned binding holds a switch.
 */
package app.recipe.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;

/**
 * Holds a single switch inside a ConstraintLayout root. getRoot() returns that root.
 */
public final class ToggleRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SwitchCompat switchView;

    private ToggleRowBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View rootView) {
        int id = R.id.switchView;
        SwitchCompat switchView = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // With a single lookup, the failure is thrown inside the check instead of after a nested
        // chain.
        if (switchView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the switch is found, and a root that is not a
        // ConstraintLayout throws ClassCastException.
        return new ToggleRowBinding((ConstraintLayout) rootView, switchView);
    }
}
