/*
 * Concrete data binding for a ranking row on the home feed: it maps five views into an array,
 * passes the more link, recycler, title text and title layout to HomeFeedRankingRowBinding, and
 * keeps the root LinearLayout. It binds no variables, so setVariable returns false for every id
 * and executeBindings only clears mDirtyFlags. The constructor leaves the binding dirty and
 * requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

public class RankingRowBinding extends HomeFeedRankingRowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_title_layout, 1);
        sViewsWithIds.put(R.id.row_title, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.ranking_recycler_row, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1L sets every bit, so the binding counts as pending even before the constructor's
     * invalidateAll resets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RankingRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RankingRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        // The superclass takes the views in the order more, recycler, title, title layout, which
        // differs from their slot numbers; swapping two casts would throw a ClassCastException or
        // put a view in the wrong field.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
