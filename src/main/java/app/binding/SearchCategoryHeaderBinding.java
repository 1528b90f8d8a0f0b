/*
 * Abstract data-binding holder for the search category header layout that exposes one title
 * TextView. Both bind overloads go through ViewDataBinding.bind with that layout id, and the
 * one-argument form uses DataBindingUtil's default component.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public abstract class SearchCategoryHeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  protected SearchCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
  public static SearchCategoryHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static SearchCategoryHeaderBinding bind(View view, Object component) {
    return (SearchCategoryHeaderBinding)bind(component, view, R.layout.layout_search_category_header);
  }
}
