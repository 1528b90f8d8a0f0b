package app.synedex;

public abstract class SyneDexViewModelKey {
    /**
     * The my-recipe tab view model's class name, the key of its Hilt view model factory.
     */
    public static String getViewModelClassName() {
        return "tv.every.delishkitchen.ui.top.myRecipe.SyneDexViewModel";
    }
}
