/*
 * On each resume the week's forecast is requested off the main thread. The reply fills the row
 * list through show and, when it has data, the city name is posted on the event bus. The
 * subscription lives only from onResume to onPause, because onPause clears it: a reply that comes
 * after leaving is dropped, and the next resume asks again.
 */
package tv.every.delishkitchen.ui.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config.BaseActivity
import app.event.EventRelay
import app.event.StringBusEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.WeatherApi
import tv.every.delishkitchen.constant.ActionConstants
import tv.every.delishkitchen.core.model.weather.WeatherDto

/**
 * The week's forecast for the user's area, one row a day; the city goes to the host's title as an AREA_WEATHER
 * event. Loaded on each resume, so an area set in the settings shows on return.
 */
class WeatherFragment : Fragment() {

    companion object {
        /**
         * The term passed to the weather API; only the week term is asked for.
         */
        private const val TERM_TYPE_WEEK = "week"

        fun newInstance() = WeatherFragment()
    }

    private val weatherApi: WeatherApi by inject()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_area_weather, container, false)

    override fun onResume() {
        super.onResume()
        val host = activity as? BaseActivity
        host?.showLoading()
        disposables.add(
            weatherApi.get(TERM_TYPE_WEEK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { host?.hideLoading() }
                .subscribe({ response ->
                    val weather = response.body()?.data
                    // Called even with null data, so a missing forecast clears the old rows and
                    // shows the empty message.
                    show(weather)
                    if (weather != null) {
                        // Without data no city event is posted, so the host's title keeps its last
                        // value.
                        EventRelay.bus.post(StringBusEvent(ActionConstants.AREA_WEATHER, weather.cityName))
                    }
                }, { ErrorLogger.logException(it) })
        )
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    /** Without an area (no forecast) the screen says to set one. */
    private fun show(weather: WeatherDto.Weather?) {
        // A reply that arrives after the view is destroyed changes nothing.
        val view = view ?: return
        view.requireViewById<TextView>(R.id.weather_empty).visibility = if (weather == null) View.VISIBLE else View.GONE
        val rows = view.requireViewById<LinearLayout>(R.id.weather_rows)
        // Old rows are removed first, so each resume rebuilds the list instead of adding to it.
        rows.removeAllViews()
        weather?.weatherForecasts.orEmpty().forEach { day ->
            val row = LayoutInflater.from(rows.context).inflate(R.layout.layout_event_row, rows, false) as TextView
            // Each day fills the row string's placeholders in this order: date, weather, high,
            // low, precipitation.
            row.text = getString(
                R.string.weather_forecast_row, day.date, day.weather, day.maxTemperature, day.minTemperature,
                day.precipitation
            )
            rows.addView(row)
        }
    }
}
