/*
 * Binds an ingredient DTO's name and servings to two text views inside a LinearLayout. setDto,
 * reached directly or through setVariable, stores the DTO and sets dirty bit 0; invalidateAll sets
 * bit 1, and both request a rebind. executeBindings then takes and clears the flags under a lock
 * and writes both strings, or null when the DTO is null.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingProperties;
import tv.every.delishkitchen.core.model.menu.MenuIngredientDto;

public class MenuIngredientTextBinding extends MenuIngredientBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView servingsText;
    @NonNull
    private final LinearLayout layout;

    /**
     * Accessed only under synchronized (this), and shared between the setters and the binding
     * pass.
     */
    private long dirtyFlags;

    public MenuIngredientTextBinding(DataBindingComponent component, View root) {
        this(
                component,
                root,
                ViewDataBinding.mapBindings(
                        component,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private MenuIngredientTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);

        // invalidateAll at the end of the constructor replaces this with 2, so the first pass
        // always writes the views.
        dirtyFlags = -1L;

        Object object = bindings[0];
        LinearLayout linearLayout = (LinearLayout) object;
        layout = linearLayout;
        layout.setTag(null);

        TextView nameText = (TextView) bindings[1];
        this.nameText = nameText;
        this.nameText.setTag(null);

        TextView servingsText = (TextView) bindings[2];
        this.servingsText = servingsText;
        this.servingsText.setTag(null);

        super.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setDto(@Nullable MenuIngredientDto dto) {
        this.dto = dto;

        synchronized (this) {
            // OR keeps a pending invalidate bit. For example, right after construction the flags
            // are 2, and setDto makes them 3, so one pass handles both.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingProperties.all);

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Because the flags are cleared inside the lock, a setter running after this point
            // re-marks them and triggers another pass.
            this.dirtyFlags = 0L;
        }

        MenuIngredientDto menuIngredientDto = dto;
        String servings;
        String name;

        // bit 0: dto changed, bit 1: everything invalidated
        long flags = dirtyFlags & 3L;
        // With no dirty bit or no DTO, both strings are null; they are written to the views only
        // when flags is non-zero.
        if (flags != 0L && menuIngredientDto != null) {
            servings = menuIngredientDto.getServings();
            name = menuIngredientDto.getName();
        } else {
            servings = null;
            name = null;
        }

        if (flags != 0L) {
            app.bindingadapter.TextBindingAdapter
                    .setText(
                this.nameText,
                name
        );

            app.bindingadapter.TextBindingAdapter
                    .setText(
                this.servingsText,
                servings
        );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops bit 0, which does not change the result, because
            // executeBindings treats bit 1 the same as bit 0.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable ID returns false, which tells the caller this layout does not declare
        // that variable.
        if (BindingProperties.all == variableId) {
            setDto((MenuIngredientDto) variable);
            return true;
        }
        return false;
    }
}
