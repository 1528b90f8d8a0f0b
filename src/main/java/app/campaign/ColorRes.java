package app.campaign;

public abstract class ColorRes {
   /**
    * Colour resource id passed to the refresh spinner's colour scheme.
    */
   public static final int colorResId = 2131099786;
}
