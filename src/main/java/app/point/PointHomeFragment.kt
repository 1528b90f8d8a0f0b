/*
 * Shows the user's point balance and nearest point expiration, with menu links to help, history,
 * exchange and terms. onViewCreated wires the click listeners and starts loadPoints, which hides
 * the content, posts a loading event and fetches the balance and expiration dates concurrently.
 * Once both requests finish, it fills the views, and its finally block restores visibility, picks
 * the balance group or the default image, and may open a popup. The popup relies on pointContext
 * set by that load, and the history link passes along the last loaded point.
 */
package app.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.api.PointApi
import app.config.AppConfig
import app.config.BaseFragment
import app.core.DateUtils
import app.binding.PointHomeBinding
import app.event.EventRelay
import app.event.FlyerViewerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.listing.LoginDialogFragment
import navigation.AppRouter
import org.koin.android.ext.android.inject
import app.history2.CommonPrefs
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.PointContext
import tv.every.delishkitchen.core.model.point.PointDto
import logging.ErrorLogger
import app.util.NumberFormatUtil

class PointHomeFragment : BaseFragment() {

    companion object {
        /**
         * Kept in the companion object, so once the close icon sets it to false the login prompt
         * stays hidden for every later instance of this fragment in the same process.
         */
        private var isVisibleLoginIndution: Boolean = true
    }

    private var _binding: PointHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Null until the first successful load; in that case the finally block treats the total as 0
     * and the history screen receives null.
     */
    private var point: PointDto? = null
    private val pointRepository: PointApi by inject()
    private val userStore: CommonPrefs by inject()
    private val analytics: AnalyticsTracker by inject()
    private val navigator: AppRouter by inject()
    /**
     * Response meta that showPopupIfNeeded compares against the stored closed popup version.
     */
    private var pointContext: PointContext? = null
    private var loginFragment: LoginDialogFragment? = null
    private var popupDialog: PointPopupDialog? = null

    private fun loadPoints() {
        binding.parentLayout.visibility = View.INVISIBLE
        EventRelay.mainThreadBus.post(
            FlyerViewerEvent(
                "SHOW_LOADING_PROGRESS"
            )
        )
        // Bound to the view lifecycle, so destroying the view cancels this coroutine; the finally
        // block still runs then, which is why it checks _binding.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // If either request fails, coroutineScope cancels the other one and rethrows into
                // the catch below.
                coroutineScope {
                    val responseDeferred = async(Dispatchers.IO) {
                        pointRepository.getPoint()
                    }
                    val expirationResponseDeferred = async(Dispatchers.IO) {
                        pointRepository.getPointExpirationDates()
                    }
                    val response = responseDeferred.await()
                    val expirationResponse = expirationResponseDeferred.await()
                    // Assigned only after both awaits succeed; if either request throws, the
                    // previous point and pointContext remain.
                    pointContext = response.meta.pointContext
                    binding.remainedPointTextView.text =
                        NumberFormatUtil.INSTANCE.formatNumber(response.data.point.total)
                    point = response.data.point
                    withContext(Dispatchers.Main) {
                        val expirationDateDto =
                            expirationResponse.data?.expirationDates?.getOrNull(0)
                        if (expirationDateDto != null) {
                            binding.expirePointLayout.visibility = View.VISIBLE
                            binding.expireDateTextView.text = DateUtils.INSTANCE.formatDate(
                                DateUtils.INSTANCE.parseIso8601(expirationDateDto.expiredAt),
                                "yyyy/MM/dd"
                            )
                            binding.expirePointTextView.text =
                                NumberFormatUtil.INSTANCE.formatNumber(
                                    expirationDateDto.pointAdded
                                )
                        } else {
                            binding.expirePointLayout.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged; finally still shows the screen using whatever point
                // was loaded before, or none.
                ErrorLogger.e(e, "error.")
            } finally {
                EventRelay.mainThreadBus.post(
                    FlyerViewerEvent(
                        "HIDE_LOADING_PROGRESS"
                    )
                )
                // The view may already be destroyed when loading finishes
                if (_binding != null) {
                    // Stops the pull-to-refresh spinner when this load came from a swipe.
                    if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
                    // A missing point counts as 0. For example, a total of 0 shows the default
                    // image, while a total of 120 shows the balance group.
                    if ((point?.total ?: 0) > 0) {
                        binding.remainedPointGroup.visibility = View.VISIBLE
                        binding.defaultImageLayout.visibility = View.GONE
                    } else {
                        binding.remainedPointGroup.visibility = View.GONE
                        binding.defaultImageLayout.visibility = View.VISIBLE
                    }
                    binding.parentLayout.visibility = View.VISIBLE
                    showPopupIfNeeded()
                }
            }
        }
    }

    private fun showPopupIfNeeded() {
        // Prevents stacking a second dialog when a refresh finishes while one is already open.
        if (popupDialog?.isShowing == true) return
        val context = context ?: return
        pointContext?.let {
            // Shown whenever the server's popupVersion differs from the stored closed version; a
            // null pointContext shows nothing.
            if (it.popupVersion != userStore.pointPopupCloseVersion) {
                popupDialog = PointPopupDialog(context, it).apply {
                    show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PointHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // After this dismiss, isShowing is false, so the next completed load shows the popup again
        // if the versions still differ.
        popupDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(AppScreen.POINT, null)
        analytics.trackViewedPointTop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listeners below capture this context; if the fragment is detached, no
        // listeners are set.
        val context = context ?: return;
        binding.menuAboutLayout.setOnClickListener {
            analytics.trackTappedPointCoupon()
            navigator.routeToWebView(
                context,
                AppConfig.WEBVIEW_POINT_HELP_URL,
                getString(R.string.point_home_help)
            )
        }
        binding.menuHistoryLayout.setOnClickListener {
            analytics.trackTappedPointHistory()
            navigator.openPointDetail(context, point)
        }
        binding.menuExchangeLayout.setOnClickListener {
            analytics.trackTappedPointExchange()
            navigator.openCoupon(context)
        }
        // Hidden when the user is known to be non-anonymous or the prompt was closed; a null user
        // or a null isAnonymous keeps it visible.
        binding.loginInductionGroup.visibility = if (userStore.user?.isAnonymous == false || !isVisibleLoginIndution) View.GONE else View.VISIBLE
        binding.loginInductionView.setOnClickListener {
            // fragmentManager is null when the fragment is not attached; in that case the tap does
            // nothing.
            val manager = fragmentManager
            if (manager != null) {
                loginFragment = LoginDialogFragment.newInstance()
                loginFragment?.show(manager, "login_fragment")
            }
        }
        binding.closeIcon.setOnClickListener {
            binding.loginInductionGroup.visibility = View.GONE
            isVisibleLoginIndution = false
        }
        binding.pointTermTextView.setOnClickListener {
            navigator.routeToWebView(
                context,
                AppConfig.WEBVIEW_POINT_TERMS_URL,
                getString(R.string.point_terms)
            )
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefresh.setOnRefreshListener {
            loadPoints()
        }
        // Initial load; pull-to-refresh reruns the same path through the listener above.
        loadPoints()
    }
}
