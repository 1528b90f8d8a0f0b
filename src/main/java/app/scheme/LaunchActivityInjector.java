/*
 * Declares one method that injects a given LaunchActivity instance.
 */
package app.scheme;

import tv.every.delishkitchen.scheme.LaunchActivity;

public interface LaunchActivityInjector {
    public void inject(LaunchActivity activity);
}
