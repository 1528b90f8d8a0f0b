/*
 * View binding for a LinearLayout root that holds an icon image and a text label, found by ids
 * from SearchResourceIds. Bind looks up the icon first and then the label. It throws a
 * NullPointerException naming the first id that is missing.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import search.suggest.SearchResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final AppCompatImageView icon;

    public final TextView label;

    private IconLabelBinding(LinearLayout rootView, AppCompatImageView icon, TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IconLabelBinding bind(View rootView) {
        // Holds the id of the last lookup so the error names the view that was missing. For
        // example, if the icon is found but the label is not, the message names searchEmptyId.
        int id;

        id = SearchResourceIds.searchBarId;
        // The cast throws ClassCastException if the view with this id is not an
        // AppCompatImageView.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (icon != null) {
            id = SearchResourceIds.searchEmptyId;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (label != null) {
                // The root must be a LinearLayout, or this cast throws.
                return new IconLabelBinding((LinearLayout) rootView, icon, label);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
