/*
 * Estimates playback bitrate for Media3 players by acting as both the BandwidthMeter and the
 * TransferListener of their data sources. For each transfer, onTransferStart, onBytesTransferred
 * and onTransferEnd must arrive in that order. The meter counts open transfers, times the span
 * since the first one opened and adds up the bytes. At each transfer end it either adopts the
 * bitrate of the quality chosen in VideoPrefs, or feeds a weighted sample into a SlidingPercentile
 * and takes its median, clamped to the qualities allowed on the current network. Registered
 * listeners then receive the sample on their own handlers. Every method that touches the counters
 * or listeners is synchronized on the meter.
 */
package app.player2;

import android.content.Context;
import android.os.Handler;

import org.koin.core.Koin;
import app.core.NetworkUtils;
import app.history2.VideoPrefs;
import app.menu.VideoQuality;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import org.koin.core.component.KoinComponent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.upstream.SlidingPercentile;
import org.koin.mp.KoinPlatformTools;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

public final class VideoBandwidthMeter implements BandwidthMeter, TransferListener, KoinComponent {
    public static final Companion Companion = new Companion(null);
    /**
     * Number of transfers started and not yet ended. The start time is set only when this goes
     * from zero to one.
     */
    private int openSourceCount;
    private long transferStartTimeMs;
    private long bytesAccumulated;
    /**
     * Running totals over all transfers, together with sampleBytesTotal below. They are only ever
     * added to, so once either crosses its threshold in onTransferEnd, every later measured sample
     * updates the estimate.
     */
    private long sampleElapsedMs;
    private long sampleBytesTotal;
    private final Context context;
    /**
     * Starting value: the HIGH quality bitrate on Wi-Fi and MIDDLE otherwise, checked once at
     * construction. It only seeds bitrateEstimate.
     */
    private long currentBitrateEstimate;
    private final List<Pair> eventListeners;
    private long bitrateEstimate;
    private int maxWeight;
    private final Clock clock;
    private long networkBitrate;
    private final SlidingPercentile slidingPercentile;
    private final Lazy playerPreferenceLazy;

