/*
 * Integer string resource ids, one of them read from the app's R class.
 */
package app.zenvodex;

public abstract class StringIds {
   public static final int STRING_FOOD_CREATORS_TITLE = tv.every.delishkitchen.R.string.food_creators_title;

   public static final int max_input_name_fmt = 2132017753;
}
