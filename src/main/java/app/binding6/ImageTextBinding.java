/*
 * Binds a layout made of an icon, a nested ConstraintLayout and a description text under an
 * already inflated root. bind resolves the three children in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView descriptionText;

    private ImageTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView descriptionText) {
        this.rootView = rootView;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        // id follows each lookup in turn. For example, if the nested layout is missing, the chain
        // ends with id equal to Id.imageTextLayout.
        int id = Id.imageTextIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = Id.imageTextLayout;
            ConstraintLayout contentLayoutView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayoutView != null) {
                id = Id.descriptionText;
                AppCompatTextView descriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (descriptionTextView != null) {
                    // Reached only after all three lookups succeeded.
                    return new ImageTextBinding((ConstraintLayout) view, iconView, contentLayoutView, descriptionTextView);
                }
            }
        }
        // Reports the missing view by its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
