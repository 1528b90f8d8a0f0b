/*
 * Integer layout resource ids for the food creators activity, fragment and row.
 */
package app.zenvodex;

public abstract class LayoutIds {
   public static final int activity_food_creators = 2131558451;
   public static final int fragment_food_creators = 2131558610;
   public static final int food_creators_item = 2131558935;
}
