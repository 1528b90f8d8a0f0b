/*
 * Wraps the image confirm layout, rooted at a RoundClipLayout, and exposes its image and two
 * buttons. Both inflate overloads hand the new root to bind, which casts it and lets the private
 * constructor fetch the children.
 */
package app.binding.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.widget.RoundClipLayout;

/**
 * View binding for image_confirm_dialog.xml (ImageConfirmDialog's image with its two buttons).
 */
public final class MealMenuTagAdapter implements ViewBinding {
  @NonNull
  private final RoundClipLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button dismissButton;

  private MealMenuTagAdapter(@NonNull RoundClipLayout rootView) {
    this.rootView = rootView;
    // Children are fetched by findViewById on the root, which searches the root and all of its
    // descendants.
    this.image = rootView.findViewById(R.id.image);
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
    this.dismissButton = rootView.findViewById(R.id.dismissButton);
  }

  @Override
  @NonNull
  public RoundClipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealMenuTagAdapter inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealMenuTagAdapter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealMenuTagAdapter bind(@NonNull View rootView) {
    // The cast requires the root to be a RoundClipLayout; any other view type fails here with a
    // class cast error.
    return new MealMenuTagAdapter((RoundClipLayout) rootView);
  }
}
