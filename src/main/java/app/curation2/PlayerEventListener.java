/*
 * Adapter that turns Media3 player and analytics events into Kotlin function callbacks.
 * Play-when-ready changes and playback-state changes share one two-argument callback, with the
 * value that did not change passed as null. First-frame rendering goes to a separate
 * three-argument callback. Either callback may be null, in which case the event is dropped.
 */
package app.curation2;

import androidx.media3.common.Player;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerEventListener implements Player.Listener, AnalyticsListener {

    /**
     * Each call carries exactly one non-null argument: the Boolean for a play-when-ready change or
     * the Integer state for a playback-state change.
     */
    private Function2<Boolean, Integer, Unit> playbackCallback;

    private Function3 eventCallback;

    //region Player.Listener implementation

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Function2<Boolean, Integer, Unit> callback = this.playbackCallback;
        if (callback != null) {
            // The reason for the change is not forwarded, so listeners cannot tell user-requested
            // pauses from other causes.
            callback.invoke(Boolean.valueOf(playWhenReady), null);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Function2<Boolean, Integer, Unit> callback = this.playbackCallback;
        if (callback != null) {
            callback.invoke(null, Integer.valueOf(state));
        }
    }

    @Override
    public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(output, "output");
        Function3 callback = this.eventCallback;
        if (callback != null) {
            // Arguments arrive as event time, output, and the render time boxed as a Long.
            callback.invoke(eventTime, output, Long.valueOf(renderTimeMs));
        }
    }
    //endregion

    public final void setPlaybackCallback(Function2<Boolean, Integer, Unit> callback) {
        // Setting null stops playback notifications; the field is read on each event, so a
        // replacement takes effect from the next event.
        this.playbackCallback = callback;
    }
}
