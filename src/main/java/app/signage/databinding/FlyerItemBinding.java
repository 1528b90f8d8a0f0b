/*
 * Wraps a view inflated from item_flyer in a ViewDataBinding subclass. Both inflate overloads
 * build the root and pass it to bind, which attaches the default DataBindingComponent. The
 * description, imageUrl and title setters only store their argument, and setVariable turns down
 * every variable id.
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
 * Data binding for item_flyer.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class FlyerItemBinding extends ViewDataBinding {
  @Nullable
  private Object description;

  @Nullable
  private Object imageUrl;

  @Nullable
  private Object title;

  public FlyerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the number of observable fields the base class tracks, which fits onFieldChange
    // answering false to every change.
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @NonNull
  public static FlyerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and adding the root to it waits for
    // attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_flyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerItemBinding bind(@NonNull View view) {
    return new FlyerItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setDescription(@Nullable Object description) {
    this.description = description;
  }

  @Nullable
  public Object getDescription() {
    return description;
  }

  public void setImageUrl(@Nullable Object imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Nullable
  public Object getImageUrl() {
    return imageUrl;
  }

  public void setTitle(@Nullable Object title) {
    this.title = title;
  }

  @Nullable
  public Object getTitle() {
    return title;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the framework that no variable id belongs to this binding.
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
