/*
 * Concrete data binding for a home video row: it maps seven views of the inflated tree into an
 * array, hands six of them to the HomeVideoBinding superclass and keeps the root LinearLayout for
 * itself. It declares no bindable variables, so setVariable rejects every id and executeBindings
 * only clears the dirty flag. The flag starts with all bits set, invalidateAll sets it to a single
 * bit, executeBindings sets it to zero, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import tv.every.delishkitchen.R;

public class HomeVideoBinding3 extends HomeVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the bindings array; slot 0 holds the root
        // layout read in the constructor, which is why the array size passed to mapBindings is 7.
        sViewsWithIds.put(R.id.home_video_viewpager, 1);
        sViewsWithIds.put(R.id.fl_play_button, 2);
        sViewsWithIds.put(R.id.play_button, 3);
        sViewsWithIds.put(R.id.current_page, 4);
        sViewsWithIds.put(R.id.total_page, 5);
        sViewsWithIds.put(R.id.more, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public HomeVideoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeVideoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (FrameLayout) bindings[2]
                , (ViewPager) bindings[1]
                , (LinearLayout) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll marks the binding dirty and requests a rebind, so an executeBindings pass
        // gets scheduled even though it sets nothing on the views.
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
