/*
 * Abstract data-binding class for a search scene list item, holding four views as fields plus five
 * layout variables in protected fields. Callers supply a category, two flags, a label and a
 * listener through the abstract setters, which a concrete subclass implements. bind attaches an
 * existing view to that subclass through ViewDataBinding with the layout_search_scene_item id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.search.CategoryDto;
import app.curation2.CategoryListener;

public abstract class LayoutSearchSceneItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  protected CategoryDto mCategory;

  /**
   * A boxed Boolean, so null is a third state apart from true and false.
   */
  protected Boolean mFlagOne;

  protected Boolean mFlagTwo;

  protected String mLabel;

  protected CategoryListener mDataItem;

  protected LayoutSearchSceneItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, AppCompatTextView subtitleText,
      AppCompatTextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setCategory(@Nullable CategoryDto category);

  public abstract void setFlagOne(@Nullable Boolean flagOne);

  public abstract void setFlagTwo(@Nullable Boolean flagTwo);

  public abstract void setLabel(@Nullable String label);

  public abstract void setDataItem(@Nullable CategoryListener dataItem);

  @NonNull
  public static LayoutSearchSceneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchSceneItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for layout_search_scene_item is a subclass of this
    // class.
    return (LayoutSearchSceneItemBinding)bind(component, view, R.layout.layout_search_scene_item);
  }
}
