/*
 * Entry screen for searching shops. It hosts a search menu fragment and a location fragment that
 * has no view, and it reacts to events from the Otto bus while resumed. A keyword-tap event
 * records a referrer and opens keyword search. A current-location tap, or a first resume started
 * with the GPS tag, asks the location fragment to show its progress dialog. A location-success
 * event records a referrer and opens the result screen with the coordinates.
 */
package tv.every.delishkitchen.ui.flyer.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import navigation.ActivityNavigator
import app.binding.ZenveraSearchTopBinding
import app.binding3.ToolbarBinding
import app.config.BaseActivity
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.LocationBusEvent
import com.squareup.otto.Subscribe
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.SearchLocationType
import app.menu.TapAction
import app.search.menu.SearchMenuFragment
import util.ScreenUtils
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject as koinInject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.flyer.search.keyword.ZenveraSearchKeywordActivity
import tv.every.delishkitchen.ui.flyer.search.result.ShopSearchResultActivity
import app.listing.LocationRequestFragment as GpsPermissionFragment

class SearchShopTopActivity : BaseActivity() {
    private lateinit var binding: ZenveraSearchTopBinding
    private lateinit var toolbarBinding: ToolbarBinding
    private val tracker: AnalyticsTracker by koinInject()
    /**
     * Holds the screenName given to createIntent, or null when none was given; it is only compared
     * with the GPS tag in onResume.
     */
    private val eventTag: String? by lazy {
        intent.getStringExtra(TAG_ZENVERA_SEARCH_EVENT)
    }

    /**
     * A plain field, so recreating the activity resets it to true; it limits the automatic GPS
     * start to the first qualifying resume of this instance.
     */
    private var isFirstTap = true

    /**
     * Looked up by tag on every access; the cast relies on the fragment added in onCreate under
     * GPS_PERMISSION_FRAGMENT and throws if none is found.
     */
    private val gpsPermissionFragment: GpsPermissionFragment
        get() {
            return supportFragmentManager.findFragmentByTag(GPS_PERMISSION_FRAGMENT)
                    as GpsPermissionFragment
        }

    private fun setupToolbar() {
        setSupportActionBar(toolbarBinding.toolbar)
        title = getString(R.string.zenvera_search_top)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showSnackbar(text: String, duration: Int) {
        val contentView = findViewById<View>(android.R.id.content)!!
        Snackbar.make(contentView, text, duration).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZenveraSearchTopBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Binds toolbar views inside the inflated root, so it must follow the inflate above.
        toolbarBinding = ToolbarBinding.bind(binding.root)
        setupToolbar()
        ActivityNavigator.addFragment(
            this,
            R.id.zenvera_search_menu_container,
            SearchMenuFragment.companion.newInstance(),
            TAG_ZENVERA_SEARCH_MENU
        )
        // Only on first creation: after recreation the fragment manager restores the tagged
        // fragment itself, and adding it again would give two fragments under one tag.
        if (savedInstanceState == null) supportFragmentManager?.beginTransaction()
            ?.add(GpsPermissionFragment.Companion.newInstance(), GPS_PERMISSION_FRAGMENT)
            ?.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        EventRelay.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventRelay.bus.register(this)
        // Example: createIntent(context, "ZENVERA_SEARCH_MENU_CLICK_GPS") makes eventTag match.
        // The first resume with location permission already granted then starts the location flow
        // at once. Any other screenName, or none, skips it.
        if (eventTag == TAG_ZENVERA_SEARCH_MENU_CLICK_GPS) {
            if (ScreenUtils.hasLocationPermission(this) && isFirstTap) {
                isFirstTap = false
                gpsPermissionFragment.showProgressDialog()
            }
        }
    }

    /**
     * Otto routes events to this overload by parameter type. Types other than the two menu taps
     * are ignored.
     */
    @Subscribe
    fun subscribe(event: FlyerViewerEvent) {
        when (event.type) {

            TAG_ZENVERA_SEARCH_MENU_CLICK_KEYWORD -> {
                // The keyword path records the ZENVERA_SEARCH_BY_POSTAL tap action, and empty
                // strings fill the other two referrer fields.
                tracker.addReferrer(
                    AnalyticsTracker.Referrer(
                        ScreenName.ZENVERA_SHOP_SEARCH,
                        "",
                        TapAction.ZENVERA_SEARCH_BY_POSTAL,
                        ""
                    )
                )
                tracker.trackTappedKeywordSearch()
                startActivity(ZenveraSearchKeywordActivity.companion.createIntent(this))
            }

            TAG_ZENVERA_SEARCH_MENU_CLICK_GPS -> {
                tracker.trackTappedCurrentLocation()
                // Unlike onResume, this path checks neither permission nor isFirstTap, so every
                // tap reaches the fragment.
                gpsPermissionFragment.showProgressDialog()
            }

            else -> return
        }
    }

    @Subscribe
    fun subscribe(event: LocationBusEvent) {
        when (event.type) {
            // 位置情報取得成功 => 検索結果画面にルーティング
            "SUCCESS_GET_LOCATION" -> {
                tracker.addReferrer(
                    AnalyticsTracker.Referrer(
                        ScreenName.ZENVERA_SHOP_SEARCH,
                        "",
                        TapAction.ZENVERA_SEARCH_BY_LOCATION,
                        ""
                    )
                )
                // Coordinates are passed as Double.toString text, so 35.68 becomes "35.68" but
                // 0.0001 becomes "1.0E-4". The null argument and SearchLocationType.GPS mark a
                // search by current location.
                startActivity(
                    ShopSearchResultActivity
                        .createIntent(
                            this, event.currentLocation.latitude.toString(),
                            event.currentLocation.longitude.toString(),
                            null, SearchLocationType.GPS
                        )
                )
            }

            else -> {
            }
        }
    }

    /**
     * The keys are private, so callers reach this screen through createIntent.
     */
    companion object IntentFactory {
        private const val TAG_ZENVERA_SEARCH_EVENT = "TAG_ZENVERA_SEARCH_EVENT"
        private const val GPS_PERMISSION_FRAGMENT = "GPS_PERMISSION_FRAGMENT"
        private const val TAG_ZENVERA_SEARCH_MENU = "TAG_ZENVERA_SEARCH_MENU"
        private const val TAG_ZENVERA_SEARCH_MENU_CLICK_KEYWORD = "ZENVERA_SEARCH_MENU_CLICK_KEYWORD"
        private const val TAG_ZENVERA_SEARCH_MENU_CLICK_GPS = "ZENVERA_SEARCH_MENU_CLICK_GPS"

        /**
         * When screenName is null no extra is put, so eventTag reads null and onResume never
         * starts GPS on its own.
         */
        fun createIntent(
            context: Context,
            screenName: String? = null
        ): Intent {
            return Intent(context, SearchShopTopActivity::class.java).apply {
                if (screenName != null) {
                    putExtra(TAG_ZENVERA_SEARCH_EVENT, screenName)
                }
            }
        }
    }
}
