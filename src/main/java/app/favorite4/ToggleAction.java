/*
 * List item carrying a single enabled flag fixed at construction.
 */
package app.favorite4;

import favorite.ListItem;

public final class ToggleAction implements ListItem {
    private final boolean enabled;

    public ToggleAction(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
