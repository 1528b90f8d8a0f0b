/*
 * Abstract data-binding base for the linear container layout, with no fields of its own. Its
 * static helpers attach a binding to an existing view, using DataBindingUtil's default component
 * when none is given.
 */
package app.binding.recipe;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.param.ResourceIds2;

public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(
            final Object bindingComponent, final View root, final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutBinding bind(final View view) {

        final Object defaultComponent = DataBindingUtil.getDefaultComponent();

        return bindViewWithComponent(view, defaultComponent);
    }

    public static LayoutBinding bindViewWithComponent(
            final View view, final Object bindingComponent
    ) {

        // The result is cast to LayoutBinding, so the binding created for this layout id must
        // extend this class, as LinearContainerBinding does.
        return (LayoutBinding) ViewDataBinding.bind(
                bindingComponent, view, ResourceIds2.linearContainer
        );
    }

}
