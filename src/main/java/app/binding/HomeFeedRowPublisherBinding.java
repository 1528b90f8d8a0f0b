/*
 * Abstract data-binding base for the publisher row of the home feed. It holds six non-null view
 * references that a concrete subclass passes into the constructor. Its static bind methods ask the
 * data-binding runtime to bind an existing root against layout_home_feed_row_publisher.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

public abstract class HomeFeedRowPublisherBinding extends ViewDataBinding {
  @NonNull
  public final TextView followCountText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView publisherImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order (rootLayout comes second), so subclasses must pass
   * views according to this signature.
   */
  protected HomeFeedRowPublisherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView followCountText, ConstraintLayout rootLayout, LinearLayout contentLayout,
      RecyclerView recyclerView, ImageView publisherImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followCountText = followCountText;
    this.contentLayout = contentLayout;
    this.publisherImage = publisherImage;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }


  @NonNull
  public static HomeFeedRowPublisherBinding bind(@NonNull View rootElement,
      Object bindingComponent) {
    // The cast assumes the runtime returns a binding for this layout, so the root must come from
    // layout_home_feed_row_publisher.
    return (HomeFeedRowPublisherBinding)bind(bindingComponent, rootElement, R.layout.layout_home_feed_row_publisher);
  }

  @NonNull
  public static HomeFeedRowPublisherBinding bind(@NonNull View rootElement) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return bind(rootElement, DataBindingUtil.getDefaultComponent());
  }
}
