/*
 * Abstract data-binding base holding a RecyclerView, a TextView and a feed variable of type
 * PortalFreeFeedDto. Subclasses supply the views through the protected constructor and implement
 * setFeed, the setter for the protected feed field, which accepts null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;

public abstract class RecipeFeedBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    protected PortalFreeFeedDto feed;

    protected RecipeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public abstract void setFeed(@Nullable PortalFreeFeedDto feed);
}
