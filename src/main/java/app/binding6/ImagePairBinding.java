/*
 * Inflates and binds a layout holding two image views. inflate always goes through bind, which
 * needs both images under a ConstraintLayout root.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageTwo;

  private ImagePairBinding(final ConstraintLayout rootView, final AppCompatImageView imageOne,
                         final AppCompatImageView imageTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate method here takes the parent and attach flag directly; with attachToParent
   * true the parent must be non-null.
   */
  public static ImagePairBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                       final boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is done separately so bind runs
    // on the root either way.
    final View root = inflater.inflate(IdResources.imagePair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImagePairBinding bind(final View rootView) {
    int id;
    id = Id.imageOne;
    final AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
    if (imageOne != null) {
      id = Id.imageTwo;
      final AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo != null) {
        return new ImagePairBinding((ConstraintLayout) rootView, imageOne, imageTwo);
      }
    }
    // Names the first missing image. If imageOne is absent, imageTwo is not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
