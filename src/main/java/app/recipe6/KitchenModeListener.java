/*
 * Callback that a start-kitchen-mode row calls when tapped.
 */
package app.recipe6;

public interface KitchenModeListener {
    void onKitchenModeStart();
}
