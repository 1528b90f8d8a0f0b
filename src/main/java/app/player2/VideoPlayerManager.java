/*
 * Owns one ExoPlayer per string key, created on demand, and shares one VideoBandwidthMeter, one
 * playback speed and the mute setting across all of them. HLS sources built here route their
 * network transfers through that meter and tag the user agent with the key. The home player, under
 * KEY_HOME_VIDEO, is driven by a BehaviorSubject of play-or-pause values. The constructor
 * subscribes to it, so every emitted value, including the initial one, sets that player's
 * playWhenReady. Callers may attach a Releasable to each key, and it is released together with the
 * player in releasePlayer or releaseAllPlayers.
 */
package app.player2;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import app.history2.VideoPrefs;
import app.menu.PlaybackSpeed;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import io.reactivex.subjects.BehaviorSubject;

public final class VideoPlayerManager {
    public static final Companion Companion = new Companion(null);
    private final String appVersion;
    private final VideoBandwidthMeter bandwidthMeter;
    private final Context context;
    /**
     * Seeded with canPlayVideoInline at construction. Through the constructor's subscription,
     * emitting TRUE plays the home player and emitting FALSE pauses it.
     */
    private final BehaviorSubject<Boolean> homePlaybackState;
    private final VideoPrefs playerPreference;
    private final String playerUserAgent;
    /**
     * Called with the new mute flag after every setVolumeMuted.
     */
    private final List<Function1> volumeListeners;
    /**
     * One speed shared by all players. It starts at SPEED1_0 and is changed only by
     * updatePlaybackSpeed.
     */
    private PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED1_0;
    private final HashMap<String, ExoPlayer> playerMap = new HashMap<>();
    /**
     * Releasables keyed like the players. An entry is released only through releasePlayer or
     * releaseAllPlayers.
     */
    private final HashMap<String, Releasable> transferListenerMap = new HashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface Releasable {
        void release();
    }

    private static final void forwardToListener(Function1 listener, Object value) {
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(value);
    }

