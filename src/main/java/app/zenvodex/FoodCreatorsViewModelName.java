/*
 * Returns the fully qualified view model class name as a string key.
 */
package app.zenvodex;

public abstract class FoodCreatorsViewModelName {
   public static String lazyClassKeyName() {
      return "tv.every.delishkitchen.feature_food_creators.FoodCreatorsViewModel";
   }
}
