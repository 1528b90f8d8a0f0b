package app.event;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Subscribe;
import ld.b_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges typed bus events to EventHub. Only events whose type matches the expected tag are
 * forwarded, and all others are dropped.
 */
public final class EventRelay {
    public static final EventRelay INSTANCE = new EventRelay();
    private static final b_2 bus = new b_2();
    private static final MainThreadEventBus mainThreadBus = new MainThreadEventBus();

    // Posts from other threads are handed over to the main thread.
    public static final class MainThreadEventBus extends b_2 {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void i(Object event) {
            Intrinsics.checkNotNullParameter(event, "event");
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                super.i(event);
                return;
            }
            // The event is queued on the main thread, so the caller returns before subscribers
            // run.
            handler.post(() -> super.i(event));
        }
    }

    static {
        // Runs on first class load. From a background thread, registration waits until the main
        // looper runs the post.
        INSTANCE.registerSelf();
    }

    private EventRelay() {
    }

    // Registration always happens on the main thread.
    private final void registerSelf() {
        EventRelay relay = this;
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            bus.j(relay);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> bus.j(relay));
        }
    }

    /**
     * Only this bus has the relay registered, so posts to mainThreadBus are not forwarded by it.
     */
    public final b_2 getBus() {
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

    @Subscribe
    public final void eventFavoriteStateChanged(ShoppingItemInListStateBusEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        if (Intrinsics.areEqual(ev.getType(), "GROBAL_IN_SHOPPING_LIST_STATE")) {
            EventHub.instance.postEvent(new BusEvent.ShoppingItemInListStateEvent(ev.getRecipeIds(), ev.isInList()));
        }
    }
}
