/*
 * Abstract data binding for the image_data layout that exposes one ImageView. Both static methods
 * end in ViewDataBinding.bind with that layout id, so instances come from there rather than from
 * direct construction.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import res.R;

public abstract class ImageDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Subclasses pass the root and local field count unchanged to ViewDataBinding and supply the
   * ImageView.
   */
  protected ImageDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Delegates with the default binding component. The result is cast to ImageDataBinding, so
   * R.layout.image_data must yield this type.
   */
  @NonNull
  public static ImageDataBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDataBinding bindWithComponent(@NonNull View view, Object component) {
    return (ImageDataBinding) ViewDataBinding.bind(component, view, R.layout.image_data);
  }
}
