/*
 * Abstract binding base that exposes a layout's FrameLayout container and Toolbar as public final
 * fields. Both are set once from views the generated subclass locates and passes to this
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerToolbarBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final Toolbar toolbar;

    protected ContainerToolbarBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = frameLayout;
        this.toolbar = toolbar;
    }
}
