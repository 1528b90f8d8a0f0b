/*
 * Fills a product row from a PointProductsDto and routes clicks to a PointExchangeListener. Each
 * setter stores its value, ORs one dirty bit (count 0x1, item 0x2, pointProducts 0x4) and asks for
 * a rebind; invalidateAll sets only 0x8. executeBindings snapshots and clears the bits, then
 * applies only the groups whose bits are set. Product image, texts and numbers update on mask 0xc,
 * the item count on the container on 0x9, and the two click listeners on 0x8. Clicks reach
 * onItemClick through PositionClickListener, which reads item and pointProducts at click time.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui2.PositionClickListener;
import app.module.PointExchangeListener;
import app.res2.BrConstants;
import app.res2.ViewIds;
import tv.every.delishkitchen.core.model.point.PointProductsDto;

/**
 * Implementing ClickCallback lets both PositionClickListener instances report clicks back here,
 * together with their source id.
 */
public class PointProductsBindingImpl extends PointProductsBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // mainImage is located by id into slot 8; every other view is found by its binding tag.
    sViewsWithIds.put(ViewIds.mainImage, 8);
  }
  // listeners
  private final android.view.View.OnClickListener mCallback1;
  /**
   * mCallback1 (source id 1) is attached to the container and mCallback2 (source id 2) to
   * actionText.
   */
  private final android.view.View.OnClickListener mCallback2;

  public PointProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 is the root container, 1 to 7 are tagged views and 8 is mainImage.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PointProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot mapping for this call: mainImage 8, actionText 7, productImage 1, nameText 2, container
    // 0, priceText 3, moneyUnitText 5, pointText 4, pointUnitText 6.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.actionText.setTag(null);
    this.productImage.setTag(null);
    this.nameText.setTag(null);
    // The container is bindings[0], the root view, so its tag is cleared like the others.
    this.container.setTag(null);
    this.priceText.setTag(null);
    this.moneyUnitText.setTag(null);
    this.pointText.setTag(null);
    this.pointUnitText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Both listeners exist before invalidateAll, so the first executeBindings can attach them; ids
    // 1 and 2 select the case in onItemClick.
    mCallback2 = new PositionClickListener(this, 2);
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
      // Every mask used in executeBindings (0x9, 0xc, 0x8) includes 0x8, so a full invalidate
      // refreshes every group.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setCount(@Nullable Integer count) {
    this.count = count;
    synchronized (this) {
      // setCount alone yields 0x1: 0x1 & 0x9 is nonzero, so the count is reapplied, while 0x1 &
      // 0xc = 0 leaves the product views untouched.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BrConstants.count);
    super.requestRebind();
  }
  @Override
  public void setPointProducts(@Nullable PointProductsDto pointProducts) {
    this.pointProducts = pointProducts;
    synchronized (this) {
      // Bit 0x4 is covered by mask 0xc, so a new DTO rewrites the image and all text views.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BrConstants.pointProducts);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable PointExchangeListener item) {
    this.item = item;
    synchronized (this) {
      // No mask in executeBindings includes 0x2; the listeners read item when clicked, so changing
      // it needs no view update.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BrConstants.item);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // Case 1 comes from the container and case 2 from actionText; both pass the current
    // pointProducts to item.onProductClick.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // pointProducts
        PointProductsDto pointProducts = this.pointProducts;
        // item
        PointExchangeListener item = this.item;


        // With a null item the click is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




          // pointProducts may be null here and is handed to the listener as it is.
          item.onProductClick(pointProducts);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull_1 = false;
        // pointProducts
        PointProductsDto pointProducts_1 = this.pointProducts;
        // item
        PointExchangeListener item_1 = this.item;


        itemJavaLangObjectNull_1 = (item_1) != (null);
        // As in case 1, a null item means the click on actionText does nothing.
        if (itemJavaLangObjectNull_1) {




          item_1.onProductClick(pointProducts_1);
        }
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags under the lock keeps a setter that runs during this pass from
      // being lost: its bit lands in the cleared field and triggers another rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Fields are read once, so all views in this pass use the same count and DTO.
    java.lang.Integer count = this.count;
    PointProductsDto pointProducts = this.pointProducts;
    // These defaults stay in place when pointProducts is null, so its texts are set to null and
    // the numbers to 0.
    int countUnboxCount = 0;
    java.lang.String pointProductsMoneyUnit = null;
    java.lang.String pointProductsImageUrl = null;
    int pointProductsMoney = 0;
    int pointProductsPoint = 0;
    java.lang.String pointProductsPointUnit = null;
    java.lang.String pointProductsName = null;

    // Mask 0x9 means count changed or full invalidate; safeUnbox maps a null count to 0.
    if ((dirtyFlags & 0x9L) != 0) {



        // read safeUnbox(count)
        countUnboxCount = ViewDataBinding.safeUnbox(count);
    }
    if ((dirtyFlags & 0xcL) != 0) {



        // When the DTO is null, every getter is skipped and the defaults above remain.
        if (pointProducts != null) {
          // read pointProducts.moneyUnit
          pointProductsMoneyUnit = pointProducts.getMoneyUnit();
          // read pointProducts.imageUrl
          pointProductsImageUrl = pointProducts.getImageUrl();
          // read pointProducts.money
          pointProductsMoney = pointProducts.getMoney();
          // read pointProducts.point
          pointProductsPoint = pointProducts.getPoint();
          // read pointProducts.pointUnit
          pointProductsPointUnit = pointProducts.getPointUnit();
          // read pointProducts.name
          pointProductsName = pointProducts.getName();
        }
    }
    // Only bit 0x8 attaches listeners; it is set only by invalidateAll, since the listeners
    // themselves never change.
    if ((dirtyFlags & 0x8L) != 0) {

      this.actionText.setOnClickListener(mCallback2);
      this.container.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // The image is reloaded on every product or full refresh, even when the URL is null.
      app.image.ImageViewExtKt.loadImage(this.productImage, pointProductsImageUrl, false, null, null, null);
      app.bindingadapter.TextBindingAdapter.setText(this.nameText, pointProductsName);
      app.image.NumberTextViewKt.setNumberText(this.priceText, pointProductsMoney);
      app.bindingadapter.TextBindingAdapter.setText(this.moneyUnitText, pointProductsMoneyUnit);
      app.image.NumberTextViewKt.setNumberText(this.pointText, pointProductsPoint);
      app.bindingadapter.TextBindingAdapter.setText(this.pointUnitText, pointProductsPointUnit);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // After the constructor's invalidateAll (flags 0x8), this receives 0 if setCount was never
      // called.
      app.module.PointBindingAdapters.setItemCount(this.container, countUnboxCount);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): count
      flag 1 (0x2L): item
      flag 2 (0x4L): pointProducts
      flag 3 (0x8L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Each known id calls its setter and returns true, and unknown ids return false; a value of
    // the wrong type fails the cast.
    if (BrConstants.count == variableId) {
      setCount((Integer) variable);
    } else if (BrConstants.item == variableId) {
      setItem((PointExchangeListener) variable);
    } else if (BrConstants.pointProducts == variableId) {
      setPointProducts((PointProductsDto) variable);
    } else {
      return false;
    }
    return true;
  }
}
