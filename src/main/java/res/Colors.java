package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Colors {
    public static final int coach_mark_background = R.color.coach_mark_background;
}
