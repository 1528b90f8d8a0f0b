/*
 * Binds an ingredient DTO to a LinearLayout that shows an image, a name and a servings text.
 * setMenuIngredient, reached directly or through setVariable, stores the DTO, sets dirty bit 0 and
 * requests a rebind; invalidateAll sets bit 1. executeBindings takes and clears the flags under a
 * lock. If either bit is set, it pushes the image URL, name and servings into the views, using
 * null for all three when the DTO is null.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapter.TextBindingAdapter;
import androidx.core.content.ContextCompat;
import app.image.ImageViewExtKt;
import app.res.BindingProperties;
import res.DrawableIds;
import tv.every.delishkitchen.core.model.menu.MenuIngredientDto;

public class MenuIngredientImageBinding extends MenuIngredientBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final AppCompatImageView imageView;
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView servingsText;

    /**
     * Read and written only inside synchronized (this) blocks, so setters on one thread and
     * executeBindings on another see a consistent value.
     */
    private long dirtyFlags;

    public MenuIngredientImageBinding(DataBindingComponent component, View root) {
        this(
                component,
                root,
                ViewDataBinding.mapBindings(
                        component,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private MenuIngredientImageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);

        // invalidateAll at the end of the constructor overwrites this with 2, so the first binding
        // pass always runs.
        dirtyFlags = -1L;

        Object object = bindings[0];
        LinearLayout linearLayout = (LinearLayout) object;
        layout  = linearLayout;
        layout.setTag(null);

        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        this.imageView  = imageView;
        this.imageView.setTag(null);

        TextView nameText = (TextView) bindings[2];
        this.nameText = nameText;
        this.nameText.setTag(null);

        TextView servingsText = (TextView) bindings[3];
        this.servingsText = servingsText;
        this.servingsText.setTag(null);

        // Associates this binding with the root view so it can be retrieved from that view later.
        super.setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this one variable ID is handled; any other ID returns false, which tells the caller
        // this layout has no such variable.
        if (BindingProperties.all == variableId) {
            setMenuIngredient((MenuIngredientDto) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMenuIngredient(@Nullable MenuIngredientDto dto) {
        this.menuIngredient = dto;

        // The dirty bit is set under the lock, so it cannot interleave with executeBindings'
        // read-and-clear.
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingProperties.all);

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observables are registered, so field changes never
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear: a setter that runs after this block sets a fresh bit and
            // requests another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MenuIngredientDto menuIngredient = this.menuIngredient;

        // bit 0: dto changed, bit 1: everything invalidated
        long flags = dirtyFlags & 3L;
        String servings;
        String name;
        // Initialised here because the else branch below assigns only servings and name, and Java
        // needs a definite value before loadImage reads it.
        String imageUrl = null;
        // Example: after construction dirtyFlags is 2, so flags = 2 & 3 = 2, and the views are
        // filled with nulls even though no DTO is set; a later setMenuIngredient gives flags 1.
        if (flags != 0L) {

            if (menuIngredient != null) {
                imageUrl = menuIngredient.getImageUrl();
                name = menuIngredient.getName();
                servings = menuIngredient.getServings();
            } else {
                imageUrl = null;
                servings = null;
                name = null;
            }
        } else {
            servings = null;
            name = null;
        }

        if (flags != 0L) {
            AppCompatImageView imageView = this.imageView;

            // The placeholder drawable is resolved from the image view's own context on each pass
            // and passed to loadImage along with the URL, which may be null.
            ImageViewExtKt
                    .loadImage(
                imageView,
                imageUrl,
                false,
                null,
                null,
                ContextCompat.getDrawable(imageView.getContext(), DrawableIds.placeholder)
        );

            TextBindingAdapter
                    .setText(
                this.nameText,
                name
        );

            TextBindingAdapter
                    .setText(
                this.servingsText,
                servings
        );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still set, that is, between a setter or invalidateAll
            // and the next executeBindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces a pending bit 0, which has no effect on the outcome,
            // because executeBindings treats bit 1 the same as bit 0.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }
}
