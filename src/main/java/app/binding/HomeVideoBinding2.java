/*
 * Concrete data binding for a six-view home video layout with no bound variables. Its constructor
 * collects the views into an array through mapBindings and hands them to the superclass. It then
 * marks the binding dirty and schedules a rebind. Each rebind only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class HomeVideoBinding2 extends HomeVideoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the array built by mapBindings. For example, current_page goes to
   * slot 4, so bindings[4] is the TextView passed first to the superclass below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.home_video_viewpager, 1);
    sViewsWithIds.put(R.id.fl_play_button, 2);
    sViewsWithIds.put(R.id.play_button, 3);
    sViewsWithIds.put(R.id.current_page, 4);
    sViewsWithIds.put(R.id.total_page, 5);
    sViewsWithIds.put(R.id.more, 6);
  }

  /**
   * A non-zero value means a rebind is pending. The field is read and written only under this
   * object's lock.
   */
  private long mDirtyFlags = -1L;

  private final android.widget.LinearLayout root;

  public HomeVideoBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 is the root and slots 1 to 6 are the ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HomeVideoBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
    );
    // The root comes from slot 0, and the tag the layout placed on it is cleared once it has been
    // mapped.
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);

    // Stores this binding on the root view so data-binding lookups on that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Sets the flag before scheduling, so hasPendingBindings is already true when the rebind runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Every variableId is reported as set, and the value is not stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind; no view property is written here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
