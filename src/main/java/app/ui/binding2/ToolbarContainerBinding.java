/*
 * Abstract data-binding base for a layout made of a LinearLayout container, a FrameLayout content
 * frame and a Toolbar, each exposed as a public final field that is set once in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
    /**
     * Subclasses pass the three child views they found in the inflated root, and localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected ToolbarContainerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, FrameLayout contentFrame, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }

    public final LinearLayout container;

    public final FrameLayout contentFrame;

    public final Toolbar toolbar;

}
