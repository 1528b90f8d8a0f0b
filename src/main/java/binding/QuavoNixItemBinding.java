/*
 * Binds a layout with a LinearLayout root and five required child views: two TextViews, a plain
 * View, an ImageView and a FrameLayout. inflate produces the root and passes it to bind, which
 * looks each child up by id in order. It builds the binding only when all are present; the first
 * missing one ends the search with a NullPointerException carrying its resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for quavo_nix_item_binding.xml.
 */
public final class QuavoNixItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Typed as plain View, so any view class under rateView is accepted and callers must cast for
   * anything more specific.
   */
  @NonNull
  public final View rateView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final FrameLayout thumbnailLayout;

  private QuavoNixItemBinding(@NonNull LinearLayout rootView, @NonNull TextView commentTextView, @NonNull TextView nameTextView, @NonNull View rateView, @NonNull ImageView thumbnailImageView, @NonNull FrameLayout thumbnailLayout) {
    this.rootView = rootView;
    this.commentTextView = commentTextView;
    this.nameTextView = nameTextView;
    this.rateView = rateView;
    this.thumbnailImageView = thumbnailImageView;
    this.thumbnailLayout = thumbnailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavoNixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavoNixItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. parent only contributes layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.quavo_nix_item_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavoNixItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is commentTextView, nameTextView, rateView, thumbnailImageView, thumbnailLayout. With
    // thumbnailImageView missing, id ends at thumbnailImageView and thumbnailLayout is not
    // searched.
    missingId: {
      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rateView;
      // No type check beyond View applies, so any view carrying this id satisfies the lookup.
      View rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.thumbnailLayout;
      FrameLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; other root types throw ClassCastException.
      return new QuavoNixItemBinding((LinearLayout) rootView, commentTextView, nameTextView, rateView, thumbnailImageView, thumbnailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
