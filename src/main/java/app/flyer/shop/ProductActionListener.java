/*
 * Declares a single argument-free callback for a product action.
 */
package app.flyer.shop;

public interface ProductActionListener {
    void onAction();
}
