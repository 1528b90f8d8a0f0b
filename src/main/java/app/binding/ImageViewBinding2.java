/*
 * Wraps a layout whose root is itself an AppCompatImageView, so rootView and imageView are the
 * same object and bind does no child lookup.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding2 implements ViewBinding {
  private final AppCompatImageView rootView;

  public final AppCompatImageView imageView;

  private ImageViewBinding2(AppCompatImageView rootView, AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }

  public static ImageViewBinding2 bind(View rootView) {
    // A null root is rejected with a message naming the parameter; a non-null view of another type
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ImageViewBinding2((AppCompatImageView) rootView, imageView);
  }
}
