/*
 * Holds the integer codes 1, 6 and 7 under numbered names plus three aliases, each equal to one of
 * those codes.
 */
package app.param;

public abstract class PageStates {
   public static final int STATE_1;
   public static final int STATE_6;
   public static final int STATE_7;
   public static final int horizontalVisible;
   public static final int recipe;
   public static final int verticalVisible;

   static {
      STATE_1 = 1;
      STATE_6 = 6;
      STATE_7 = 7;
      // Because these are set in a static block rather than by constant initializers, they are not
      // compile-time constants and cannot serve as switch case labels.
      horizontalVisible = STATE_1;
      recipe = STATE_6;
      verticalVisible = STATE_7;
   }
}
