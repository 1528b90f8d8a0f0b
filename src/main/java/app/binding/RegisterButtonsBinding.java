/*
 * Data binding for a pair of register buttons, left and right, each a ConstraintLayout with
 * description, lead and single-line text views. The static table gives the eight ids slots 1–8,
 * and mapBindings fills a nine-slot array with the ConstraintLayout root in slot 0. The private
 * constructor passes slots 1–8 in order to MultiLabelBinding. No variables are declared, so
 * executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class RegisterButtonsBinding extends MultiLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.register_button_left, 1);
        sViewsWithIds.put(R.id.register_button_left_desc, 2);
        sViewsWithIds.put(R.id.register_button_left_lead, 3);
        sViewsWithIds.put(R.id.register_button_left_single_line_text, 4);
        sViewsWithIds.put(R.id.register_button_right, 5);
        sViewsWithIds.put(R.id.register_button_right_desc, 6);
        sViewsWithIds.put(R.id.register_button_right_lead, 7);
        sViewsWithIds.put(R.id.register_button_right_single_line_text, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public RegisterButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: eight mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RegisterButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to MultiLabelBinding in plain order 1 through 8: the left button and its three
        // texts, then the right button and its three texts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. invalidateAll sets it and executeBindings clears it, so
                // after construction hasPendingBindings is true exactly between the two calls.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is declined, since the layout binds none.
        return false;
    }
}
