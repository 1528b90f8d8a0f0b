/*
 * Abstract data-binding base for a portal feed card. It holds the CardView and the feed and
 * handler variables, and leaves the two setters to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.portal.TopPremiumEventListener;
import tv.every.delishkitchen.core.model.premium.PortalFeedDto;

public abstract class PortalFeedItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    protected PortalFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setFeed(@Nullable PortalFeedDto feed);

    public abstract void setHandler(@Nullable TopPremiumEventListener handler);

    /**
     * Both are null until set; they are protected so the subclass can read them when binding.
     */
    @Nullable
    protected PortalFeedDto feed;
    @Nullable
    protected TopPremiumEventListener handler;

}
