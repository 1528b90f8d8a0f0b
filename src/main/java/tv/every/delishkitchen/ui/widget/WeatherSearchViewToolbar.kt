/*
 * A toolbar view that inflates one layout holding a weather panel, a back-arrow icon and a search
 * field, and decides from XML attributes which of the three start visible. The init block reads
 * those attributes into the three flags, then setupSearchView applies them, styles the SearchView
 * and attaches its listeners. Later, setWeather or showDefaultWeather fill the weather panel, and
 * the companion hands the weather and icon layouts to outside code.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import kotterknife.bindView
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.weather.WeatherDto
import tv.every.delishkitchen.util.WeatherIconLoader

class WeatherSearchViewToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val weatherLayout by bindView<LinearLayout>(R.id.weather_layout)
    private val weatherImage by bindView<ImageView>(R.id.weather_image)
    private val temperatureLayout by bindView<LinearLayout>(R.id.temperature_layout)
    private val maxTemperature by bindView<TextView>(R.id.max_temperature)
    private val minTemperature by bindView<TextView>(R.id.min_temperature)
    private val temperatureDefaultText by bindView<TextView>(R.id.default_text)
    private val iconLayout by bindView<LinearLayout>(R.id.icon_layout)
    private val iconImage by bindView<ImageView>(R.id.icon_image)
    private val searchviewLayout by bindView<LinearLayout>(R.id.searchview_layout)
    private val searchview by bindView<SearchView>(R.id.input_searchview)
    /**
     * Assigned only in init from the styled attributes and read by setupSearchView, so they must
     * be set before that call.
     */
    private var weatherLayoutVisible: Boolean
    private var iconLayoutVisible: Boolean
    private var searchviewLayoutVisible: Boolean

    /**
     * Read live from the SearchView each time, not stored.
     */
    val hasSearchFocus: Boolean
        get() = searchview.hasFocus()

    init {
        // Must run before any bound view is touched, because each bindView lookup finds its child
        // only after this layout is attached to the toolbar.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_toolbar_custom_search_view, this)
        iconImage.setImageResource(R.drawable.abc_ic_ab_back_material)

        // get attributes
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.WeatherSearchViewToolbar
        )
        // When an attribute is absent, the weather and search sections are shown and the icon
        // section is hidden.
        weatherLayoutVisible =
            attributes.getBoolean(R.styleable.WeatherSearchViewToolbar_weatherLayoutVisible, true)
        iconLayoutVisible =
            attributes.getBoolean(R.styleable.WeatherSearchViewToolbar_iconLayoutVisible, false)
        searchviewLayoutVisible =
            attributes.getBoolean(R.styleable.WeatherSearchViewToolbar_searchviewLayoutVisible, true)
        // All reads happen before recycle, since the typed array may not be used afterwards.
        attributes.recycle()
        // Placed after the three flags are assigned because setupSearchView reads them.
        setupSearchView()
    }

    fun showDefaultWeather() {
        // weather icon の表示
        temperatureLayout.visibility = GONE
        temperatureDefaultText.visibility = VISIBLE
        // Always uses the fixed name "ic_w100"; a null result hides the image rather than leaving
        // a stale drawable.
        val descriptionIcon =
            WeatherIconLoader.loadIcon(context, String.format("ic_w%s", 100))
        if (descriptionIcon != null) {
            weatherImage.visibility = VISIBLE
            weatherImage.setImageDrawable(descriptionIcon)
        } else {
            weatherImage.visibility = GONE
        }
    }

    fun showWeatherOnly() {
        weatherLayout.visibility = VISIBLE
        iconLayout.visibility = GONE
    }

    /**
     * Forces the weather panel on and the icon off whatever the XML flags said; for example, a
     * weatherId of 200 asks the loader for "ic_w200".
     */
    fun setWeather(data: WeatherDto) {
        // weather icon の表示
        temperatureLayout.visibility = VISIBLE
        temperatureDefaultText.visibility = GONE
        weatherLayout.visibility = VISIBLE
        iconLayout.visibility = GONE
        val descriptionIcon =
            WeatherIconLoader.loadIcon(context, String.format("ic_w%s", data.weatherId))
        if (descriptionIcon != null) {
            weatherImage.visibility = VISIBLE
            weatherImage.setImageDrawable(descriptionIcon)
        } else {
            weatherImage.visibility = GONE
        }
        // Both values go through the same format string, so they display alike.
        maxTemperature.text =
            context.getString(R.string.weather_temperature_format_list, data.maxTemperature)
        minTemperature.text =
            context.getString(R.string.weather_temperature_format_list, data.minTemperature)
    }

    /**
     * Public, so calling it again resets every section to the XML flags, shows the temperature
     * layout again and replaces all listeners.
     */
    fun setupSearchView() {
        weatherLayout.visibility = if (weatherLayoutVisible) VISIBLE else GONE
        iconLayout.visibility = if (iconLayoutVisible) VISIBLE else GONE
        searchviewLayout.visibility = if (searchviewLayoutVisible) VISIBLE else GONE
        temperatureLayout.visibility = VISIBLE
        temperatureDefaultText.visibility = GONE
        // A non-iconified field stays expanded, and the maximum width lets it fill the available
        // space.
        searchview.setIconifiedByDefault(false)
        searchview.isSubmitButtonEnabled = false
        searchview.queryHint = resources.getString(R.string.search_keyword_hint)
        searchview.maxWidth = Int.MAX_VALUE
        // These ids come from the AppCompat SearchView layout; the non-null assertion throws if a
        // lookup returns null.
        val searchEditFrame = searchview.findViewById<LinearLayout>(R.id.search_edit_frame)!!
        val params = searchEditFrame.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = 0
        searchview.findViewById<View>(R.id.search_plate)!!.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.background_primary
            )
        )
        val searchSrcText =
            searchview.findViewById<AutoCompleteTextView>(R.id.search_src_text)!!
        searchSrcText.setPadding(0, 0, 0, 0)
        // With the submit button disabled, submission comes only from the keyboard action through
        // this listener.
        searchview.setOnQueryTextListener(SearchQueryListener())
        searchview.setOnQueryTextFocusChangeListener(SearchFocusListener(this))
        // Passed as a shared object, while the focus and icon listeners are built with a reference
        // to this toolbar.
        weatherLayout.setOnClickListener(
            WeatherLayoutClickListener
        )
        iconImage.setOnClickListener(IconClickListener(this))
    }

    fun clearSearchFocus() {
        searchview.clearFocus()
    }

    /**
     * With submit set to true, SearchView also reports the text to the query listener as a
     * submission.
     */
    fun setQuery(str: String, submit: Boolean) {
        searchview.setQuery(str, submit)
    }

    companion object {
        /**
         * Lets Java callers use these as static methods; the companion can read the private fields
         * of the instance it is given.
         */
        @JvmStatic
        fun getWeatherLayoutOf(view: WeatherSearchViewToolbar): LinearLayout {
            return view.weatherLayout
        }

        @JvmStatic
        fun getIconLayoutOf(view: WeatherSearchViewToolbar): LinearLayout {
            return view.iconLayout
        }
    }
}
