/*
 * Binds a ConstraintLayout root that holds two MaterialButtons, a Guideline and a RecyclerView.
 * bind resolves the children in the order button, guideline, list, secondButton, and stops with an
 * exception on the first one missing. The inflate overloads create the view from its layout
 * resource, optionally add it to a parent, and then run bind on the result.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class GuidelineListBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MaterialButton button;
    public final Guideline guideline;
    public final RecyclerView list;
    public final MaterialButton secondButton;

    private GuidelineListBinding(ConstraintLayout root, MaterialButton button, Guideline guideline, RecyclerView list, MaterialButton secondButton) {
        this.root = root;
        this.button = button;
        this.guideline = guideline;
        this.list = list;
        this.secondButton = secondButton;
    }

    /**
     * Every child is required. A missing guideline, for example, leaves id at ViewIds.guideline,
     * so the message names guideline and neither list nor secondButton is searched.
     */
    public static GuidelineListBinding bind(View view) {
        int id = ViewIds.button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = ViewIds.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = ViewIds.secondButton;
                    // secondButton has a distinct id from button, so the two buttons can be
                    // swapped in the layout only by swapping their ids.
                    MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (secondButton != null) {
                        return new GuidelineListBinding((ConstraintLayout) view, button, guideline, list, secondButton);
                    }
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    public static GuidelineListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and attach false, so the root's layout parameters are not applied
        // and the view is not added anywhere.
        return inflate(inflater, null, false);
    }

    public static GuidelineListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The view is added to parent only after inflation, and only when attach is true; that
        // case needs a non-null parent. bind still runs afterwards, so a missing child throws even
        // though the view was already added.
        View v = inflater.inflate(LayoutIds.guidelineList, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }
}
