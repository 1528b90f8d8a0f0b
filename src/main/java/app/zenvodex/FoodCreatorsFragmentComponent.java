package app.zenvodex;

/**
 * Injects FoodCreatorsFragment. Called at most once, from BaseHiltFragment.injectIfNeeded.
 */
public interface FoodCreatorsFragmentComponent {
    void inject2(FoodCreatorsFragment fragment);
}
