package util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.content.res.Configuration

/**
 * Screen facts read from the current configuration.
 */
object ScreenUtils {
    /** A tablet is a screen whose smallest width is at least 600dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** Whether fine location may be read. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean = ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /** A large tablet is a screen whose smallest width is at least 720dp. */
    @JvmStatic
    fun isLargeTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 720

    /** Whether the current configuration is landscape. */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Glide options for a banner as wide as the screen, its height following the image's ratio. */
    @JvmStatic
    fun imageOptions(context: Context): com.bumptech.glide.request.RequestOptions =
        com.bumptech.glide.request.RequestOptions().override(screenWidth(context), com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)

    /** The screen's width in pixels. */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Pixels per dp of the current display. */
    @JvmStatic
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    /** Pixels for the given dp on the current display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * getDensity(context)).toInt()

    /** The screen's width in dp. */
    @JvmStatic
    fun getScreenWidthDp(context: Context): Float = context.resources.configuration.screenWidthDp.toFloat()

    /** The screen in a line for the logs: its size in dp and whether it is a tablet, in landscape. */
    @JvmStatic
    fun getScreenInfo(context: Context): String =
        "${context.resources.configuration.screenWidthDp}x${context.resources.configuration.screenHeightDp}dp" +
            (if (isTablet(context)) " tablet" else "") + (if (isLandscape(context)) " landscape" else "")
}
