/*
 * A headless LocationRequestFragment is added under a tag on first creation, and the location
 * button asks it for a fix. The fix comes back as a LocationBusEvent on the Otto bus, which this
 * fragment hears only between onResume and onPause. The postcode route opens its own activity.
 * Reset and the GPS update both go through change, which shows loading, runs the call off the main
 * thread and, on success, passes the response to a callback that writes the current-area text.
 */
package tv.every.delishkitchen.ui.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import app.config.BaseActivity
import app.event.EventRelay
import app.event.LocationBusEvent
import app.listing.LocationRequestFragment
import com.squareup.otto.Subscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import retrofit2.Response
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.UserApi
import tv.every.delishkitchen.core.model.user.PutUserAreaGps

/**
 * The weather area: set from a postcode (the postcode screen), from the current place (the location request's fix),
 * or reset; the area the server keeps after a change is shown.
 */
class SettingFragment : Fragment() {

    companion object {
        private const val LOCATION_FRAGMENT = "area_location_request"

        fun newInstance() = SettingFragment()
    }

    private val userApi: UserApi by inject()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_area_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Added on first creation only. After a recreation the child manager restores the tagged
        // fragment, and adding it again would leave two under one tag.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(LocationRequestFragment.Companion.newInstance(), LOCATION_FRAGMENT)
                .commitNow()
        }
        view.requireViewById<View>(R.id.area_by_postal).setOnClickListener {
            startActivity(AreaSearchPostalActivity.newIntent(it.context))
        }
        // Needs the tagged child added in onViewCreated to exist when the button is tapped.
        view.requireViewById<View>(R.id.area_by_location).setOnClickListener {
            (childFragmentManager.findFragmentByTag(LOCATION_FRAGMENT) as LocationRequestFragment).showProgressDialog()
        }
        view.requireViewById<View>(R.id.area_reset).setOnClickListener {
            // After a reset the no-area text is shown without reading the reply body.
            change(userApi.reset()) { setCurrent(null) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so a fix that arrives while paused is not handled here.
        EventRelay.bus.register(this)
    }

    override fun onPause() {
        EventRelay.bus.unregister(this)
        super.onPause()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    @Subscribe
    fun onLocation(event: LocationBusEvent) {
        // Any other event type from the location request, such as a failure, is ignored.
        if (event.type != "SUCCESS_GET_LOCATION") return
        val location = event.currentLocation
        // Coordinates are narrowed from Double to Float for the request body. The city comes from
        // the reply, and a reply without one shows the no-area text.
        change(userApi.updateByGps(PutUserAreaGps(location.latitude.toFloat(), location.longitude.toFloat()))) {
            setCurrent(it.body()?.data?.userAddress?.cityName)
        }
    }

    /**
     * Used by both reset and the GPS update. A non-2xx reply shows a snackbar and keeps the old
     * text, a thrown error is only logged, and done runs on the main thread only for a successful
     * reply.
     */
    private fun <T> change(request: Observable<Response<T>>, done: (Response<T>) -> Unit) {
        val host = activity as? BaseActivity
        host?.showLoading()
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { host?.hideLoading() }
                .subscribe({ response ->
                    if (response.isSuccessful) done(response) else host?.showSnackbar(getString(R.string.area_not_changed), Snackbar.LENGTH_LONG)
                }, { ErrorLogger.logException(it) })
        )
    }

    private fun setCurrent(cityName: String?) {
        // Does nothing once the view is gone. A null city gives the plain no-area string;
        // otherwise the city is formatted into the current-area string.
        view?.requireViewById<TextView>(R.id.area_current)?.text =
            if (cityName == null) getString(R.string.area_none) else getString(R.string.area_current, cityName)
    }
}