    public VideoBandwidthMeter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.currentBitrateEstimate = NetworkUtils.INSTANCE.isWifiConnected(context) ? VideoQuality.HIGH.getBitrate() : VideoQuality.MIDDLE.getBitrate();
        this.eventListeners = new ArrayList<>();
        this.bitrateEstimate = this.currentBitrateEstimate;
        this.maxWeight = 2000;
        Clock defaultClock = Clock.DEFAULT;
        Intrinsics.checkNotNullExpressionValue(defaultClock, "DEFAULT");
        this.clock = defaultClock;
        this.networkBitrate = -1L;
        this.slidingPercentile = new SlidingPercentile(this.maxWeight);
        this.playerPreferenceLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new PlayerPreferenceLazyInitializer(this, null, null));
    }

    private final VideoPrefs getPlayerPreference() {
        return (VideoPrefs) this.playerPreferenceLazy.getValue();
    }

    private final void notifyBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        for (Pair pair : this.eventListeners) {
            Handler handler = (Handler) pair.getFirst();
            BandwidthMeter.EventListener listener = (BandwidthMeter.EventListener) pair.getSecond();
            // Each listener is called on its own handler's thread, not on the thread that ended
            // the transfer. The values are captured now, so later changes do not affect a queued
            // call.
            handler.post(() -> dispatchBandwidthSample(listener, elapsedMs, bytes, bitrate));
        }
    }

    private static final void dispatchBandwidthSample(BandwidthMeter.EventListener listener, int elapsedMs, long bytes, long bitrate) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onBandwidthSample(elapsedMs, bytes, bitrate);
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
        // Bytes add up until onTransferEnd, where they are turned into a sample and reset.
        this.bytesAccumulated += (long) bytesTransferred;
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        long preferredBitrate;
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
        // onTransferEnd must follow a matching onTransferStart; ending with no open transfer fails
        // this assertion.
        Assertions.checkState(this.openSourceCount > 0);
        long now = this.clock.elapsedRealtime();
        // This is the time since the first open transfer started, or since the previous end while
        // transfers overlapped. It is cast to int because the listener callback takes an int.
        int elapsedMs = (int) (now - this.transferStartTimeMs);
        this.sampleElapsedMs += elapsedMs;
        this.sampleBytesTotal += this.bytesAccumulated;
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        // The Wi-Fi check picks which stored quality, Wi-Fi or mobile, applies to this transfer.
        if (networkUtils.isWifiConnected(this.context)) {
            preferredBitrate = getPlayerPreference().getWifiVideoQuality().getBitrate();
        } else {
            preferredBitrate = getPlayerPreference().getMobileVideoQuality().getBitrate();
        }
        this.networkBitrate = preferredBitrate;
        // A quality set in the player preferences replaces the measured estimate.
        if (preferredBitrate > -1) {
            this.bitrateEstimate = preferredBitrate;
        } else if (elapsedMs > 0) {
            // Bits per second, computed in integer math before the float conversion. For example,
            // 250,000 bytes in 1000 ms gives 8 * 250000 * 1000 / 1000 = 2,000,000.
            float bitsPerSecond = 8 * this.bytesAccumulated * 1000 / ((long) elapsedMs);
            SlidingPercentile percentile = this.slidingPercentile;
            long totalElapsedMs = this.sampleElapsedMs;
            long totalBytes = this.sampleBytesTotal;
            // The weight is the square root of the bytes, so 1,000,000 bytes counts as 1000;
            // larger transfers count more without dominating.
            percentile.addSample((int) Math.sqrt(this.bytesAccumulated), bitsPerSecond);
            // The median is used only after 2000 ms or 524288 bytes (512 KiB) have been seen in
            // total. Before that, the earlier estimate is kept.
            if (totalElapsedMs >= 2000 || totalBytes >= 524288) {
                long median = (long) this.slidingPercentile.getPercentile(0.5f);
                this.bitrateEstimate = median;
                // Keep the estimate within the qualities allowed on the current network.
                if (networkUtils.isWifiConnected(this.context)) {
                    if (VideoQuality.HIGHEST.getBitrate() < this.bitrateEstimate) {
                        this.bitrateEstimate = VideoQuality.HIGHEST.getBitrate();
                    } else if (VideoQuality.LOW.getBitrate() > this.bitrateEstimate) {
                        this.bitrateEstimate = VideoQuality.LOW.getBitrate();
                    }
                } else if (VideoQuality.HIGH.getBitrate() < this.bitrateEstimate) {
                    this.bitrateEstimate = VideoQuality.HIGH.getBitrate();
                } else if (VideoQuality.LOW.getBitrate() > this.bitrateEstimate) {
                    this.bitrateEstimate = VideoQuality.LOW.getBitrate();
                }
            }
        }
        // Listeners are told even when the preference supplied the estimate or no sample was
        // taken.
        notifyBandwidthSample(elapsedMs, this.bytesAccumulated, this.bitrateEstimate);
        // The start time moves only while other transfers remain open; otherwise onTransferStart
        // sets it at the next open.
        int remaining = this.openSourceCount - 1;
        this.openSourceCount = remaining;
        if (remaining > 0) {
            this.transferStartTimeMs = now;
        }
        // Bytes from all overlapping transfers share this counter, so each end reports everything
        // since the previous end.
        this.bytesAccumulated = 0L;
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
        // Only the first of several overlapping transfers starts the clock; later ones join the
        // running span.
        if (this.openSourceCount == 0) {
            this.transferStartTimeMs = this.clock.elapsedRealtime();
        }
        this.openSourceCount++;
    }

    @Override
    public TransferListener getTransferListener() {
        // The meter itself serves as the transfer listener, so Media3 feeds it the callbacks
        // above.
        return this;
    }

    @Override
    public synchronized void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        // A listener is registered only once.
        for (Pair pair : this.eventListeners) {
            if (Intrinsics.areEqual(pair.getSecond(), eventListener)) {
                return;
            }
        }
        this.eventListeners.add(TuplesKt.to(eventHandler, eventListener));
    }

    @Override
    public synchronized long getBitrateEstimate() {
        // Reports the estimate divided by 0.7 and rounded up, so about 1,400,000 becomes about
        // 2,000,000. Float math can shift the last digits.
        return (long) (float) Math.ceil(this.bitrateEstimate / 0.7f);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    }

    @Override
    public synchronized void removeEventListener(BandwidthMeter.EventListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        // Finds the index of the first pair whose listener equals the argument, or -1, and removes
        // only that entry. An unknown listener changes nothing.
        Iterator<Pair> iterator = this.eventListeners.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(iterator.next().getSecond(), eventListener)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            this.eventListeners.remove(index);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
