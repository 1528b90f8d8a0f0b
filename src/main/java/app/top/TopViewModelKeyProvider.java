package app.top;

/**
 * The Hilt view model key of the top screen's shared view model.
 */
public abstract class TopViewModelKeyProvider implements dagger.internal.Factory {

    public static String viewModelKey() {
        return "tv.every.delishkitchen.ui.top.TopSharedViewModel";
    }
}
