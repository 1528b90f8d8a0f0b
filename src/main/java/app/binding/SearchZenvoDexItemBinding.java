/*
 * Abstract data binding for an item layout that carries one CategoryListener variable, held in
 * mItem and set through a subclass's setItem. Both bind methods end in ViewDataBinding.bind with
 * layout_search_food_creator_item and cast the result to this type. The one-argument form uses the
 * default binding component.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.curation2.CategoryListener;

import tv.every.delishkitchen.R;

public abstract class SearchZenvoDexItemBinding extends ViewDataBinding {
  protected CategoryListener mItem;

  protected SearchZenvoDexItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CategoryListener item);

  public static SearchZenvoDexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchZenvoDexItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchZenvoDexItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_search_food_creator_item);
  }
}
