/*
 * Inflates or binds a ConstraintLayout row that holds an icon, a guideline, a space, an arrow
 * image, a plain separator view and a label. bind checks the six children in that fixed order
 * inside nested null checks. The first missing child ends the search, and its resource name goes
 * into the exception. Both inflate overloads go through bind, and the constructor receives the
 * views in lookup order, which differs from field declaration order.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View separator;

    @NonNull
    public final Space spacer;

    /**
     * Only bind calls this, passing the views in lookup order: icon, guideline, spacer, arrow,
     * separator, label.
     */
    private IngredientRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconImage,
            @NonNull Guideline guideline,
            @NonNull Space spacer,
            @NonNull AppCompatImageView arrowImage,
            @NonNull View separator,
            @NonNull TextView labelText
    ) {
        this.root = root;

        this.iconImage = iconImage;

        this.guideline = guideline;

        this.spacer = spacer;

        this.arrowImage = arrowImage;

        this.separator = separator;

        this.labelText = labelText;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IngredientRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IngredientRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, the parent, if given, only provides layout params, and the
        // inflater returns the row root itself.
        View root = layoutInflater.inflate(LayoutIds.ingredientRow, viewGroup, false);


        // Attaching here requires a non-null viewGroup; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IngredientRowBinding bind(@NonNull View rootView) {
        // id is reassigned just before every lookup, so at the throw it names the view that
        // returned null. For example, if the icon, guideline and spacer are found but the arrow is
        // not, id is rowArrowImage, and the separator and label are never looked up.
        int id = ViewIds.rowIconImage;

        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ViewIds.rowGuideline;

            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = ViewIds.rowSpacer;

                Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
                if (spacer != null) {
                    id = ViewIds.rowArrowImage;

                    AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (arrowImage != null) {
                        id = ViewIds.rowSeparator;

                        // The separator is kept as a plain View, so no cast can fail here; the
                        // label is cast to TextView next.
                        View separator = ViewBindings.findChildViewById(rootView, id);
                        if (separator != null) {
                            id = ViewIds.rowLabelText;

                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelText != null) {
                                // The root is cast to ConstraintLayout only after all six lookups
                                // succeed.
                                return new IngredientRowBinding((ConstraintLayout) rootView, iconImage, guideline, spacer, arrowImage, separator, labelText);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
