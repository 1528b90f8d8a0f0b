/*
 * The postcode view built in onViewCreated calls search with the typed code. search fetches the
 * address off the main thread and fills the result text, and only a found city makes that text
 * clickable, which calls register with the same code. Both requests go into one
 * CompositeDisposable that onDestroyView clears, so replies that come after the view is gone are
 * dropped. A successful area update finishes the host activity.
 */
package tv.every.delishkitchen.ui.area

import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.AddressesApi
import tv.every.delishkitchen.api.UserApi
import tv.every.delishkitchen.core.model.user.PutUserAreaPostal
import tv.every.delishkitchen.features.map.SearchMyAreaFromPostCodeView

/**
 * A postcode ("123-4567") is looked up; the city it names is shown, and a tap on it makes it the user's area and
 * closes the screen.
 */
class SearchPostalFragment : Fragment() {

    companion object {
        fun newInstance() = SearchPostalFragment()
    }

    private val addressesApi: AddressesApi by inject()
    private val userApi: UserApi by inject()
    /**
     * Holds the search and register subscriptions. It is cleared rather than disposed, so it can
     * still take requests if a view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_area_search_postal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view hides the keyboard through its context's base activity, so it gets a wrapper of the activity.
        val input = SearchMyAreaFromPostCodeView(ContextWrapper(requireActivity()))
        // Each search replaces the result text and its click listener, so a tap registers the code
        // of the search whose reply came last.
        input.setOnSearchListener { search(it) }
        view.requireViewById<FrameLayout>(R.id.postal_input).addView(input)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun search(zipCode: String) {
        val result = requireView().requireViewById<TextView>(R.id.postal_result)
        val host = activity as? BaseActivity
        // Loading shows only when the host is a BaseActivity. doFinally hides it on success, on
        // error and on disposal.
        host?.showLoading()
        disposables.add(
            addressesApi.getByPostal(zipCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { host?.hideLoading() }
                .subscribe({ response ->
                    val address = response.body()?.data?.address
                    result.visibility = View.VISIBLE
                    // An empty body, missing data or an address without a city all count as not
                    // found. The listener is removed so that a tap on this message does not
                    // register a code from an earlier hit.
                    if (address?.cityName == null) {
                        result.setText(R.string.area_postal_not_found)
                        result.setOnClickListener(null)
                    } else {
                        // Shows the server's form of the postcode when it has one, else the typed
                        // text. register still sends the typed code.
                        result.text = getString(R.string.area_postal_result, address.zipCode ?: zipCode, address.cityName)
                        result.setOnClickListener { register(zipCode) }
                    }
                }, { ErrorLogger.logException(it) })
        )
    }

    private fun register(zipCode: String) {
        disposables.add(
            userApi.updateByPostal(PutUserAreaPostal(zipCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // A non-2xx reply leaves the screen open with no message, and errors only
                        // reach the logger.
                        activity?.finish()
                    }
                }, { ErrorLogger.logException(it) })
        )
    }
}
