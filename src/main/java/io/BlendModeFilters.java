/*
 * One static helper that returns a new BlendModeColorFilter for the given color and blend mode.
 */
package io;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * Convenience functions for creating BlendModeColorFilter.
 */
public abstract class BlendModeFilters {

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

}
