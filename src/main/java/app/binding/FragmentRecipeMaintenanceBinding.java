/*
 * Exposes the views of the fragment_recipe_maintenance layout: two text views, an icon and a
 * toolbar inside a CoordinatorLayout root. inflate builds the layout, and bind resolves the four
 * children in a fixed order: desc_text, detail_link_text_view, maintenance_icon, then
 * recipe_toolbar. bind throws on the first child that is absent. A returned binding therefore has
 * every field set, and getRoot gives back the CoordinatorLayout cast from the root passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class FragmentRecipeMaintenanceBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView detailLinkTextView;

    @NonNull
    public final AppCompatImageView maintenanceIcon;

    /**
     * Typed as the appcompat Toolbar, so the view with this id must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar recipeToolbar;

    private FragmentRecipeMaintenanceBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView descText, @NonNull TextView detailLinkTextView,
            @NonNull AppCompatImageView maintenanceIcon, @NonNull Toolbar recipeToolbar) {
        this.rootView = rootView;
        this.descText = descText;
        this.detailLinkTextView = detailLinkTextView;
        this.maintenanceIcon = maintenanceIcon;
        this.recipeToolbar = recipeToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first null. For example, a root containing desc_text and
     * detail_link_text_view but not maintenance_icon stops at the third lookup, and the exception
     * names maintenance_icon even if recipe_toolbar is also missing.
     */
    @NonNull
    public static FragmentRecipeMaintenanceBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing
        int id;
        missingId: {
            id = R.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.detail_link_text_view;
            TextView detailLinkTextView = ViewBindings.findChildViewById(rootView, id);
            if (detailLinkTextView == null) {
                break missingId;
            }

            id = R.id.maintenance_icon;
            AppCompatImageView maintenanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (maintenanceIcon == null) {
                break missingId;
            }

            id = R.id.recipe_toolbar;
            Toolbar recipeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (recipeToolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, so a wrong root type surfaces only
            // after all four children are found.
            return new FragmentRecipeMaintenanceBinding((CoordinatorLayout) rootView, descText,
                    detailLinkTextView, maintenanceIcon, recipeToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentRecipeMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecipeMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; whether the root is attached is decided by
        // attachToParent on the next line.
        View root = inflater.inflate(R.layout.fragment_recipe_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
