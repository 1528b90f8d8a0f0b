/*
 * Base for the generated binding of the thick divider item: it holds the divider view and the two
 * visibility flags, and leaves their setters to the concrete subclass.
 */
package app.binding.recipe;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout_thick_divider_item: a divider between spacers shown by the two flags. */
public abstract class SpacerPairBindingBase extends ViewDataBinding {

    public final View divider;

    /**
     * Boxed, so null is a possible value distinct from false.
     */
    protected Boolean verticalVisible;

    protected Boolean horizontalVisible;

    protected SpacerPairBindingBase(Object bindingComponent, View root, int localFieldCount, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
    }

    public abstract void setVerticalVisible(Boolean verticalVisible);

    public abstract void setHorizontalVisible(Boolean horizontalVisible);
}
