package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Anims {
    public static final int fadeOut = R.anim.fade_out;
}
