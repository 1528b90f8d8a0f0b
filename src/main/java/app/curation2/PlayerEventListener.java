package app.curation2;

import androidx.media3.common.Player;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerEventListener implements Player.Listener, AnalyticsListener {

    /**
     * Both player callbacks share this function. Play-when-ready changes pass (value, null) and
     * state changes pass (null, state), so receivers must null-check each argument.
     */
    private Function2<Boolean, Integer, Unit> playbackCallback;

    private Function3 eventCallback;

    //region Player.Listener implementation

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Function2<Boolean, Integer, Unit> function2 = this.playbackCallback;
        if (function2 != null) {
            // The reason is dropped; only playWhenReady is forwarded.
            function2.invoke(Boolean.valueOf(playWhenReady), null);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Function2<Boolean, Integer, Unit> function2 = this.playbackCallback;
        if (function2 != null) {
            function2.invoke(null, Integer.valueOf(state));
        }
    }

    @Override
    public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long l) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(output, "output");
        Function3 function3 = this.eventCallback;
        if (function3 != null) {
            function3.invoke(eventTime, output, Long.valueOf(l));
        }
    }
    //endregion

    public final void setPlaybackCallback(Function2<Boolean, Integer, Unit> callback) {
        // Passing null stops forwarding, and playback events are then ignored.
        this.playbackCallback = callback;
    }
}
