/*
 * Data binding class for a row layout with a LinearLayout root and one RecyclerView,
 * recipe_recycler_row, which is handed to the superclass. It declares no variables or expressions,
 * so its binding cycle only tracks a dirty flag. Construction and invalidateAll set the flag,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

public class RecipeRecyclerRowBinding3 extends RecyclerViewBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recipe_recycler_row, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public RecipeRecyclerRowBinding3(@Nullable DataBindingComponent bindingComponent,        @NonNull View root) {
        // mapBindings fills an array of size 2. Slot 0 is the root container, and slot 1 is the
        // RecyclerView, placed there by the viewsWithIds entry for recipe_recycler_row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private RecipeRecyclerRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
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

    /**
     * Accepts any variableId, ignores the value and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
