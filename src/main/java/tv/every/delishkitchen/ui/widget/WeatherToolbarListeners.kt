package tv.every.delishkitchen.ui.widget

import android.content.Intent
import android.view.View

/** The search toolbar's back icon leaves the search field, which ends the search mode (SearchFocusListener). */
class IconClickListener(private val toolbar: WeatherSearchViewToolbar) : View.OnClickListener {
    override fun onClick(v: View) = toolbar.clearSearchFocus()
}

/** The toolbar's weather opens the week's forecast of the user's area (AreaWeatherActivity). */
object WeatherLayoutClickListener : View.OnClickListener {
    override fun onClick(v: View) =
        v.context.startActivity(Intent().setClassName(v.context, "tv.every.delishkitchen.ui.area.AreaWeatherActivity"))
}
