/*
 * Hosts the home tab's list. onViewCreated builds a HomeFeedAdapter from the injected fields,
 * observes the view model's LiveData into it, and then starts four loads. The feed, today's
 * recipes and favourite changes are read through takeOnce, and only a non-null result reaches the
 * adapter. Taps in the rows come back through the listeners given in createAdapter and mostly go
 * to the router or the view model. The adapter reference is kept only from onViewCreated to
 * onDestroyView.
 */
package app.home2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CategoryApi
import app.callback.BannerListener
import app.callback.FlyerCallback
import app.callback.ThreeStringCallback
import app.curation2.LoadMoreScrollListener
import app.curation2.RecipeDetailListener
import app.di2.BeaconSignageManager
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.history2.VideoPrefs
import app.home.HomeMenuRowItem
import app.home.feed.HomeArticleCarouselRow
import app.home.feed.PrCurationListener
import app.home.feed.RankingRowItem
import app.home.feed.TopOfferBannerItem
import app.home.feed.TrendIngredientsItem
import app.home.feed.ZenveraFlyerRow
import app.logging.AnalyticsTracker
import app.menu.FavoriteButtonType
import app.menu.ScreenName
import app.menu.SearchType
import app.param.PremiumLandingPageParams
import app.player2.VideoPlayerManager
import app.recommend.RecommendArticleItem
import app.survey.SurveyRowItem
import es.HomeVideoPagerManager
import navigation.AppRouter
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.flyer.FlyerDto
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.features.feature_ranking.RankingActivity
import tv.every.delishkitchen.ui.top.home.HomeViewModel
import util.ScreenUtils

/**
 * The home tab: the day's feed from HomeViewModel in HomeFeedAdapter, a day further back each time
 * the list is scrolled to its end, with the notices and today's recipe videos above it. Its fields
 * are set by the component (FragmentFieldInjector) on attach.
 */
class HomeFragment : HiltFragment() {

    /**
     * Each lateinit field is first read in onViewCreated, through createAdapter and the observers,
     * so it must be set before the view is created; reading one earlier throws.
     */
    lateinit var abTestPreference: SettingsStore

    lateinit var categoryApi: CategoryApi

    lateinit var commonPreference: CommonPrefs

    lateinit var homeVideoPagerManager: HomeVideoPagerManager

    lateinit var logger: AnalyticsTracker

    lateinit var playerPreference: VideoPrefs

    lateinit var router: AppRouter

    lateinit var signageNotificationManager: BeaconSignageManager

    /**
     * Scoped to the fragment rather than its view, so the view model and its flags outlive a
     * recreated view.
     */
    private val viewModel by viewModels<HomeViewModel>()

    /**
     * Resolved lazily from Koin on first use, which is in createAdapter.
     */
    private val playerManager by inject<VideoPlayerManager>()