    private final DataSource.Factory buildDataSourceFactory(String key, boolean useBandwidthMeter) {
        // When requested, the meter is attached to the outer factory as well as the HTTP one; with
        // false, neither reports to it.
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this.context, buildHttpDataSourceFactory(key, useBandwidthMeter)).setTransferListener(useBandwidthMeter ? this.bandwidthMeter : null);
        Intrinsics.checkNotNullExpressionValue(factory, "Factory(context, buildHt\u2026BandwidthMeter else null)");
        return factory;
    }

    private final DefaultHttpDataSource.Factory buildHttpDataSourceFactory(String key, boolean useBandwidthMeter) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Builds the application name passed to Media3's Util.getUserAgent. For example, agent
        // Player, version 1.0 and key KEY_HOME_VIDEO give Player/1.0 KEY_HOME_VIDEO.
        String format = String.format("%s/%s %s", Arrays.copyOf(new Object[]{this.playerUserAgent, this.appVersion, key}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        String userAgent = Util.getUserAgent(this.context, format);
        Intrinsics.checkNotNullExpressionValue(userAgent, "getUserAgent(context, userAgentStr)");
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        factory.setUserAgent(userAgent);
        factory.setTransferListener(useBandwidthMeter ? this.bandwidthMeter : null);
        Intrinsics.checkNotNullExpressionValue(factory, "Factory()\n            .s\u2026BandwidthMeter else null)");
        return factory;
    }

    private final void resumeHomeVideoState() {
        // When the state is already TRUE, this plays the home player directly. Otherwise it emits
        // TRUE and lets the subscription start the player.
        if (Intrinsics.areEqual(this.homePlaybackState.getValue(), Boolean.TRUE)) {
            getOrCreatePlayer("KEY_HOME_VIDEO").setPlayWhenReady(true);
        } else {
            this.homePlaybackState.onNext(Boolean.TRUE);
        }
    }

    public final void addVolumeListener(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.volumeListeners.add(listener);
    }

    public final void applyPlaybackSpeed(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Applies the shared speed without changing it, creating the player for the key if it does
        // not exist yet.
        PlaybackParameters parameters = new PlaybackParameters(this.playbackSpeed.getSpeed());
        getOrCreatePlayer(key).setPlaybackParameters(parameters);
    }

    public final HlsMediaSource createHlsMediaSource(String key, String url) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(url, "url");
        // Always measured by the shared meter, so every HLS stream built here feeds the bitrate
        // estimate.
        HlsMediaSource source = new HlsMediaSource.Factory(buildDataSourceFactory(key, true)).createMediaSource(MediaItem.fromUri(url));
        Intrinsics.checkNotNullExpressionValue(source, "Factory(buildDataSourceF\u2026e(MediaItem.fromUri(url))");
        return source;
    }

    public final BehaviorSubject<Boolean> getHomePlaybackState() {
        return this.homePlaybackState;
    }

    public final ExoPlayer getOrCreatePlayer(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Reuse is decided by containsKey, not by a null check. Only non-null players are ever put
        // into the map, so checkNotNull holds.
        if (this.playerMap.containsKey(key)) {
            ExoPlayer existing = this.playerMap.get(key);
            Intrinsics.checkNotNull(existing);
            return existing;
        }
        // Every new player shares the meter, so each stream's bitrate choice uses the estimate
        // gathered across all players.
        ExoPlayer player = new ExoPlayer.Builder(this.context).setBandwidthMeter(this.bandwidthMeter).build();
        Intrinsics.checkNotNullExpressionValue(player, "Builder(context)\n       \u2026\n                .build()");
        // The recipe inline player starts silent even when sound is on. A later
        // setVolumeMuted(false) still raises it to full volume like any other player.
        if (isVolumeMuted() || Intrinsics.areEqual(key, "KEY_RECIPE_INLINE_VIDEO")) {
            player.setVolume(0.0f);
        }
        this.playerMap.put(key, player);
        // When a new player is created for this key, any Releasable still stored under the key is
        // removed from the map without calling release.
        if (this.transferListenerMap.containsKey(key)) {
            this.transferListenerMap.remove(key);
        }
        return player;
    }

    public final PlaybackSpeed getPlaybackSpeed() {
        return this.playbackSpeed;
    }

    public final boolean isVolumeMuted() {
        return this.playerPreference.isMuted();
    }

    public final void onPageSelected(int position) {
        // Any page after the first unmutes all players; position 0 or below leaves the mute state
        // unchanged.
        if (position > 0) {
            setVolumeMuted(false);
        }
    }

    public final void pauseHomeVideo() {
        // Pauses without emitting on homePlaybackState, so resumeHomeVideoIfEnabled can restart
        // the player while the state is still TRUE. It creates the home player if none exists.
        getOrCreatePlayer("KEY_HOME_VIDEO").setPlayWhenReady(false);
    }

    public final void putTransferListener(String key, Releasable listener) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.transferListenerMap.put(key, listener);
    }

    public final void releaseAllPlayers() {
        // The map is only read during the loop and cleared afterwards, so iterating its key set
        // does not trigger a concurrent modification error.
        for (String key : this.playerMap.keySet()) {
            ExoPlayer player = this.playerMap.get(key);
            if (player != null) {
                player.setPlayWhenReady(false);
                player.setVideoSurface(null);
                player.setVideoTextureView(null);
                player.release();
                if (this.transferListenerMap.containsKey(key)) {
                    Releasable releasable = this.transferListenerMap.get(key);
                    if (releasable != null) {
                        releasable.release();
                    }
                }
            }
        }
        this.playerMap.clear();
        this.transferListenerMap.clear();
    }

    public final void releasePlayer(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An unknown key or a null player returns early, and any Releasable for that key then
        // stays in place.
        if (!this.playerMap.containsKey(key)) {
            return;
        }
        ExoPlayer player = this.playerMap.get(key);
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(false);
        player.setVideoSurface(null);
        player.setVideoTextureView(null);
        player.release();
        this.playerMap.remove(key);
        if (!this.transferListenerMap.containsKey(key)) {
            return;
        }
        Releasable releasable = this.transferListenerMap.get(key);
        if (releasable == null) {
            return;
        }
        releasable.release();
        this.transferListenerMap.remove(key);
    }

    public final void removeVolumeListener(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.volumeListeners.remove(listener);
    }

    public final void resumeHomeVideoIfEnabled() {
        if (Intrinsics.areEqual(this.homePlaybackState.getValue(), Boolean.TRUE)) {
            getOrCreatePlayer("KEY_HOME_VIDEO").setPlayWhenReady(true);
        }
    }

    public final void setVolumeMuted(boolean muted) {
        // The flag is persisted before volumes change, so players created later start muted
        // through isVolumeMuted.
        this.playerPreference.setMuted(muted);
        for (Map.Entry<String, ExoPlayer> entry : this.playerMap.entrySet()) {
            ExoPlayer value = entry.getValue();
            if (muted) {
                value.setVolume(0.0f);
            } else {
                value.setVolume(1.0f);
            }
        }
        for (Function1 function1 : this.volumeListeners) {
            function1.invoke(Boolean.valueOf(muted));
        }
    }

    public final void toggleHomeVideo() {
        // Emits FALSE when the state is currently TRUE. Otherwise resumeHomeVideoState finds the
        // state is not TRUE and emits TRUE.
        if (Intrinsics.areEqual(this.homePlaybackState.getValue(), Boolean.TRUE)) {
            this.homePlaybackState.onNext(Boolean.FALSE);
        } else {
            resumeHomeVideoState();
        }
    }

    public final void toggleVolume() {
        setVolumeMuted(!isVolumeMuted());
    }

    public final void updatePlaybackSpeed(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Advances the shared speed to PlaybackSpeed's next value and applies it only to this
        // key's player. Other existing players keep their old speed until applyPlaybackSpeed is
        // called for them.
        this.playbackSpeed = PlaybackSpeed.companion.next(this.playbackSpeed);
        PlaybackParameters parameters = new PlaybackParameters(this.playbackSpeed.getSpeed());
        getOrCreatePlayer(key).setPlaybackParameters(parameters);
    }

    public VideoPlayerManager(Context context, VideoPrefs playerPreference, String playerUserAgent, String appVersion) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playerPreference, "playerPreference");
        Intrinsics.checkNotNullParameter(playerUserAgent, "playerUserAgent");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.context = context;
        this.playerPreference = playerPreference;
        this.playerUserAgent = playerUserAgent;
        this.appVersion = appVersion;
        // Each manager builds its own meter, so estimates are not shared between managers.
        this.bandwidthMeter = new VideoBandwidthMeter(context);
        BehaviorSubject playbackState = BehaviorSubject.createDefault(playerPreference.canPlayVideoInline(context));
        Intrinsics.checkNotNullExpressionValue(playbackState, "createDefault(playerPref\u2026ce.isShouldPlay(context))");
        this.homePlaybackState = playbackState;
        this.volumeListeners = new ArrayList<>();
        // The subscriber logic: turns each emitted Boolean into setPlayWhenReady on the home
        // player, creating that player on first use.
        final class HomeVideoListener extends Lambda implements Function1 {
            HomeVideoListener() {
                super(1);
            }

            public final void setPlayWhenReady(Boolean playWhenReady) {
                ExoPlayer orCreatePlayer = VideoPlayerManager.this.getOrCreatePlayer("KEY_HOME_VIDEO");
                Intrinsics.checkNotNullExpressionValue(playWhenReady, "it");
                orCreatePlayer.setPlayWhenReady(playWhenReady.booleanValue());
            }

            @Override
            public Object invoke(Object o) {
                setPlayWhenReady((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        Function1 function1 = new HomeVideoListener();
        // A BehaviorSubject hands its current value to a new subscriber at once, so this line
        // already creates the home player. bandwidthMeter and playerPreference must be assigned
        // above it because getOrCreatePlayer reads them.
        this.homePlaybackState.subscribe(value -> forwardToListener(function1, value));
    }
}
