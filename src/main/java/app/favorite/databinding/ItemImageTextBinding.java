package app.favorite.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;

import z2.a_2;
import z2.b_2;

/**
 * Row holder for an icon, a container and two texts. The root and layoutContainer must both be
 * ConstraintLayouts.
 */
public final class ItemImageTextBinding implements a_2 {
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
        AppCompatImageView appCompatImageView = (AppCompatImageView) b_2.a(view, id);
        if (appCompatImageView != null) {
            id = ViewIds.layoutContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) b_2.a(view, id);
            if (constraintLayout != null) {
                // headerText is stored as titleText and valueText as subtitleText.
                id = ViewIds.headerText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) b_2.a(view, id);
                if (appCompatTextView != null) {
                    id = ViewIds.valueText;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) b_2.a(view, id);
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
    public ConstraintLayout c() {
        return this.rootView;
    }
}
