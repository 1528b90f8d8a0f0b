/*
 * An abstract ViewDataBinding with no views or variables; it passes its arguments straight to the
 * superclass constructor.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
