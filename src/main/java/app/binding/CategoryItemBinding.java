/*
 * Wraps a LinearLayout together with its category_text TextView, which bind finds once and keeps
 * in a public field. Because the constructor is private, bind is the only way to get an instance.
 * bind throws instead of returning a binding that holds a null child.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class CategoryItemBinding implements ViewBinding {
    public final TextView categoryText;
    private final LinearLayout rootView;

    private CategoryItemBinding(LinearLayout rootView, TextView categoryText) {
        this.rootView = rootView;
        this.categoryText = categoryText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must itself be the LinearLayout, because the final cast is applied to it; the
     * lookup for category_text searches its descendants.
     */
    public static CategoryItemBinding bind(View rootView) {
        TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.category_text);
        if (categoryText == null) {
            // The integer ID is turned into its resource name so that the exception message shows
            // a readable ID.
            String missingId = rootView.getResources().getResourceName(R.id.category_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CategoryItemBinding((LinearLayout) rootView, categoryText);
    }
}
