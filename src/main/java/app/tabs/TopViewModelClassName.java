/*
 * Holds a fixed, fully qualified view-model class name that TopViewModelProvider returns.
 */
package app.tabs;

public abstract class TopViewModelClassName {

    public static String getClassName() {
        return "tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopViewModel";
    }

}
