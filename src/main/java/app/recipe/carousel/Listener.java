/*
 * A single no-argument callback, onClick, that returns nothing.
 */
package app.recipe.carousel;

public interface Listener {
    void onClick();
}
