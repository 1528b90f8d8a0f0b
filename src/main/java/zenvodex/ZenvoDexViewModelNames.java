/*
 * Returns the view model's fully qualified class name as a fixed string.
 */
package zenvodex;

public abstract class ZenvoDexViewModelNames {

    public static String getViewModelClassName() {
        return "tv.every.delishkitchen.feature_food_creator.ZenvoDexViewModel";
    }
}
