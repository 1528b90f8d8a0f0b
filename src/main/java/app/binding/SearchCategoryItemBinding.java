/*
 * Abstract data binding for a search category list item: it holds the image, title, count and
 * divider views plus five bindable values, and leaves their setters to a concrete subclass. The
 * static bind methods ask the data binding library for the binding of the
 * layout_search_category_item layout on the given view and cast it to this type, using the default
 * component when none is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.curation2.CategoryListener;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.search.CategoryDto;

public abstract class SearchCategoryItemBinding extends ViewDataBinding {
  protected Boolean mSelected;

  protected Boolean mChecked;

  protected String mKeyword;

  protected CategoryDto mCategory;

  protected CategoryListener mListener;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  protected SearchCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.countText = countText;
    this.divider = divider;
  }

  public abstract void setCategory(@Nullable CategoryDto category);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setListener(@Nullable CategoryListener listener);

  public abstract void setKeyword(@Nullable String keyword);

  @NonNull
  public static SearchCategoryItemBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one through
    // setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchCategoryItemBinding)bind(component, view, R.layout.layout_search_category_item);
  }
}
