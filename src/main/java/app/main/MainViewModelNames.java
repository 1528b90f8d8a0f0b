/*
 * Supplies a fixed, fully qualified class-name string for MainViewModel.
 */
package app.main;

public abstract class MainViewModelNames {
    public static String MainViewModel() {
        return "tv.every.delishkitchen.ui.main.MainViewModel";
    }
}
