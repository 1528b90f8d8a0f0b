/*
 * Injection method that takes a FoodCreatorsActivity whose members get filled.
 */
package app.zenvodex;

import tv.every.delishkitchen.feature_food_creators.FoodCreatorsActivity;

public interface FoodCreatorsNavigator {
   void inject(FoodCreatorsActivity activity);
}
