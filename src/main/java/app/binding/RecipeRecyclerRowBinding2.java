/*
 * Row binding for a layout with a title TextView and a RecyclerView under a LinearLayout root. It
 * binds no variables or expressions: setVariable rejects everything, and executeBindings only
 * clears the flag that invalidateAll sets. As a result, hasPendingBindings is true only between an
 * invalidation and the next bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class RecipeRecyclerRowBinding2 extends RecommendationRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the title to slot 1 and the RecyclerView to slot 2; slot 0 is the root, which is
        // read separately into mRoot.
        sViewsWithIds.put(R.id.row_title, 1);
        sViewsWithIds.put(R.id.recipe_recycler_row, 2);
    }

    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public RecipeRecyclerRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 to 2, which the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecipeRecyclerRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the parent constructor's order, RecyclerView before title, which is the
        // reverse of slot order.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, once the root is already held in mRoot.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {

            // With no bound expressions there is nothing to write; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0;

        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
