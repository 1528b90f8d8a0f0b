/*
 * Holds the five views of a frame-and-text item, found by id under a ConstraintLayout root. bind
 * looks up the four children one at a time and builds the holder only when all of them are
 * present; otherwise it throws, naming the first id that was not found.
 */
package app.favorite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFrameTextBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final FrameLayout frameContainer;
    private final ConstraintLayout rootView;
    public final AppCompatTextView titleText;
    public final TextView valueText;

    private ItemFrameTextBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
                                 FrameLayout frameContainer, AppCompatTextView titleText, TextView valueText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static ItemFrameTextBinding bind(View view) {
        // id always holds the id most recently looked up, so the exception below names exactly the
        // view that was missing. Example: if headerText is absent, id is headerText and valueText
        // is never searched.
        int id = ViewIds.iconImage;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = ViewIds.layoutContainer;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameContainer != null) {
                id = ViewIds.headerText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ViewIds.valueText;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (valueText != null) {
                        // The root must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException. The field titleText receives the view whose id is
                        // headerText.
                        return new ItemFrameTextBinding((ConstraintLayout) view, iconImage,
                                frameContainer, titleText, valueText);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
