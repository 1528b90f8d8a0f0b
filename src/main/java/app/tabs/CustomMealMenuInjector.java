/*
 * Hilt injection entry point that fills the fields of a CustomMealMenuTopFragment2.
 */
package app.tabs;

public interface CustomMealMenuInjector {

    void inject(CustomMealMenuTopFragment2 customMealMenuTopFragment2);
}
