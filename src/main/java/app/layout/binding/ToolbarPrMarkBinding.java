/*
 * Data binding for a collapsing-toolbar layout that includes a PR mark layout inside its linear
 * layout. It declares no variables, so setVariable rejects every id and executeBindings only
 * clears dirtyFlags. mapBindings locates the views once in the constructor and hands them to
 * CollapsingToolbarBinding. The include is bound in the constructor through PrMarkBinding.bind on
 * the linear layout.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutResIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import curation.feed.FeedViewIds;

import prmark.PrMarkBinding;

public class ToolbarPrMarkBinding extends CollapsingToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsIdMap;

    static {
        // Eight slots: 0 is the coordinator root, 1 the linear layout, 2 the included PR mark, and
        // 3 to 7 the id-mapped views below.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 holds an include tagged include_pr_mark; its binding goes into slot 2
        // and is inflated from LayoutResIds.includePrMark.
        includes.setIncludes(1,
                new String[] {"include_pr_mark"},
                new int[] {2},
                new int[] {LayoutResIds.includePrMark});
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(FeedViewIds.appBarLayout, 3);
        viewsIdMap.put(FeedViewIds.collapsingToolbar, 4);
        viewsIdMap.put(FeedViewIds.imageView, 5);
        viewsIdMap.put(FeedViewIds.toolbar, 6);
        viewsIdMap.put(FeedViewIds.frameLayout, 7);
    }

    /**
     * Only bit 1 is used, set by invalidateAll; the constructor's call replaces the all-ones start
     * value.
     */
    private long dirtyFlags = -1L;

    private final PrMarkBinding prMarkBinding;

    public ToolbarPrMarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ToolbarPrMarkBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked, so onFieldChange has nothing
        // to handle and returns false.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[3],
                (CollapsingToolbarLayout) bindings[4],
                (FrameLayout) bindings[7],
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[1],
                (AppCompatImageView) bindings[5],
                (Toolbar) bindings[6]);
        // Clears the data binding tags on the two tagged views; the other views were found by id.
        this.coordinatorLayout.setTag(null);
        this.linearLayout.setTag(null);
        // The included PR mark is a plain view binding with nothing to execute or invalidate.
        this.prMarkBinding = PrMarkBinding.bind(this.linearLayout);
        setRootTag(root);
        invalidateAll();
    }
}
