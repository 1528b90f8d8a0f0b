/*
 * Turns loading flags into progress events. Each flag is consumed once from its holder, and true
 * or false is posted to the main-thread bus as a show or hide progress event.
 */
package flyer2;

import kotlin.Unit;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import util.once.SingleUseHolder;

final class LoadingStateHandler extends Lambda implements Function1 {
    public static final LoadingStateHandler INSTANCE = new LoadingStateHandler();

    LoadingStateHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        handleLoadingState((SingleUseHolder) obj);
        return Unit.INSTANCE;
    }

    public final void handleLoadingState(SingleUseHolder singleUseHolder) {
        String type;
        if (singleUseHolder != null) {
            // A null holder or an already-taken value posts nothing.
            Boolean loading = (Boolean) singleUseHolder.takeOnce();
            if (loading != null) {
                if (loading.booleanValue()) {
                    type = "SHOW_LOADING_PROGRESS";
                } else {
                    type = "HIDE_LOADING_PROGRESS";
                }
                EventRelay.INSTANCE.getMainThreadBus().post(new FlyerViewerEvent(type));
            }
        }
    }
}
