/*
 * Maps an inflated row into a two-slot array, keeps slot 0 as the root LinearLayout and passes the
 * image view from slot 1 to the superclass. A single dirty bit tracks pending work.
 * executeBindings clears it without writing to any view, and field changes never request a rebind.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.Id;

public class ImageRowBinding2 extends ImageRowDataBinding  {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	static {
		includedLayouts = null;
		// Index 1 is the slot mapBindings fills with the view carrying the image ID; slot 0 holds
		// the root.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(Id.image, 1);
	}
	@NonNull
	private final LinearLayout header;

	// non-zero while bindings still have to be executed
	private long dirtyFlags = 0xffff_ffff_ffff_ffffL;
	
	@Override
	protected boolean onFieldChange(int id, Object object, int binding) {
		return false;
	}

	public ImageRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Array size 2 covers the root slot plus the one ID-mapped view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
	}
	private ImageRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			);
		this.header = (LinearLayout) bindings[0];
		this.header.setTag(null);
		setRootTag(root);
		// Sets the dirty bit and requests a rebind, so hasPendingBindings reports true until
		// executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
	}

}
