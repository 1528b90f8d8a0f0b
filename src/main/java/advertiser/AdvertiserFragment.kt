/*
 * Shows an advertiser's recipes in a grid with pull-to-refresh, driven by a view model built from
 * the fragment's arguments. newInstance writes the arguments, the lazy properties read them, and
 * three of them are passed to BrandPageViewModel. onViewCreated sets up the grid, then subscribes
 * to the view model's LiveData streams. Those streams push recipes and favorite changes into the
 * adapter, and open links or the recipe pager. Favorite saves go to an activity-scoped view model.
 */
package advertiser

import ads.dfp.DfpAdGroupieItem
import app.binding3.AdvertiserBinding
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.core.CustomTabLauncher
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.ScreenName
import app.menu.TapAction
import app.recipe2.DialogAction
import app.recipe2.ImageConfirmDialog
import util.ScreenUtils
import app.util.observeValue
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.param.ImageContextHolder
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.repos.FavoriteRepository

// ブランドページ
class AdvertiserFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: AdvertiserBinding
    /**
     * Assigned in onViewCreated before the span lookup below first reads it.
     */
    private lateinit var groupAdapter: RecipeAdapter

    /**
     * The non-null assertion throws if the fragment was built without this argument. newInstance
     * always puts it.
     */
    private val advertiser: AdvertiserDto by lazy { requireArguments().getParcelable(KEY_ARG_ADVERTISER)!! }
    private val shouldFollow: Boolean by lazy { requireArguments().getBoolean(KEY_ARG_SHOULD_FOLLOW) }
    private val openUrl by lazy { requireArguments().getBoolean(KEY_ARG_OPEN_URL) }
    private val referrerExternal by lazy {
        requireArguments().getString(
            KEY_ARG_REFERRER_EXTERNAL
        )
    }

    /**
     * Creating the view model triggers the lazy argument reads above, which need arguments to be
     * set already.
     */
    private val advertiserViewModel: BrandPageViewModel by viewModel { parametersOf(advertiser, shouldFollow, openUrl) }
    /**
     * Scoped to the host activity rather than this fragment, so it outlives the fragment's view.
     */
    private val recipeViewModel: AdvertiserViewModel2 by activityViewModel()

    private val viewerLauncher: AppRouter by inject()
    private val analytics: AnalyticsTracker by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdvertiserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs the view again.
        analytics.trackScreenView(AppScreen.BRAND, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is detached, nothing below is set up and no streams are observed.
        val activity = activity ?: return

        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner started by the swipe is cleared by the loading observer below.
            advertiserViewModel.refreshPagingSource()
        }

        with(binding.recyclerView) {
            groupAdapter = RecipeAdapter()
            adapter = groupAdapter

            // Phones get 2 columns; tablets get 3 in portrait and 4 in landscape.
            var spanCount = 2
            val spacing = if (ScreenUtils.isTablet(context)) R.dimen.grid_spacing_tablet else R.dimen.grid_spacing_phone
            if (ScreenUtils.isTablet(activity)) {
                spanCount = if (ScreenUtils.isLandscape(activity)) 4 else 3
            }
            layoutManager = GridLayoutManager(activity, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Ad items fill a whole row and every other item takes one column, so on a
                        // landscape tablet an ad takes 4 spans.
                        return when (groupAdapter.getItem(position)) {
                            is DfpAdGroupieItem -> spanCount
                            else -> 1
                        }
                    }
                }
            }
            // Adds spacing only when no decoration is attached, so repeated setup on the same list
            // does not stack it.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(context, spanCount, spacing))
            }
        }

        advertiserViewModel.loading.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            // A true value never shows the spinner; it is only stopped here once loading ends.
            if (!it && binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
        }

        advertiserViewModel.pagedRecipesLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            groupAdapter.setRecipes(it)
        }

        advertiserViewModel.getChangedRecipes()
            .observe(
                viewLifecycleOwner
            ) {
                if (it == null) return@observe
                // takeOnce yielding null skips the event; otherwise both pair values go unchanged
                // to updateFavorite.
                it.takeOnce()
                    ?.let { pair ->
                        groupAdapter.updateFavorite(pair.first, pair.second)
                    }
            }

        // The values here are link strings that openLink opens.
        advertiserViewModel.favoriteRecipesMutable.observe(
            viewLifecycleOwner,
        ) {
            it ?: return@observe
            it.takeOnce()?.let { item ->
                openLink(item)
            }
        }

        advertiserViewModel.getRecipePositionEvents().observe(
            viewLifecycleOwner
        ) {
            it ?: return@observe
            // The pair holds the recipe list and the index the pager opens at.
            val pair = it.takeOnce() ?: return@observe
            showRecipePager(pair.first, pair.second)
        }

        advertiserViewModel.recipesState.observeValue(viewLifecycleOwner) {
            // The save itself is done by the activity-scoped view model.
            recipeViewModel.saveRecipeToFavorite(it)
        }

        advertiserViewModel.getFavoriteEvents().observeValue(viewLifecycleOwner) {
            // Only the favorite-limit error yields a popup URL. Any other error, or a missing
            // image context or URL, gives null and skips the dialog. The application context must
            // implement ImageContextHolder or the cast throws.
            when (it) {
                is FavoriteRepository.ReachedFavoriteLimitException -> {
                    (requireContext().applicationContext as ImageContextHolder).imageContext?.premiumFavoriteMaxCampaignPopupUrl
                }
                else -> null
            }?.let { url ->
                val dialog = ImageConfirmDialog.create(url)
                // The first callback opens the campaign with the error's data; the second logs the
                // code of a DialogAction.
                dialog.observeResults(viewLifecycleOwner, childFragmentManager, ImageConfirmDialog::class.simpleName, {
                    advertiserViewModel.showFavoriteMaxCampaign(
                        requireContext(),
                        (it as FavoriteRepository.ReachedFavoriteLimitException).data
                    )
                }, {
                    advertiserViewModel.logCount((it as DialogAction).code)
                })

                // Reached only from the favorite-limit branch, since other errors map to null
                // above.
                val recipeDetail = (it as FavoriteRepository.ReachedFavoriteLimitException).data
                advertiserViewModel.logRecipeClick(recipeDetail)
            }
        }

        // Observing keeps this stream active while the view exists, though its values are ignored.
        advertiserViewModel.promoEventsLiveData.observeValue(viewLifecycleOwner) {
            // NO-OP
        }
    }

    private fun openLink(link: String) {
        val activity = activity ?: return
        // The advertiser's id and name are logged with the link before it opens.
        analytics.trackMovedBrandLink(advertiser.id, advertiser.name, link)
        val uri = Uri.parse(link)
        CustomTabLauncher.instance.openCustomTab(activity, uri, null)
    }

    private fun showRecipePager(list: List<RecipeDto>, index: Int) {
        val activity = activity ?: return
        // Records this screen, the advertiser id and the tap action as referrer before routing,
        // with an empty last field.
        analytics.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.BRAND,
                advertiser.id.toString(),
                TapAction.TAP_RECIPE,
                ""
            )
        )
        // The list and start index come straight from the position event.
        viewerLauncher.routeToRecipes(activity, list, index, false)
    }

    companion object {
        private const val KEY_ARG_ADVERTISER = "key_arg_advertiser"
        private const val KEY_ARG_SHOULD_FOLLOW = "key_arg_should_follow"
        private const val KEY_ARG_OPEN_URL = "key_arg_open_url"
        private const val KEY_ARG_REFERRER_EXTERNAL = "key_arg_referrer_external"
        /**
         * Every key read by the lazy properties is written here, and referrerExternal may be
         * stored as null.
         */
        fun newInstance(params: Params): AdvertiserFragment {
            return AdvertiserFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ARG_ADVERTISER, params.advertiser)
                    putBoolean(KEY_ARG_SHOULD_FOLLOW, params.shouldFollow)
                    putBoolean(KEY_ARG_OPEN_URL, params.isOpenUrl)
                    putString(KEY_ARG_REFERRER_EXTERNAL, params.referrerExternal)
                }
            }
        }
    }

    /**
     * Carries the four values that newInstance writes into the arguments bundle.
     */
    data class Params(
        val advertiser: AdvertiserDto,
        val shouldFollow: Boolean,
        val isOpenUrl: Boolean,
        val referrerExternal: String?
    )
}
