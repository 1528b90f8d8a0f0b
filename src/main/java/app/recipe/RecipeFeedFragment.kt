/*
 * Shows recipes in a pull-to-refresh grid and turns the view model's LiveData streams into
 * snackbars, dialogs, navigation and analytics calls. All observers are registered in
 * onViewCreated against the view lifecycle. Event streams are read with takeOnce, so a value that
 * was already consumed does nothing when it is delivered again. The binding exists only between
 * onCreateView and onDestroyView, and all view access goes through safeBinding. The router and
 * tracker come from Koin; experiment parameters come from the application object.
 */
package app.recipe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import app.config.BaseFragment
import app.menu.BannerPlacement
import app.menu.FavoriteButtonType
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.TapAction
import app.param.ExperimentParamsHolder
import app.param.ImageContextHolder
import app.param.PremiumLandingPageParams
import app.recipe2.AlertResult
import app.recipe2.ButtonDialogFragment
import app.recipe2.DialogAction
import app.recipe2.ImageConfirmDialog
import app.ui.binding2.RecipeListFragmentBinding
import app.favoritegroup.FavoriteGroupSheet
import navigation.AppRouter
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import ads.dfp.DfpAdGroupieItem
import tv.every.delishkitchen.R
import util.ScreenUtils

class RecipeFeedFragment : BaseFragment() {

    companion object {
        fun newInstance() = RecipeFeedFragment()
    }

    private val feedViewModel: RecipeListViewModel by viewModel()
    /**
     * Evaluated on first use, which needs an attached fragment because of requireContext; the
     * application object must implement ExperimentParamsHolder or the cast fails.
     */
    private val experimentParams: ExperimentParams? by lazy {
        (requireContext().applicationContext as ExperimentParamsHolder).experimentParams
    }
    private val favoriteManager: AppRouter by inject()
    private val tracker: AnalyticsTracker by inject()

    private var binding: RecipeListFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when binding is null.
     */
    private val safeBinding get() = binding!!

