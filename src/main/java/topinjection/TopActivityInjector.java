/*
 * Declares one inject method that takes a TopActivity.
 */
package topinjection;

import tv.every.delishkitchen.ui.top.TopActivity;

public interface TopActivityInjector {
    void inject(TopActivity activity);
}
