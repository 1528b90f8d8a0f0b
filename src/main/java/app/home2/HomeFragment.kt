package app.home2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CategoryApi
import app.di2.BeaconSignageManager
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.history2.VideoPrefs
import app.logging.AnalyticsTracker
import es.HomeVideoPagerManager
import navigation.AppRouter
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.top.home.HomeViewModel

/**
 * The home tab: the day's feed from HomeViewModel, a day further back each time the list is
 * scrolled to its end. Its fields are set by the component (FragmentFieldInjector) on attach.
 */
class HomeFragment : HiltFragment() {

    lateinit var abTestPreference: SettingsStore

    lateinit var categoryApi: CategoryApi

    lateinit var commonPreference: CommonPrefs

    lateinit var homeVideoPagerManager: HomeVideoPagerManager

    lateinit var logger: AnalyticsTracker

    lateinit var playerPreference: VideoPrefs

    lateinit var router: AppRouter

    lateinit var signageNotificationManager: BeaconSignageManager

    private val viewModel by viewModels<HomeViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.home_recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        if (!viewModel.isAdsEnabled) {
            // The system's notification dialog is asked for once.
            viewModel.isAdsEnabled = true
            PermissionUtils.requestNotificationPermission(this)
        }
        viewModel.loadHomeFeed(false)
    }

    /** Signage notifications may be shown now: beacon monitoring starts where signage is on. */
    fun onNotificationPermissionGranted() {
        if (signageNotificationManager.isSignageEnabled()) {
            signageNotificationManager.startMonitoring()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            onNotificationPermissionGranted()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }
}
