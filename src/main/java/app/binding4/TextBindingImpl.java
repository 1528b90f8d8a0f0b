/*
 * Wires a tap on textView to item.onRefresh. The constructor builds one PositionClickListener with
 * source id 1, and invalidateAll sets bit 0x2, so the first executeBindings attaches it. setItem
 * sets only bit 0x1, which executeBindings never tests, because the listener reads item when
 * tapped. A null item makes taps do nothing.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui2.PositionClickListener;
import app.module.PointExchangeListener;
import app.res2.BrConstants;

public class TextBindingImpl extends TextBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout linearLayout;
  // listeners
  private final View.OnClickListener mCallback3;

  public TextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, both found by tag: 0 is the root LinearLayout and 1 is textView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 1);
    // Runs after the listener exists, so the first pass can attach it.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only one that attaches the click listener.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable PointExchangeListener item) {
    this.item = item;
    synchronized (this) {
      // Setting an item after binding gives flags 0x1, and 0x1 & 0x2 = 0, so no view work is done,
      // yet the next tap sees the new item.
      dirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells observers of this binding that item changed.
    notifyPropertyChanged(BrConstants.item);
    super.requestRebind();
  }

  /**
   * Only one listener feeds this method, so sourceId is not checked.
   */
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    PointExchangeListener item = this.item;


    itemJavaLangObjectNull = (item) != (null);
    // Taps with a null item are ignored.
    if (itemJavaLangObjectNull) {




      item.onRefresh();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only a full invalidate attaches the listener; item changes never reach this branch.
    if ((dirtyFlags & 0x2L) != 0) {

      this.textView.setOnClickListener(mCallback3);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BrConstants.item is accepted; a value of the wrong type fails the cast with
    // ClassCastException.
    if (BrConstants.item == variableId) {
      setItem((PointExchangeListener) variable);
      return true;
    }
    return false;
  }
}
