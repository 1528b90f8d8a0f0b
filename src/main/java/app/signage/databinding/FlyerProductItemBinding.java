/*
 * Wraps a view inflated from item_flyer_product in a ViewDataBinding subclass. The inflate
 * overloads inflate the root and hand it to bind, which creates a new binding with the default
 * DataBindingComponent on every call. imageUrl, name, price and shopName are plain stored values
 * with getters. Since setVariable accepts no id and executeBindings is empty, these values reach
 * the views only if a caller reads them and sets the views itself.
 */
package app.signage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for item_flyer_product.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class FlyerProductItemBinding extends ViewDataBinding {
  @Nullable
  private Object imageUrl;

  @Nullable
  private Object name;

  @Nullable
  private Object price;

  @Nullable
  private Object shopName;

  public FlyerProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // setRootTag tags the root with this binding, which is how DataBindingUtil finds a binding
    // from its view later.
    setRootTag(root);
  }

  @NonNull
  public static FlyerProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root element of the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flyer_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerProductItemBinding bind(@NonNull View view) {
    return new FlyerProductItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setImageUrl(@Nullable Object imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Nullable
  public Object getImageUrl() {
    return imageUrl;
  }

  public void setName(@Nullable Object name) {
    this.name = name;
  }

  @Nullable
  public Object getName() {
    return name;
  }

  public void setPrice(@Nullable Object price) {
    this.price = price;
  }

  @Nullable
  public Object getPrice() {
    return price;
  }

  public void setShopName(@Nullable Object shopName) {
    this.shopName = shopName;
  }

  @Nullable
  public Object getShopName() {
    return shopName;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    // This only schedules a rebind. With no bindings to run it changes no view, and
    // hasPendingBindings still answers false.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
