/*
 * Binds the item layout. inflate creates the view tree and bind finds two ImageViews and two
 * TextViews by id, stores them in final fields with the LinearLayout root, and returns the result.
 * The first child that cannot be found ends binding with a NullPointerException naming its id.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for item.xml.
 */
public final class ItemBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout must use that as its root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailImageView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which passes four views already checked for null.
   */
  private ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView detailImageView, @NonNull TextView detailView, @NonNull ImageView infoImageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.detailImageView = detailImageView;
    this.detailView = detailView;
    this.infoImageView = infoImageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false so that this call returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.item, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error after the block names the view that was
    // missing.
    int id;
    // A failed lookup breaks out here; the views are tried in the order detailImageView,
    // detailView, infoImageView, titleView.
    missingId: {
      id = R.id.detailImageView;
      ImageView detailImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailImageView == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemBinding((LinearLayout) rootView, detailImageView, detailView, infoImageView, titleView);
    }
    // For example, if only infoImageView is missing, the first two lookups succeed, id is left as
    // R.id.infoImageView, and the message ends in id/infoImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