    private var adapter: HomeFeedAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view, and the observers below capture this local value,
        // not the field.
        val feedAdapter = createAdapter()
        adapter = feedAdapter
        val list = view.requireViewById<RecyclerView>(R.id.home_recycler_view)
        val layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = feedAdapter
        list.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.spacing_8dp, R.dimen.spacing_8dp))
        // The next (older) day is asked for near the end of the list.
        list.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            // LoadMoreScrollListener calls this as the end of the list comes near. The same call
            // also makes the first load below.
            override fun onLoadMore() = viewModel.loadHomeFeed(false)
        })
        val progress = view.requireViewById<View>(R.id.home_progress)
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        // Sections are added only when takeOnce yields the items and their date; a null leaves the
        // adapter unchanged.
        viewModel.homeItemsLiveData.observe(viewLifecycleOwner) { holder ->
            holder.takeOnce()?.let { (items, date) -> feedAdapter.buildSections(items, date, null) }
        }
        // Only the HomeNotification case is shown; any other result leaves the notices as they
        // are.
        viewModel.getNotificationsLiveData().observe(viewLifecycleOwner) {
            (it as? tv.every.delishkitchen.core.model.home.HomeNotificationDto.HomeNotification)
                ?.let { data -> feedAdapter.setNotifications(data.notifications) }
        }
        // Display ads go with the videos only when a payment state exists and allows them for this
        // device class, tablet or not. A null payment state turns them off.
        viewModel.todaysRecipesLiveData.observe(viewLifecycleOwner) { holder ->
            holder.takeOnce()?.let { recipes ->
                val adEnabled = commonPreference.paymentState?.shouldShowDisplayAds(ScreenUtils.isTablet(requireContext())) == true
                feedAdapter.setVideos(childFragmentManager, recipes, adEnabled, null)
            }
        }
        // The third value of the triple is ignored; the adapter gets only the recipe id and its
        // new favourite state.
        viewModel.favoriteToggledLiveData.observe(viewLifecycleOwner) { holder ->
            holder.takeOnce()?.let { (recipe, favorite, _) -> feedAdapter.notifyFavoriteChanged(recipe.id, favorite) }
        }
        // The flag lives in the view model, which outlives the view, so a recreated view does not
        // ask again.
        if (!viewModel.isAdsEnabled) {
            // The system's notification dialog is asked for once.
            viewModel.isAdsEnabled = true
            PermissionUtils.requestNotificationPermission(this)
        }
        // These loads start on every view creation, once all the observers are in place.
        viewModel.loadHomeFeed(false)
        viewModel.loadNotifications()
        viewModel.loadTodaysRecommendRecipes()
        viewModel.loadLiveStatus()
    }

    override fun onDestroyView() {
        // Dropping the reference lets the adapter and the views it holds be freed while the
        // fragment outlives its view.
        adapter = null
        super.onDestroyView()
    }

    /**
     * The arguments are positional, so their order must match HomeFeedAdapter's constructor. The
     * premium flag is read once here, so a later change shows only in a new adapter.
     */
    private fun createAdapter(): HomeFeedAdapter = HomeFeedAdapter(
        router, commonPreference, abTestPreference, playerPreference, signageNotificationManager,
        playerManager, homeVideoPagerManager, commonPreference.isPremium(),
        object : ZenveraFlyerRow.ZenveraFlyerRowListener {
            // The flyer row's more link and the menu's flyer icon both open the announcement
            // screen.
            override fun onMoreClick() = router.openAnnouncement(requireContext())
        },
        FlyerCallback { flyer: FlyerDto -> router.openFlyerShop(requireContext(), flyer.flyerShop) },
        ThreeStringCallback { _, url, _ -> router.openWithScheme(requireContext(), url, ScreenName.HOME) },
        object : SurveyRowItem.SurveyListener {
            override fun onAnswer(surveyId: Long, questionId: Long, answerId: Long) =
                viewModel.answerSurveyQuestion(surveyId, questionId, answerId)

            override fun onClose(surveyId: Long) = viewModel.closeSurvey(surveyId)

            override fun onShow(surveyId: Long, questionId: Long) {}
        },
        HomeMenuRowItem.MenuListener { stringResId -> onMenuSelected(stringResId) },
        RankingRowItem.RankingRowListener { startActivity(Intent(requireContext(), RankingActivity::class.java)) },
        object : TrendIngredientsItem.IngredientListener {
            override fun onIngredientSelected(keyword: String, type: SearchType) = viewModel.searchByIngredient(keyword, type)
        },
        RecipeDetailListener { recipe: RecipeDto, type: FavoriteButtonType -> viewModel.toggleFavorite(recipe, type) },
        OnHomeMealMenuClickListener { menu: HomeMealMenusDto -> viewModel.selectMealMenu(menu) },
        object : TopOfferBannerItem.OfferListener {
            override fun onOfferSelected(params: PremiumLandingPageParams) = router.openLoginWith(requireContext(), params)
        },
        HomeArticleCarouselRow.HomeArticleMoreListener { router.openProfile(requireContext()) },
        BannerListener { link -> router.openWithScheme(requireContext(), link, ScreenName.HOME) },
        object : RecommendArticleItem.ArticleListener {
            override fun onArticleClick(id: Long, position: Int) = router.openCurationPage(requireContext(), id, ScreenName.HOME)

            override fun onArticleHide(id: Long) {}

            override fun onArticleImpression(id: Long, position: Int) {}
        },
        OnPublisherClickListener { advertiser: AdvertiserDto ->
            router.openPublisherPage(requireContext(), advertiser.id, ScreenName.HOME)
        },
        object : PrCurationListener {
            override fun onItemClick(curationId: Long, itemId: Long, position: Int) {}

            override fun onItemImpression(curationId: Long, itemId: Long, position: Int) {}

            // The more link is opened as a plain link. The curation id and title are not used.
            override fun onMoreClick(curationId: Long, curationTitle: String, moreUrl: String) = openLink(moreUrl)

            override fun openLink(url: String) = router.openWithScheme(requireContext(), url, ScreenName.HOME)
        },
        { router.openHome(requireContext()) }
    )

    /** The home menu's icons, by the label each one reports. */
    private fun onMenuSelected(stringResId: Int) {
        val context = requireContext()
        // A label with no branch here does nothing. The live icon goes through the view model
        // rather than the router.
        when (stringResId) {
            R.string.home_menu_shopping_list -> router.openCampaign(context)
            R.string.home_menu_flyer -> router.openAnnouncement(context)
            R.string.home_menu_premium -> router.openHome(context)
            R.string.home_menu_live -> viewModel.openHomeScreen(context)
        }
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
        // Only request code 2 counts, and only when the result is not empty and every permission
        // in it was granted. An empty result, as a cancelled request gives, is ignored.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            onNotificationPermissionGranted()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java call HomeFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }
}
