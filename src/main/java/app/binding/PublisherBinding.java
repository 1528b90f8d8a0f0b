/*
 * Binds a publisher view whose icon and name views are required, while the icon frame and
 * background may be absent. bind searches the optional views first, outside the labeled block, so
 * their absence never reaches the error path. It then checks publisher_icon and publisher_name in
 * order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublisherBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast, so bind accepts a root of any view type.
   */
  private final View rootView;

  /**
   * Holds null when the layout lacks fl_publisher_icon, so callers must check it before use;
   * publisherBackground follows the same rule.
   */
  public final FrameLayout flPublisherIcon;

  public final AppCompatImageView publisherBackground;

  public final AppCompatImageView publisherIcon;

  public final AppCompatTextView publisherName;

  private PublisherBinding(View rootView, FrameLayout flPublisherIcon,
      AppCompatImageView publisherBackground, AppCompatImageView publisherIcon,
      AppCompatTextView publisherName) {
    this.rootView = rootView;
    this.flPublisherIcon = flPublisherIcon;
    this.publisherBackground = publisherBackground;
    this.publisherIcon = publisherIcon;
    this.publisherName = publisherName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PublisherBinding bind(View rootView) {
    // The icon frame and background are optional and may be null.
    FrameLayout flPublisherIcon = ViewBindings.findChildViewById(rootView, R.id.fl_publisher_icon);

    AppCompatImageView publisherBackground = ViewBindings.findChildViewById(rootView, R.id.publisher_background);

    int id;
    missingId: {
      id = R.id.publisher_icon;
      AppCompatImageView publisherIcon = ViewBindings.findChildViewById(rootView, id);
      if (publisherIcon == null) {
        break missingId;
      }

      id = R.id.publisher_name;
      AppCompatTextView publisherName = ViewBindings.findChildViewById(rootView, id);
      if (publisherName == null) {
        break missingId;
      }

      return new PublisherBinding(rootView, flPublisherIcon, publisherBackground, publisherIcon,
          publisherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
