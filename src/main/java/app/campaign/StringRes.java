/*
 * Holds one integer string resource id as a static constant.
 */
package app.campaign;

public abstract class StringRes {
   public static final int stringResId = 2132018516;
}
