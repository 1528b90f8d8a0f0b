/*
 * Binds a layout whose root is a LinearLayout holding seven required child views, two of them
 * AppCompatImageViews and one a MaterialButton. Both inflate overloads produce the root and
 * delegate to bind, which finds each child under that root in a fixed order. It either constructs
 * the binding with all seven or throws a NullPointerException for the first id it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for live_brand_detail.xml.
 */
public final class LiveBrandDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertiserImage;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MaterialButton follow;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final ImageView prMark;

  @NonNull
  public final TextView titleText;

  private LiveBrandDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView advertiserImage, @NonNull AppCompatImageView closeButton, @NonNull TextView countText, @NonNull MaterialButton follow, @NonNull AppCompatImageView menuButton, @NonNull ImageView prMark, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.advertiserImage = advertiserImage;
    this.closeButton = closeButton;
    this.countText = countText;
    this.follow = follow;
    this.menuButton = menuButton;
    this.prMark = prMark;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for layout params. With attachToRoot false the inflater returns the new
    // root, which is what bind must receive.
    View root = inflater.inflate(R.layout.live_brand_detail, parent, false);
    // Callers must pass a non-null parent when attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBrandDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, and id
    // always holds the last id tried. For example, a missing countText after advertiserImage and
    // closeButton were found leaves id at countText.
    missingId: {
      id = R.id.advertiserImage;
      ImageView advertiserImage = ViewBindings.findChildViewById(rootView, id);
      if (advertiserImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.follow;
      MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.menuButton;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.prMark;
      ImageView prMark = ViewBindings.findChildViewById(rootView, id);
      if (prMark == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root; a root of any other type throws ClassCastException after all seven
      // children were found.
      return new LiveBrandDetailBinding((LinearLayout) rootView, advertiserImage, closeButton, countText, follow, menuButton, prMark, titleText);
    }
    // Reached only through break missingId, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
