/*
 * Shows the shops found for a keyword, GPS, or saved-area search and lets the user pick shops to
 * follow before returning to the top screens. The arguments from newInstance are read lazily and
 * passed to a Koin-provided FlyerShopViewModel. The fragment observes that view model to fill
 * ShopFollowSection, show and enable the back-to-top button, relay loading and follow changes over
 * EventRelay, and open shop detail. Shops returned from shop detail go back into the view model as
 * pending shops. The binding exists only between onCreateView and onDestroyView, and bus
 * registration spans onStart to onStop.
 */
package app.shopping.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.BaseFragment
import app.event.EventRelay
import app.event.FlyerFollowBusEvent
import app.event.FlyerViewerEvent
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.binding.ZenveraSearchResultBinding
import app.util.observeValue as observeChanges
import app.recycler.AutoPlayScrollListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import app.menu.SearchLocationType
import app.menu.ScreenName
import app.menu.TapAction
import tv.every.delishkitchen.ui.flyer.FlyerShopDetailActivity
import tv.every.delishkitchen.ui.flyer.top.FlyerTopActivity
import tv.every.delishkitchen.ui.top.TopActivity

class ZenveraShopListFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, so reading it earlier throws; its followedShops set decides
     * whether the back-to-top button is enabled.
     */
    private lateinit var groupeAdapter: ShopFollowSection

    /**
     * Bundle.getString with a default returns "" both when the key is absent and when newInstance
     * stored a null string, so these properties are never null.
     */
    private val latitud: String by lazy { requireArguments().getString(KEY_ARG_LATITUD, "") }
    private val longitude: String by lazy { requireArguments().getString(KEY_ARG_LONGITUDE, "") }
    private val keyword: String by lazy { requireArguments().getString(KEY_ARG_KEYWORD, "") }
    /**
     * The argument must be present, because a missing value makes the cast to non-null
     * SearchLocationType throw on first access.
     */
    private val findShopTypeArg: SearchLocationType by lazy { requireArguments().getSerializable(KEY_ARG_INPUT_TYPE) as SearchLocationType }

    /**
     * Reading viewModel for the first time forces all four lazy arguments, so requireArguments
     * must already succeed at that point.
     */
    private val viewModel: FlyerShopViewModel by viewModel {
        parametersOf(latitud, longitude, keyword, findShopTypeArg)
    }
    /**
     * The injected tracker records screen views, referrers and followed shops for this screen.
     */
    private val zenveraViewModel: AnalyticsTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private var binding: ZenveraSearchResultBinding? = null

    /**
     * The launcher is registered as a property initializer because activity-result registration
     * has to happen before the fragment is created. Results come back through onShopDetailResult.
     */
    private val shopDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onShopDetailResult(it)
    }

    companion object {
        private const val KEY_ARG_LATITUD = "key_arg_latitud"
        private const val KEY_ARG_LONGITUDE = "key_arg_longitude"
        private const val KEY_ARG_KEYWORD = "key_arg_keyword"
        private const val KEY_ARG_INPUT_TYPE = "key_arg_input_type"

        fun newInstance(latitud: String?, longitude: String?, keyword: String?, findShopType: SearchLocationType): ZenveraShopListFragment =
            ZenveraShopListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ARG_LATITUD, latitud)
                    putString(KEY_ARG_LONGITUDE, longitude)
                    putString(KEY_ARG_KEYWORD, keyword)
                    putSerializable(KEY_ARG_INPUT_TYPE, findShopType)
                }
            }
    }

    /**
     * This uses binding!!, so it may only be called while the view exists.
     */
    private fun updateFollowButtonState() {
        binding!!.backToTopButton.isEnabled = groupeAdapter.followedShops.isNotEmpty()
    }

    /**
     * Only a RESULT_OK result carrying a FlyerShopDto under FOLLOWED_SHOP_ID_EXTRA adds a pending
     * shop. A cancelled result, a missing extra, or an extra of another type yields null and is
     * ignored. API 33 and later use the typed lookup, and older versions use a safe cast.
     */
    private fun onShopDetailResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val shop: FlyerShopDto? = when {
                Build.VERSION.SDK_INT >= 33 -> result.data?.getParcelableExtra("FOLLOWED_SHOP_ID_EXTRA", FlyerShopDto::class.java)
                else -> result.data?.getParcelableExtra<Parcelable>("FOLLOWED_SHOP_ID_EXTRA") as? FlyerShopDto
            }
            if (shop != null) {
                viewModel.addPendingShop(shop)
            }
        }
    }

    private fun onBackToTopClick(context: Context, view: View) {
        // On success, unfollowSelectedShops runs first with the activity restart as its callback.
        // Each shop in the submitted list is then tracked for every search type, and a null list
        // tracks nothing. On failure, only a long toast is shown.
        viewModel.submitSelectedShops({ followedShops ->
            viewModel.unfollowSelectedShops {
                // Rebuild the back stack: top screen first, then the flyer top screen.
                ContextCompat.startActivities(
                    context, arrayOf(
                        TopActivity.createIntent(context, R.id.bottom_nav_home)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                        FlyerTopActivity.createIntent(context)
                    )
                )
            }
            followedShops?.forEach { shop ->
                zenveraViewModel.trackFlyerFollowedShop(shop, ScreenName.ZENVERA_SHOP_LIST, "")
            }
        }, {
            Toast.makeText(requireContext(), R.string.zenvera_shop_failed_to_follow, Toast.LENGTH_LONG).show()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ZenveraSearchResultBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is cleared, any binding!! access, such as from a late callback, throws, so
        // view work must stay inside the view lifecycle.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Registration happens in onStart, after onViewCreated has assigned groupeAdapter, so
        // onZenveraFollowStateChanged never reaches an uninitialized adapter. It is paired with
        // the unregister in onStop.
        EventRelay.bus.register(this)

        // This runs on every onStart, so returning from shop detail records the screen view and
        // referrer again.
        zenveraViewModel.trackScreenView(AppScreen.ZENVERA_SHOP_LIST, null)
        val screen = ScreenName.ZENVERA_SHOP_LIST
        // The when expression covers all five search types; GPS and MY_LOCATION report the same
        // location tap action.
        val tapAction = when (findShopTypeArg) {
            SearchLocationType.KEYWORD -> TapAction.ZENVERA_SEARCH_BY_KEYWORD
            SearchLocationType.GPS -> TapAction.ZENVERA_SEARCH_BY_LOCATION
            SearchLocationType.MY_AERA -> TapAction.ZENVERA_SEARCH_BY_MY_AREA
            SearchLocationType.MY_AREA_SETTING -> TapAction.ZENVERA_SEARCH_BY_MY_AREA_SETTING
            SearchLocationType.MY_LOCATION -> TapAction.ZENVERA_SEARCH_BY_LOCATION
        }
        zenveraViewModel.pushReferrer(screen, tapAction)
    }

    override fun onStop() {
        super.onStop()
        EventRelay.bus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null context captured here is kept by the click listener and later used to start
        // activities.
        val context = context ?: return

        binding!!.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        // The view model itself handles pull-to-refresh.
        binding!!.swipeRefresh.setOnRefreshListener(viewModel)
        // For non-GPS searches, the spinner runs from the list's top padding down by
        // swipe_refresh_position. For example, a padding of 48px and a dimension of 64px give a
        // start of 48 and an end of 112.
        if (findShopTypeArg != SearchLocationType.GPS) {
            binding!!.swipeRefresh.setProgressViewOffset(
                true,
                binding!!.recyclerView.paddingTop,
                binding!!.recyclerView.paddingTop + resources.getDimensionPixelSize(R.dimen.swipe_refresh_position)
            )
        }
        groupeAdapter = ShopFollowSection()
        binding!!.recyclerView.adapter = groupeAdapter
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.addOnScrollListener(
            AutoPlayScrollListener(layoutManager)
        )

        binding!!.backToTopButton.setOnClickListener {
            onBackToTopClick(context, it)
        }
        // Visibility and enabled state are driven separately: the pagedList and emptyState
        // observers set visibility, and the follow state sets enabled.
        binding!!.backToTopButton.visibility = View.GONE
        binding!!.backToTopButton.isEnabled = false

        // Each delivered list clears the loading footer. MY_AREA_SETTING searches add a message
        // with the stored user address, which may be null.
        viewModel.pagedList.observeChanges(viewLifecycleOwner) {
            groupeAdapter.resetLoadingState()
            if (findShopTypeArg == SearchLocationType.MY_AREA_SETTING) {
                groupeAdapter.setShopListWithMessage(it, viewModel.getUserLocation()?.address)
            } else {
                groupeAdapter.setShopList(it, true)
            }

            binding!!.backToTopButton.visibility = View.VISIBLE
        }
        // Only true acts here; false leaves the list and button alone, so a later page is what
        // makes the button visible again.
        viewModel.emptyState.observeChanges(viewLifecycleOwner) {
            if (it) {
                groupeAdapter.resetLoadingState()
                groupeAdapter.showAdBanner()
                binding!!.backToTopButton.visibility = View.GONE
            }
        }

        // Progress is not shown in this fragment; it is posted on the main-thread bus for
        // whichever receiver handles FlyerViewerEvent.
        viewModel.loadingState.observeChanges(viewLifecycleOwner) {
            if (it) {
                EventRelay.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))
            } else {
                EventRelay.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            }
        }

        // When a refresh completes, the spinner stops and the button state is recomputed. For
        // MY_AREA_SETTING searches, shops already followed in the adapter are also handed to the
        // view model as selected.
        viewModel.refreshEvent.observeChanges(viewLifecycleOwner) {
            binding!!.swipeRefresh.isRefreshing = false
            updateFollowButtonState()

            if (findShopTypeArg == SearchLocationType.MY_AREA_SETTING) {
                viewModel.addSelectedShops(groupeAdapter.followedShops)
            }
        }

        viewModel.refreshingState.observeChanges(viewLifecycleOwner) {
            if (it) {
                binding!!.recyclerView.scrollToPosition(0)
            }
        }

        // Detail is opened through shopDetailLauncher so that its result reaches
        // onShopDetailResult.
        viewModel.shopClickEvent.observeChanges(viewLifecycleOwner) {
            val intent = FlyerShopDetailActivity.companion.createIntent(requireContext(), it)
            shopDetailLauncher.launch(intent)
        }

        // takeOnce yields the payload only on first delivery, so re-observation after the view is
        // recreated does not post the bus event or track the follow again. Only GPS searches
        // record the follow as it happens.
        viewModel.followEvent.observeChanges(viewLifecycleOwner) {
            val result = it.takeOnce() ?: return@observeChanges
            val (shop, isFollowed) = result
            EventRelay.bus.post(FlyerFollowBusEvent("GROBAL_ZENVERA_FOLLOW_REGISTER", shop.id, isFollowed))
            if (findShopTypeArg == SearchLocationType.GPS) {
                zenveraViewModel.trackFlyerFollowedShop(shop, ScreenName.ZENVERA_SHOP_LIST, "")
            }
            updateFollowButtonState()
        }

        // This mirrors the follow observer: it posts the new state with the shop id and refreshes
        // the button, but records no analytics.
        viewModel.unfollowEvent.observeChanges(viewLifecycleOwner) {
            val result = it.takeOnce() ?: return@observeChanges
            val (shop, isFollowed) = result
            EventRelay.bus.post(FlyerFollowBusEvent("GROBAL_ZENVERA_FOLLOW_REGISTER", shop.id, isFollowed))
            updateFollowButtonState()
        }
    }

    /**
     * This forwards the change to the adapter row, passing a null shopId through as is; the
     * adapter is already set whenever the bus registration from onStart is active.
     */
    override fun onZenveraFollowStateChanged(shopId: String?, isFollowed: Boolean) {
        groupeAdapter.updateFollowState(shopId, isFollowed)
    }
}
