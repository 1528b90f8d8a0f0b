/*
 * Shows the detail screen for one flyer shop taken from the fragment arguments: a two-tab day
 * pager, the shop's icon, banner, name, an optional notes header and a follow button. Tapping
 * follow asks shopViewModel to load the shop with following requested. Its result updates
 * shopData.isFollowed, posts a bus event, reports the change to the activity-scoped flyerViewModel
 * and sets the activity result. flyerViewModel.followChanges then turns the button into its
 * followed state and hides it. The fragment listens on the event bus only between onResume and
 * onPause, sends analytics on resume, and opens the flyer viewer when a flyer item is clicked.
 */
package flyer2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.FragmentFlyerShopBinding
import app.config.BaseFragment
import app.event.EventRelay
import app.event.FlyerFollowBusEvent
import app.event.FlyersBusEvent
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.TapAction
import app.param.TextHolder
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.flyer.FlyerDto
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.ui.flyer.viewer.FlyerViewerActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ZenveraShopDetailFragment : BaseFragment() {

    /**
     * Read once, on first access, from the arguments written by newInstance; the !! throws if the
     * fragment was created without them.
     */
    private val shopData by lazy {
        requireArguments().getParcelable<FlyerShopDto>(ARG_TARGET_DATA)!!
    }
    private val shopUseCase: AnalyticsTracker by inject()
    private val followUseCase: AppRouter by inject()

    /**
     * Scoped to the activity, so follow changes posted here reach every fragment in the same
     * activity that uses this view model; shopViewModel is private to this fragment.
     */
    private val flyerViewModel: FlyerShopViewModel by viewModel(ownerProducer = { requireActivity() })
    private val shopViewModel: FlyerShopViewModel2 by viewModel()

    private var _binding: FragmentFlyerShopBinding? = null
    /**
     * Throws if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var pagerAdapter: FlyerDayPagerAdapter
    private lateinit var dateList: List<Date>

    // Today and the following day
    private fun createDateList(): List<Date> {
        val result = mutableListOf<Date>()
        val today = Date()
        val calendar = Calendar.getInstance()
        // The calendar is reset to today on each pass, so the offsets are not cumulative: index 0
        // gives now, index 1 gives the same time one day later.
        for (index in 0 until 2) {
            calendar.time = today
            calendar.add(Calendar.DATE, index)
            result.add(calendar.time)
        }
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFlyerShopBinding.inflate(layoutInflater)

        // The adapter receives the shop; setupWithViewPager then creates one tab per adapter page,
        // so the custom tab views can only be attached after it.
        pagerAdapter = FlyerDayPagerAdapter(
            childFragmentManager,
            shopData
        )
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        dateList = createDateList()
        val monthDateFormat = SimpleDateFormat("MM/dd", Locale.JAPAN)
        val weekFormat = SimpleDateFormat(" E", Locale.JAPAN)
        val calendar = Calendar.getInstance()
        // Each date is matched to the tab at the same index; getTabAt returns null when there are
        // fewer tabs, and ?. then skips that date. "MM/dd" always gives two-digit month and day,
        // and " E" gives a leading space followed by the short weekday name in the Japanese
        // locale.
        dateList.forEachIndexed { index, date ->
            calendar.time = date
            val dayTab = inflater.inflate(R.layout.view_zenvera_day_tab, null)
            dayTab?.let {
                it.findViewById<TextView>(R.id.tab_date_text)!!
                    .text = monthDateFormat.format(date)
                it.findViewById<TextView>(R.id.tab_dayofweek_text)!!
                    .text = weekFormat.format(date)
                binding.tabLayout.getTabAt(index)
                    ?.setCustomView(it)
            }
        }

        with(binding.zenveraShopDetailFollowButton) {
            // A shop that is already followed never shows the button.
            visibility = if (shopData.isFollowed) View.GONE else View.VISIBLE
            setOnClickListener {
                val flyerShop = shopData
                // The true argument requests following; the outcome arrives later through
                // shopLiveData or errorLiveData in onViewCreated.
                shopViewModel.loadShop(flyerShop, true)
            }
        }

        flyerViewModel.followChanges.observe(viewLifecycleOwner) {
            // The pair holds a shop id and a success flag; a null id ends the callback, and only a
            // successful change for this shop updates the button.
            val shopId = it?.first ?: return@observe
            if (it.second && shopData.id == shopId) {
                binding.zenveraShopDetailFollowButton.apply {
                    setFollow(true)
                    // Removing the listener and disabling clicks keeps a second follow request
                    // from being sent during the delay.
                    setOnClickListener(null)
                    isClickable = false
                }
                // Hide the button shortly after the follow has been shown
                Handler().postDelayed({
                    binding.zenveraShopDetailFollowButton.visibility = View.GONE
                }, 1000)
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        EventRelay.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        shopUseCase.pushReferrer(ScreenName.ZENVERA_SHOP, TapAction.NONE)
        shopUseCase.reportFlyerShopFollow(shopData)
        shopUseCase.trackViewedFlyerShop(shopData.id, shopData.chainName)
        EventRelay.bus.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when the fragment is not attached to a context.
        val applicationContext = context.let {
            if (it != null) {
                it.applicationContext
            } else {
                return
            }
        }
        // The application object must implement TextHolder, otherwise this cast throws.
        val text = (applicationContext as TextHolder).text
        // The notes header appears only when the text is non-empty and the shop is flagged
        // isNavit.
        if (text.isNullOrEmpty() || !shopData.isNavit) {
            binding.notesHeaderLayout.visibility = View.GONE
        } else {
            binding.notesHeaderDescTextView.text = text
            binding.notesHeaderLayout.visibility = View.VISIBLE
        }

        shopData.banner?.let { banner ->
            binding.shopBannerImageView.visibility = View.VISIBLE
            Glide.with(this).load(banner.imageUrl)
                .centerCrop()
                .dontAnimate()
                .into(binding.shopBannerImageView)

            binding.shopBannerImageView.setOnClickListener {
                // Followed shops open the banner link in a web view and log the tap; other shops
                // only get a snackbar.
                if (shopData.isFollowed) {
                    followUseCase.routeToWebView(requireContext(), banner.link, null)
                    shopUseCase.trackTappedFlyerBanner(shopData.id, banner.bannerId)
                } else {
                    Snackbar.make(
                        binding.snackBarCoordinatorLayout,
                        getString(R.string.zenvera_shop_detail_snackbar_text),
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }
        } ?: run {
            binding.shopBannerImageView.visibility = View.GONE
        }

        shopData.imageUrl?.let {
            binding.shopIconImageView.visibility = View.VISIBLE
            Glide.with(this).load(it)
                .centerCrop()
                .dontAnimate()
                .into(binding.shopIconImageView)
        } ?: run {
            binding.shopIconImageView.visibility = View.GONE
        }

        // Chain name and shop name are joined with a full-width space.
        binding.shopNameTextView.text = String.format("%s　%s", shopData.chainName, shopData.name)

        shopViewModel.shopLiveData.observe(viewLifecycleOwner) { followResult ->
            followResult?.takeOnce()?.let {
                val pair = it
                val flyerShopDto = pair.first
                val isFollowed = pair.second
                // Updating shopData changes later banner-tap behaviour, because the click listener
                // reads isFollowed each time.
                shopData.isFollowed = isFollowed
                val event =
                    FlyerFollowBusEvent(
                        "GROBAL_ZENVERA_FOLLOW_REGISTER",
                        flyerShopDto.id,
                        isFollowed
                    )
                EventRelay.bus
                    .post(event)

                // Posted with success true, which makes the followChanges observer in onCreateView
                // restyle and hide the button.
                flyerViewModel.postFollowChange(shopData.id, true)

                val intent = Intent().apply {
                    putExtra("FOLLOWED_SHOP_ID_EXTRA", flyerShopDto)
                }
                // The launching activity can read the followed shop from the result intent under
                // this key.
                requireActivity().setResult(Activity.RESULT_OK, intent)
                shopUseCase.trackFlyerFollowedShop(flyerShopDto, ScreenName.ZENVERA_SHOP, "")
            }
        }

        shopViewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let {
                // A failure is posted with success false, so the followChanges observer leaves the
                // button unchanged.
                flyerViewModel.postFollowChange(shopData.id, false)
            }
        }
    }

    @Subscribe
    fun subscribe(event: FlyersBusEvent) {
        // Only item-click events are handled; every other event type on the bus is ignored.
        if (event.type != "FLYER_ITEM_CLICK") {
            return
        }
        // Ignored when fragment state is not safe or the fragment is not the visible page, so
        // hidden pager pages do not react to the same click.
        if (!isStateSafe() || !userVisibleHint) {
            return
        }
        context.let {
            if (it != null) it else return
        }.let {
            // The clicked element and the whole data set are cast to flyer types; the viewer gets
            // the full list together with the clicked index.
            val flyerDto = event.dataSet[event.index] as FlyerDto
            val shopData = flyerDto.flyerShop
            shopUseCase.trackTappedFlyerShop(shopData.id)
            startActivity(
                FlyerViewerActivity.companion.createIntent(it, event.dataSet as List<FlyerDto>, event.index, false)
            )
        }
    }

    companion object {
        /**
         * Stores the shop and the inPager flag in the arguments; use this instead of the
         * constructor so shopData can be read.
         */
        fun newInstance(
            data: FlyerShopDto,
            inPager: Boolean = false
        ): ZenveraShopDetailFragment {
            val fragment = ZenveraShopDetailFragment()
            val bundle = Bundle()
                .apply {
                    putParcelable(ARG_TARGET_DATA, data)
                    putBoolean(ARG_IN_PAGER, inPager)
                }
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_TARGET_DATA = "ARG_TARGET_DATA"
        private const val ARG_IN_PAGER = "ARG_IN_PAGER"
    }
}
