package app.favorite.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;

import z2.a_2;
import z2.b_2;

/**
 * Row holder for an icon and a label inside a ConstraintLayout root.
 */
public final class ItemIconTextBinding implements a_2 {
    public final AppCompatImageView iconImage;
    private final ConstraintLayout rootView;
    public final AppCompatTextView textLabel;

    private ItemIconTextBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView,
                                AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.iconImage = appCompatImageView;
        this.textLabel = appCompatTextView;
    }

    public static ItemIconTextBinding bind(View view) {
        // The icon is looked up as itemIcon and the label as itemLabel. id tracks the current
        // lookup.
        int id = ViewIds.itemIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) b_2.a(view, id);
        if (appCompatImageView != null) {
            id = ViewIds.itemLabel;
            AppCompatTextView appCompatTextView = (AppCompatTextView) b_2.a(view, id);
            if (appCompatTextView != null) {
                // Casting the root throws ClassCastException unless it is a ConstraintLayout.
                return new ItemIconTextBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView);
            }
        }
        // Reached only when a lookup returned null, and names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout c() {
        return this.rootView;
    }
}
