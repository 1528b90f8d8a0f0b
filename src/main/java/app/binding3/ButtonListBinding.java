/*
 * Wraps a layout whose ConstraintLayout root holds a MaterialButton and a RecyclerView, and
 * exposes both as public fields. bind looks up the children in a fixed order and throws on the
 * first one it cannot find. The inflate overloads build the layout from its resource and then pass
 * the result through bind, so both paths end in the same checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ButtonListBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MaterialButton button;
    public final RecyclerView list;

    private ButtonListBinding(ConstraintLayout root, MaterialButton button, RecyclerView list) {
        this.root = root;
        this.button = button;
        this.list = list;
    }

    /**
     * Looks up button first, then list. id is set before each lookup, so on a null result the
     * exception message names the view that was missing. A root that is not a ConstraintLayout
     * fails the cast with ClassCastException.
     */
    public static ButtonListBinding bind(View view) {
        int id = ViewIds.button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (list != null) {
                return new ButtonListBinding((ConstraintLayout) view, button, list);
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    public static ButtonListBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout parameters from, so the
        // root's layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and parent still supplies layout parameters. Passing attach as true with a null parent
        // fails at addView.
        View v = inflater.inflate(LayoutIds.buttonList, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }
}
