/*
 * Holds a fixed list of six Settings.System content URIs for music volume keys, built once when
 * the class initializes. The static getter and the Companion getter return that same list
 * instance.
 */
package settings.volume;

import android.net.Uri;
import android.provider.Settings;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VolumeSettings {
    public static final VolumeSettings.Companion Companion = new VolumeSettings.Companion((DefaultConstructorMarker)null);
    /**
     * Each URI comes from its key name alone. They are created when the class is first
     * initialized.
     */
    private static final List<Uri> volumeUris = CollectionsKt.listOf(new Uri[]{Settings.System.getUriFor("volume_music"),
            Settings.System.getUriFor("volume_music_bt_a2dp"), Settings.System.getUriFor("volume_music_earpiece"),
            Settings.System.getUriFor("volume_music_headphone"), Settings.System.getUriFor("volume_music_headset"),
            Settings.System.getUriFor("volume_music_speaker")});

    public static final List<Uri> getVolumeUriList() {
        return volumeUris;
    }

    public static final class Companion {
        /**
         * Untyped view of the same shared list.
         */
        public final List getVolumeUris() {
            return VolumeSettings.getVolumeUriList();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
