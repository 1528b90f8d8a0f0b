package util

import android.content.Context

/**
 * Screen facts read from the current configuration.
 */
object ScreenUtils {
    /** A tablet is a screen whose smallest width is at least 600dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600
}
