package tv.every.delishkitchen.ui.top.menu;

/**
 * Entry point that injects the members of a {@link CustomMealMenuTopFragment}.
 */
public interface CustomMealMenuTopFragmentInjector {
  /**
   * Called once per fragment instance, from injectIfNeeded in the base class.
   */
  void inject(CustomMealMenuTopFragment customMealMenuTopFragment);
}
