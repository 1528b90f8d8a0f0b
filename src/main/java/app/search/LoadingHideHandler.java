/*
 * Stateless singleton callback that posts a HIDE_LOADING_PROGRESS FlyerViewerEvent to the
 * main-thread bus on each emission. The fragment observes its completion events with it to end the
 * loading indicator.
 */
package app.search;

import kotlin.Unit;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

final class LoadingHideHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadingHideHandler INSTANCE = new LoadingHideHandler();

    LoadingHideHandler() {
        super(1);
    }

    public final void onLoaded(Unit unit) {
        EventRelay.mainThreadBus.post(new FlyerViewerEvent("HIDE_LOADING_PROGRESS"));
    }

    @Override
    public Object invoke(Object unit) {
        onLoaded((Unit) unit);
        return Unit.INSTANCE;
    }
}
