package audio

import android.media.AudioManager

/** Whether media playback is silent: the music stream is muted or at volume 0. */
fun AudioManager.isMuted(): Boolean =
    isStreamMute(AudioManager.STREAM_MUSIC) || getStreamVolume(AudioManager.STREAM_MUSIC) == 0
