/*
 * Forwards two event types from an Otto bus to EventHub as BusEvent subclasses: the singleton
 * relay subscribes on bus and reposts a FavBusEvent or ShoppingItemInListStateBusEvent only when
 * its type string matches a fixed tag. MainThreadEventBus delivers synchronously on the main
 * looper and otherwise queues the post there. The relay registers only with bus.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Subscribe;
import com.squareup.otto.Bus;

import kotlin.jvm.internal.Intrinsics;

public final class EventRelay {
    public static final EventRelay INSTANCE = new EventRelay();
    /**
     * Otto's default Bus requires the main thread for register and post, hence the thread hops
     * below.
     */
    public static final Bus bus = new Bus();
    public static final MainThreadEventBus mainThreadBus = new MainThreadEventBus();

    // Posts from other threads are handed over to the main thread.
    public static final class MainThreadEventBus extends Bus {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void post(Object event) {
            Intrinsics.checkNotNullParameter(event, "event");
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                super.post(event);
                return;
            }
            // From another thread, post returns at once and subscribers run later on the main
            // looper.
            handler.post(() -> super.post(event));
        }
    }

    static {
        // The static fields above are initialized first, so bus exists when the relay registers.
        INSTANCE.registerSelf();
    }

    private EventRelay() {
    }

    // Registration always happens on the main thread.
    private final void registerSelf() {
        EventRelay relay = this;
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            bus.register(relay);
        } else {
            // Until this runnable runs, the relay misses anything posted to bus.
            new Handler(Looper.getMainLooper()).post(() -> bus.register(relay));
        }
    }

    public final Bus getBus() {
        return bus;
    }

    public final MainThreadEventBus getMainThreadBus() {
        return mainThreadBus;
    }

    @Subscribe
    public final void eventFavoriteStateChanged(FavBusEvent favBusEvent) {
        Intrinsics.checkNotNullParameter(favBusEvent, "ev");
        if (Intrinsics.areEqual(favBusEvent.getType(), "GROBAL_FAV_REGISTER")) {
            EventHub.instance.postEvent(new BusEvent.FavEvent(favBusEvent.getRecipeId(), favBusEvent.isFavorite(), favBusEvent.getTitle()));
        }
    }

    /**
     * Shares the other handler's name; Otto picks subscribers by parameter type.
     */
    @Subscribe
    public final void eventFavoriteStateChanged(ShoppingItemInListStateBusEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        if (Intrinsics.areEqual(ev.getType(), "GROBAL_IN_SHOPPING_LIST_STATE")) {
            EventHub.instance.postEvent(new BusEvent.ShoppingItemInListStateEvent(ev.getRecipeIds(), ev.isInList()));
        }
    }
}
