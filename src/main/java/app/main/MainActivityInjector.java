/*
 * Declares one method that injects a given MainActivity instance.
 */
package app.main;

import tv.every.delishkitchen.ui.main.MainActivity;

public interface MainActivityInjector {
    public void inject(MainActivity activity);
}
