/*
 * Binds a ConstraintLayout row with a text label and a SwitchMaterial toggle. bind checks the
 * label, found under the switchLabel id, before the toggle, and throws naming the first one
 * missing. The single inflate overload creates the view from the switchRow layout and then runs
 * bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SwitchRowBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatTextView label;
    public final SwitchMaterial toggle;

    private SwitchRowBinding(ConstraintLayout root, AppCompatTextView label, SwitchMaterial toggle) {
        this.root = root;
        this.label = label;
        this.toggle = toggle;
    }

    /**
     * The label field uses the switchLabel id, so a missing label is reported as switchLabel. A
     * missing toggle is reported as toggle, and only once the label has been found.
     */
    public static SwitchRowBinding bind(View view) {
        int id = ViewIds.switchLabel;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = ViewIds.toggle;
            SwitchMaterial toggle = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
            if (toggle != null) {
                return new SwitchRowBinding((ConstraintLayout) view, label, toggle);
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // There is no overload without a parent. Callers wanting a detached view pass a null
        // parent with attach false; attach true needs a non-null parent.
        View v = inflater.inflate(LayoutIds.switchRow, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }
}
