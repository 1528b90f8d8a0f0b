package app.player;

import androidx.media3.common.m_2;

/**
 * Receives the state object passed on each playback change.
 */
public interface PlaybackListener {
    void onPlaybackChanged(m_2 playbackState);
}
