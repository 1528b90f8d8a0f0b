/*
 * An abstract data binding for a layout with a coordinator root, an app bar with a collapsing
 * toolbar, an image, a toolbar, a frame and a linear layout. It only keeps the views handed to its
 * constructor as public final fields. Subclasses such as ToolbarPrMarkBinding locate those views
 * and supply the binding logic.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final FrameLayout frameLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final LinearLayout linearLayout;

    public final AppCompatImageView imageView;

    public final Toolbar toolbar;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks. The view arguments are stored as given, with no null checks.
     */
    protected CollapsingToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                                       AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                       FrameLayout frameLayout,
                                       CoordinatorLayout coordinatorLayout,
                                       LinearLayout linearLayout,
                                       AppCompatImageView appCompatImageView,
                                       Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.frameLayout = frameLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.linearLayout = linearLayout;
        this.imageView = appCompatImageView;
        this.toolbar = toolbar;
    }
}
