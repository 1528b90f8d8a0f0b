/*
 * Abstract data-binding base for a layout with a titleText TextView and a RecyclerView. Both views
 * are fixed at construction. The feed and freeFeed values are kept in protected fields, and
 * subclasses supply setFeed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.core.model.premium.PortalFeedDto;
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;

public abstract class PortalFeedBinding extends ViewDataBinding {
    protected PortalFeedDto feed;
    protected PortalFreeFeedDto freeFeed;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public abstract void setFeed(PortalFeedDto feed);

    protected PortalFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleText) {
        // _localFieldCount goes unchanged to ViewDataBinding, together with the binding component
        // and the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
