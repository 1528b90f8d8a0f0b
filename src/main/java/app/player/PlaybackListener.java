/*
 * Callback contract for reporting changed Media3 playback parameters.
 */
package app.player;

import androidx.media3.common.PlaybackParameters;

public interface PlaybackListener {
    void onPlaybackChanged(PlaybackParameters playbackState);
}
