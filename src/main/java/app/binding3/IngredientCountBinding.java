/*
 * Inflates or binds a ConstraintLayout layout and exposes its one required text view. Both inflate
 * overloads end in bind, which does a single lookup and throws if the view is absent, so a
 * returned binding never holds a null field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientCountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView countText;

    private IngredientCountBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView countText) {
        this.root = root;

        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IngredientCountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IngredientCountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Because attachToRoot is false, the inflater returns the new layout root rather than the
        // parent, and the parent only provides layout params; addView below attaches the root on
        // request and needs a non-null viewGroup.
        View root = layoutInflater.inflate(LayoutIds.ingredientCount, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IngredientCountBinding bind(@NonNull View rootView) {
        int id = ViewIds.countText;

        AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (countText != null) {

            return new IngredientCountBinding((ConstraintLayout) rootView, countText);
        }

        // Reached only when countText is missing; getResourceName turns the numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
