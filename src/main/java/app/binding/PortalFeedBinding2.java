/*
 * Abstract data-binding base with a RecyclerView and a message TextView. It also holds two feed
 * variables for concrete bindings to read when they rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.core.model.premium.PortalFeedDto;
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;

public abstract class PortalFeedBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView messageText;

  /**
   * Set through setFeed in subclasses; it may be null, as the annotation on setFeed allows.
   */
  protected PortalFeedDto mFeed;

  protected PortalFreeFeedDto mFreeFeed;

  protected PortalFeedBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.messageText = messageText;
  }

  public abstract void setFeed(@Nullable PortalFeedDto feed);
}
