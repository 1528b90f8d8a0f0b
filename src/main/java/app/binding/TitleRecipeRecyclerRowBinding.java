/*
 * Data binding class for a row with a ConstraintLayout root and four mapped views: a
 * ConstraintLayout ll_title, a TextView row_title, a LinearLayout more and a RecyclerView
 * recipe_recycler_row. These four go to the superclass constructor, while the root is kept here.
 * With no variables, invalidateAll and executeBindings only set and clear the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class TitleRecipeRecyclerRowBinding extends LayoutHomeFeedRowZenveraRecommendationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ll_title, 1);
        viewsWithIds.put(R.id.row_title, 2);
        viewsWithIds.put(R.id.more, 3);
        viewsWithIds.put(R.id.recipe_recycler_row, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public TitleRecipeRecyclerRowBinding(@Nullable DataBindingComponent bindingComponent,        @NonNull View root) {
        // The array size of 5 covers slot 0, the root, plus slots 1 to 4 from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private TitleRecipeRecyclerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three superclass arguments receive null. The rest take slots 1, 3, 4 and 2, following
        // the superclass's parameter order rather than the slot numbers.
        super(bindingComponent, root, 0
            , null, null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor's View parameter, which shadows the field of the same name
        // reached through this.root in the two lines above.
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
