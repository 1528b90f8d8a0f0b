/*
 * Abstract data binding for a layout with a RecyclerView and a description text that also carries
 * a PortalFreeFeedDto; subclasses implement setFeed, which accepts null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;

public abstract class PortalFreeFeedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Protected so subclasses can store the value given to setFeed; nothing here assigns it, so it
   * starts as null.
   */
  protected PortalFreeFeedDto feed;

  protected PortalFreeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
  }

  public abstract void setFeed(@Nullable PortalFreeFeedDto feed);
}
