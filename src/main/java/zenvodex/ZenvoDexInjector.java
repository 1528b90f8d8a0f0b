package zenvodex;

import tv.every.delishkitchen.feature_food_creator.ZenvoDexActivity;

/**
 * Injects dependencies into a ZenvoDexActivity instance.
 */
public interface ZenvoDexInjector {
    void inject(ZenvoDexActivity zenvoDexActivity);
}
