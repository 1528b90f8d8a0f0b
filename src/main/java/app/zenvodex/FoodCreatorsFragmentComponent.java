package app.zenvodex;

/**
 * Injection entry point that fills the members of FoodCreatorsFragment; the fragment component
 * implements it.
 */
public interface FoodCreatorsFragmentComponent {
   void inject(FoodCreatorsFragment fragment);
}
