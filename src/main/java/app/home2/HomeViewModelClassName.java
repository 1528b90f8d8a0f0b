/*
 * Returns a fixed, fully qualified view model class name for use as a key.
 */
package app.home2;

public abstract class HomeViewModelClassName {
    public static String getClassName() {
        return "tv.every.delishkitchen.ui.top.home.HomeViewModel";
    }
}