    /**
     * Assigned at the start of onViewCreated, before the span lookup and the observers that read
     * it.
     */
    private lateinit var adapter: RecipeEpoxyController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the parent adds the returned root itself.
        binding = RecipeListFragmentBinding.inflate(layoutInflater)
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy
        // while it stays in the back stack.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background logs another screen view.
        tracker.trackScreenView(AppScreen.LATEST_RECIPE, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RecipeEpoxyController()

        with(safeBinding.swipeRefresh) {
            setColorSchemeResources(R.color.refresh_indicator)
            setOnRefreshListener { refreshFeed() }
        }

        // A null value is skipped; true shows the progress bar and false removes it from layout.
        feedViewModel.refreshLoading.observe(viewLifecycleOwner) {
            it ?: return@observe
            safeBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Change animations are turned off below, so the full-range rebind after a favorite toggle
        // redraws cells without a crossfade.
        with(safeBinding.recyclerView) {
            adapter = this@RecipeFeedFragment.adapter
            // Ads take two cells and recipes one. A phone has 2 columns, so an ad fills a row; a
            // landscape tablet has 4, so an ad fills half a row.
            layoutManager = GridLayoutManager(context, getColumnCount(context))
                .apply {
                    // Ad items span two columns
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (this@RecipeFeedFragment.adapter.getItem(position) is DfpAdGroupieItem) {
                                2
                            } else {
                                1
                            }
                        }
                    }
                }
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        feedViewModel.appendLoading.observe(viewLifecycleOwner) {
            safeBinding.swipeRefresh.isRefreshing = it
        }
        feedViewModel.recipeList.observe(viewLifecycleOwner) {
            it ?: return@observe

            adapter.setRecipes(it)
        }
        feedViewModel.favoriteChanged.observe(viewLifecycleOwner) {
            it ?: return@observe

            // The event carries the recipe and its new favorite state; takeOnce returns null once
            // the event has been handled.
            val (recipe, isFavorite) = it.takeOnce() ?: return@observe
            if (isFavorite) {
                tracker.trackAddedFavorite(
                    recipe,
                    FavoriteButtonType.FAB,
                    ScreenName.LATEST,
                    null,
                    null
                )
            } else {
                tracker.trackRemovedFavorite(
                    recipe.id,
                    recipe.title,
                    FavoriteButtonType.FAB,
                    ScreenName.LATEST,
                    null
                )
            }

            // Every visible item is rebound, because the event does not say which positions show
            // this recipe.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        feedViewModel.paymentRequired.observe(viewLifecycleOwner) {
            it ?: return@observe

            val recipe = it.takeOnce() ?: return@observe

            showPremiumCampaignPopup(recipe)
        }
        feedViewModel.loginAppeal.observe(viewLifecycleOwner) {
            it ?: return@observe

            // Only the fact that the event fired matters here; its value is discarded.
            it.takeOnce() ?: return@observe
            tracker.trackShowedLoginPopup(
                ScreenName.LATEST,
                ""
            )
        }
        feedViewModel.favoriteToggles.observe(viewLifecycleOwner) {
            it ?: return@observe

            val recipe = it.takeOnce() ?: return@observe
            showRecipeSnackbar(recipe)
        }
        feedViewModel.groupAdded.observe(viewLifecycleOwner) {
            it ?: return@observe

            val favoriteGroup = it.takeOnce() ?: return@observe
            showFavoriteGroupSnackbar(favoriteGroup)
        }
        feedViewModel.recipeClicks.observe(viewLifecycleOwner) {
            it ?: return@observe

            val recipe = it.takeOnce() ?: return@observe
            // A detached fragment has no context, and the tap is dropped.
            val ctx = context ?: return@observe
            // Only RecipeItemModel entries are kept, so ads do not shift indexes. For a feed of
            // [A, ad, B], tapping B gives the list [A, B] and index 1; a recipe missing from the
            // list gives -1.
            val list = feedViewModel.recipeList.value
                ?.filterIsInstance<RecipeEpoxyController.RecipeItemModel>()
                ?.map { it.recipe }
                ?: listOf()
            // The referrer is registered before the route call that opens the recipe.
            tracker.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.LATEST,
                    "",
                    TapAction.TAP_RECIPE,
                    ""
                )
            )
            favoriteManager.routeToRecipes(
                ctx,
                list,
                list.indexOf(recipe),
                false
            )
        }
        feedViewModel.reloadEvents.observe(viewLifecycleOwner) {
            it ?: return@observe
            it.takeOnce() ?: return@observe

            // The first callback opens login with campaign landing-page params. The second logs
            // the tapped status, which must be an AlertResult or the cast throws.
            ButtonDialogFragment.newInstance().observeResults(
                this,
                ButtonDialogFragment::class.simpleName,
                {
                    favoriteManager.openLoginWith(
                        requireContext(),
                        PremiumLandingPageParams(
                            PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                            ScreenKey.NORMAL.key, BannerPlacement.AD_BLOCK.value,
                            null, null, null, null, null, null, null, null, null, null, null
                        )
                    )
                },
                { tappedStatus ->
                    tracker.trackTappedAdBlockPopup((tappedStatus as AlertResult).code)
                }
            )
            tracker.trackShowedAdBlockPopup(
                ScreenName.RANKING,
                null
            )
        }
    }

    /**
     * Phones get 2 columns, tablets in portrait 3 and tablets in landscape 4.
     */
    private fun getColumnCount(context: Context): Int {
        var columnCount = 2

        if (ScreenUtils.isTablet(context)) {
            columnCount = 3
            if (ScreenUtils.isLandscape(context)) {
                columnCount = 4
            }
        }

        return columnCount
    }

    private fun showRecipeSnackbar(recipe: RecipeDto) {
        val view = safeBinding.root
        Snackbar.make(
            view,
            R.string.recipe_snackbar_message,
            Snackbar.LENGTH_LONG
        ).setAction(R.string.recipe_snackbar_action) {
            // The snackbar action opens the group picker for the same recipe.
            openFavoriteGroupPicker(recipe, it)
        }.show()
    }

    private fun openFavoriteGroupPicker(recipe: RecipeDto, view: View) {
        FavoriteGroupSheet.newInstance()
            .show(childFragmentManager, FavoriteGroupSheet.tag) { group ->
                group ?: return@show
                feedViewModel.addRecipeToGroup(recipe, group)
            }
    }

    private fun showFavoriteGroupSnackbar(favoriteGroup: FavoriteGroupDto) {
        val view = safeBinding.root
        Snackbar.make(
            view,
            R.string.favorite_group_snackbar_message,
            Snackbar.LENGTH_LONG
        ).setAction(R.string.favorite_group_snackbar_action) {
            // The action passes the group whose creation the view model reported.
            editFavoriteGroup(favoriteGroup, it)
        }.show()
    }

    private fun editFavoriteGroup(
        favoriteGroup: FavoriteGroupDto,
        view: View
    ) {
        // The group id and name are passed to the router.
        favoriteManager.openRecipeComment(
            requireContext(), favoriteGroup.groupId, favoriteGroup.name
        )
    }

    private fun refreshFeed() {
        feedViewModel.onRefresh()
    }

    private fun showPremiumCampaignPopup(recipe: RecipeDto) {
        // The popup image comes from the experiment first, then from the image context on the
        // application object. If neither has a URL, the method returns with no dialog and no
        // tracking.
        val url =
            experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupImage
                // Falls back to the image context when the experiment has no popup image
                ?: (requireContext().applicationContext as ImageContextHolder).imageContext
                    ?.premiumFavoriteMaxCampaignPopupUrl
                ?: return
        // Button texts may be null and are passed to the dialog as they are.
        val posButton =
            experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextLp
        val negButton =
            experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextClose
        val dialog = ImageConfirmDialog.create(url, posButton, negButton)

        // Results are tied to the view lifecycle and the child fragment manager. The positive
        // callback routes to the premium landing page with the tapped recipe; the other logs the
        // DialogAction code.
        dialog.observeResults(
            viewLifecycleOwner,
            childFragmentManager,
            ImageConfirmDialog::class.simpleName,
            {
                // The landing-page URL is read when the button is tapped, not when the dialog is
                // built.
                val lpUrl =
                    experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.lpUrl
                favoriteManager.routeToPremiumLPByFavoriteMax(
                    requireContext(),
                    PremiumLandingPageParams(
                        PopupCategory.PROMO_CAMPAIGN.value, recipe, null, null,
                        ScreenKey.FAVORITE_MAX_CAMPAIGN.key, BannerPlacement.FAVORITE_MAX.value,
                        null, null, null, null, null, null, null, null, null, null, null
                    ),
                    lpUrl
                )
            },
            { tappedStatus ->
                tracker.trackTappedFavMaxPopup((tappedStatus as DialogAction).code)
            }
        )

        // The recipe id is sent twice, once as a string and once as a number.
        tracker.trackShowedFavMaxPopup(
            ScreenName.HOME,
            recipe.id.toString(),
            recipe.id
        )
    }
}
