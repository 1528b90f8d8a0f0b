package app.campaign;

public abstract class DrawableRes {
   /**
    * Drawable resource id passed to the Glide request for the banner image.
    */
   public static final int drawableResId = 2131231287;
}
