/*
 * Stores video playback preferences in the same "common" file as CommonPrefs: inline play and mute
 * flags, quality per network type and the home video setting. Quality is saved as a bitrate and
 * mapped back to VideoQuality through fromBitrate. The home setting is saved as an int and mapped
 * back through NotificationSetting.fromValue. canPlayVideoInline combines that setting with the
 * current Wi-Fi state.
 */
package app.history2;

import app.menu.NotificationSetting;
import app.menu.VideoQuality;

import android.content.Context;

import app.core.NetworkUtils;

import util.ScreenUtils;

public final class VideoPrefs extends BasePrefs {
    public static final Companion Companion = new Companion();

    public VideoPrefs(Context context) {
        super(context, "common", 0);
    }

    public final void setInlinePlaying(boolean enabled) {
        putBoolean("common.inline.playing.flag", enabled);
    }

    public final boolean isInlinePlaying() {
        return getBoolean("common.inline.playing.flag", true);
    }

    public final void setInlinePlayingMessageBoxShown(boolean shown) {
        putBoolean("common.inline.playing.message.box.flag", shown);
    }

    public final boolean isInlinePlayingMessageBoxShown(Context context) {
        // Tablets always get false, whatever is stored. On phones an unset flag reads as true.
        if (ScreenUtils.isTablet(context)) {
            return false;
        }
        return getBoolean("common.inline.playing.message.box.flag", true);
    }

    public final void setMuted(boolean muted) {
        putBoolean("common.mute.flag", muted);
    }

    public final boolean isMuted() {
        return getBoolean("common.mute.flag", false);
    }

    public final void setSoundMutedByLaunch(boolean muted) {
        putBoolean("common.sound.mute.by.launch.flag", muted);
    }

    public final boolean isSoundMutedByLaunch() {
        return getBoolean("common.sound.mute.by.launch.flag", false);
    }

    public final void setMobileVideoQuality(VideoQuality videoQuality) {
        // Only the bitrate is persisted, so each VideoQuality needs its own bitrate for
        // fromBitrate to map it back. The getter defaults to the bitrate of AUTO.
        putLong("common.video.quality.setting.mobile", videoQuality.getBitrate());
    }

    public final VideoQuality getMobileVideoQuality() {
        return VideoQuality.companion.fromBitrate(getLong("common.video.quality.setting.mobile", VideoQuality.AUTO.getBitrate()));
    }

    public final void setWifiVideoQuality(VideoQuality videoQuality) {
        putLong("common.video.quality.setting.wifi", videoQuality.getBitrate());
    }

    public final VideoQuality getWifiVideoQuality() {
        return VideoQuality.companion.fromBitrate(getLong("common.video.quality.setting.wifi", VideoQuality.AUTO.getBitrate()));
    }

    public final boolean hasHomeVideoSetting() {
        // -1 serves only to detect an unset key, which separates "never chosen" from an explicit
        // choice; getHomeVideoSetting instead defaults to ON.
        return getInt("common.home.video.setting", -1) != -1;
    }

    public final void setHomeVideoSetting(NotificationSetting notificationSetting) {
        putInt("common.home.video.setting", notificationSetting.getValue());
    }

    public final NotificationSetting getHomeVideoSetting() {
        return NotificationSetting.companion.fromValue(getInt("common.home.video.setting", NotificationSetting.ON.getValue()));
    }

    public final boolean canPlayVideoInline(Context context) {
        // ON always allows inline play, WIFI_ONLY allows it only while NetworkUtils reports Wi-Fi,
        // and any other setting refuses it.
        return getHomeVideoSetting() == NotificationSetting.ON || (getHomeVideoSetting() == NotificationSetting.WIFI_ONLY && NetworkUtils.INSTANCE.isWifiConnected(context));
    }

    public final void setMoviePagingAuto(boolean enabled) {
        // Stored under "movie.auto.paging", without the "common." prefix, in the same file.
        putBoolean("movie.auto.paging", enabled);
    }

    public final boolean isMoviePagingAuto() {
        return getBoolean("movie.auto.paging", false);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
