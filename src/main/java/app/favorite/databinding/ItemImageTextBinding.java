package app.favorite.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Row holder for an icon, a container and two texts. The root and layoutContainer must both be
 * ConstraintLayouts.
 */
public final class ItemImageTextBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final ConstraintLayout layoutContainer;
    private final ConstraintLayout rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    private ItemImageTextBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView,
                                 ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView,
                                 AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.iconImage = appCompatImageView;
        this.layoutContainer = constraintLayout2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    public static ItemImageTextBinding bind(View view) {
        // Lookups run in this order and stop at the first null. id always names the view being
        // looked up.
        int id = ViewIds.iconImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ViewIds.layoutContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                // headerText is stored as titleText and valueText as subtitleText.
                id = ViewIds.headerText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    id = ViewIds.valueText;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView2 != null) {
                        return new ItemImageTextBinding((ConstraintLayout) view, appCompatImageView, constraintLayout,
                                appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        // Reached only on a null lookup, and names the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
