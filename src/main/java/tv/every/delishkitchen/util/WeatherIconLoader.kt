package tv.every.delishkitchen.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The weather icons among the app's drawables, found by name ("ic_w100" for weather 100). */
object WeatherIconLoader {
    /** Null when the app holds no drawable of that name. */
    fun loadIcon(context: Context, name: String): Drawable? {
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }
}
