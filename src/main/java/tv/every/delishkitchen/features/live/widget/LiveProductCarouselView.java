/*
 * Shows a horizontal, scrollable row of products and reports a tap on a product to a listener.
 * setProducts stores the list and calls bindProducts. bindProducts builds the layout manager, a
 * Groupie GroupAdapter and one ProductCarouselItem per product, but only while the RecyclerView
 * has no adapter yet. Each item's callback reads the listener at tap time, and the boolean
 * setVisibility shows or hides the whole view and returns the row to its first item.
 */
package tv.every.delishkitchen.features.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import binding.LiveProductCarouselBinding;

import live2.ProductCarouselItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resources.LayoutIds;

import tv.every.delishkitchen.core.model.live.Product;

import com.xwray.groupie.GroupAdapter;

public final class LiveProductCarouselView extends LinearLayout {
    /**
     * Raw List holding the last non-null list given to setProducts; after the first bind it can
     * differ from the items on screen.
     */
    private List products;


    /**
     * Left unset in edit mode, so bindProducts and setVisibility(boolean) throw
     * UninitializedPropertyAccessException on such an instance.
     */
    private LiveProductCarouselBinding binding;


    /**
     * Nullable; product taps do nothing while it is null.
     */
    private LiveProductCarouselListener listener;

    public LiveProductCarouselView(Context context, AttributeSet attributeSet) {
        // Mask 4 swaps defStyleAttr for 0 in the default-arguments constructor; attributeSet
        // passes through.
        this(context, attributeSet, 0, 4, null);
    }

    public LiveProductCarouselView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(LayoutIds.layout_live_product_carousel, this, true);
        } else {
            LiveProductCarouselBinding inflate = LiveProductCarouselBinding.inflate(LayoutInflater.from(context), this, true);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
            this.binding = inflate;
        }
    }

    // Default-arguments constructor: set bits of mask select the defaults for attributeSet (2) and defStyleAttr (4)
    public LiveProductCarouselView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Items are filled only when the RecyclerView has no adapter, which holds just on the first
     * call. Later setProducts calls replace the field but leave the adapter and the shown items as
     * they were.
     */
    private final void bindProducts() {
        LiveProductCarouselBinding liveProductCarouselBinding = this.binding;
        LiveProductCarouselBinding liveProductCarouselBinding2 = null;
        if (liveProductCarouselBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            liveProductCarouselBinding = null;
        }

        if (liveProductCarouselBinding.recyclerView.getAdapter() == null) {

            // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps normal order, so the
            // first product sits at position 0 at the start edge.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
            LiveProductCarouselBinding liveProductCarouselBinding3 = this.binding;
            if (liveProductCarouselBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                liveProductCarouselBinding3 = null;
            }
            liveProductCarouselBinding3.recyclerView.setLayoutManager(linearLayoutManager);
            LiveProductCarouselBinding liveProductCarouselBinding4 = this.binding;
            if (liveProductCarouselBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                liveProductCarouselBinding4 = null;
            }
            // Tells RecyclerView that changes in its content do not change its own size, so item
            // updates need not relayout the RecyclerView itself.
            liveProductCarouselBinding4.recyclerView.setHasFixedSize(true);
            final GroupAdapter adapter = new GroupAdapter();
            LiveProductCarouselBinding liveProductCarouselBinding5 = this.binding;
            if (liveProductCarouselBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                liveProductCarouselBinding2 = liveProductCarouselBinding5;
            }
            liveProductCarouselBinding2.recyclerView.setAdapter(adapter);
            // A null list leaves the new adapter empty; otherwise products are added in list
            // order, one item each.
            List<Product> list = this.products;
            if (list != null) {
                for (Product product : list) {
                    // Each item gets a callback that passes the tapped Product on to the listener
                    // current at that moment.
                    adapter.add(new ProductCarouselItem(product, new Function1<Product, Unit>() {
                        @Override
                        public Unit invoke(Product it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            LiveProductCarouselListener listener = LiveProductCarouselView.this.getListener();
                            if (listener != null) {
                                listener.onProductClick(it);
                            }
                            return Unit.INSTANCE;
                        }
                    }));
                }
            }
        }
    }

    public final LiveProductCarouselListener getListener() {
        return this.listener;
    }

    public final List<Product> getProducts() {
        return this.products;
    }
    public final void setListener(LiveProductCarouselListener liveProductCarouselListener) {
        this.listener = liveProductCarouselListener;
    }

    public final void setOnLiveProductCarouselListener(LiveProductCarouselListener liveProductCarouselListener) {
        Intrinsics.checkNotNullParameter(liveProductCarouselListener, "listener");
        this.listener = liveProductCarouselListener;
    }

    /**
     * Null is ignored and keeps the previous list; only the first non-null call changes the
     * displayed items.
     */
    public final void setProducts(List<Product> productList) {
        if (productList != null) {
            this.products = productList;
            bindProducts();
        }
    }

    /**
     * This is an overload, not an override. The inner call resolves to View.setVisibility(int),
     * so it does not recurse.
     */
    public final void setVisibility(boolean visible) {
        // The scroll to position 0 runs whether the view is shown or hidden, so it always
        // reappears at its first product.
        setVisibility(!visible ? View.GONE : View.VISIBLE);
        LiveProductCarouselBinding liveProductCarouselBinding = this.binding;
        if (liveProductCarouselBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            liveProductCarouselBinding = null;
        }
        liveProductCarouselBinding.recyclerView.scrollToPosition(0);
    }

    /**
     * Receives the Product whose carousel item was tapped.
     */
    public interface LiveProductCarouselListener {
        void onProductClick(Product product);
    }
}
