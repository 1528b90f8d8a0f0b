package app.param;

import tv.every.delishkitchen.R;

/**
 * Labels of the video playback speeds: the images the speed button shows.
 */
public abstract class PlaybackSpeedLabels {
    public static final int SPEED0_8 = R.drawable.playback_speed_0_8;
    public static final int SPEED1_0 = R.drawable.playback_speed_1_0;
    public static final int SPEED1_3 = R.drawable.playback_speed_1_3;
    public static final int SPEED1_5 = R.drawable.playback_speed_1_5;
}
