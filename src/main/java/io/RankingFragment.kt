/*
 * Shows a ranking list in a swipe-to-refresh RecyclerView and turns RankingViewModel state and
 * one-shot events into view updates, navigation, dialogs, snackbars and analytics calls.
 * onCreateView inflates the binding, and onViewCreated installs the adapter and refresh listener
 * before observeViewModel subscribes, because the observers cast that adapter. All observers are
 * tied to viewLifecycleOwner, so they stop when the view is destroyed. Each event is read through
 * takeOnce and skipped when that yields null. The fragment is registered on EventRelay.bus only
 * while resumed.
 */
package io

import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.param.ExperimentParamsHolder
import app.param.ImageContextHolder
import app.param.PremiumLandingPageParams
import app.binding5.RecyclerContentBinding
import app.recipe2.ButtonDialogFragment
import app.recipe2.ImageConfirmDialog
import app.event.EventRelay
import app.favoritegroup.FavoriteGroupSheet
import app.favoritegroup.IntegerIds
import tv.every.delishkitchen.R
import javax.inject.Inject
import app.util.observeValue as observeChanges
import app.recipe2.AlertResult
import app.recipe2.DialogAction
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import navigation.AppRouter
import app.history2.CommonPrefs
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.features.feature_ranking.RankingViewModel

class RankingFragment : InjectableFragment() {

    companion object {

        /**
         * Bundle key under which newInstance stores the position argument.
         */
        private const val ARG_POSITION = "key_arg_position"

        /**
         * Puts the position into arguments rather than a constructor, so the fragment can be
         * recreated from its arguments bundle.
         */
        fun newInstance(position: Int) = RankingFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
            }
        }
    }

    @Inject
    lateinit var logger: AnalyticsTracker

    @Inject
    lateinit var router: AppRouter

    @Inject
    lateinit var commonPreference: CommonPrefs
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: RecyclerContentBinding? = null
    private val viewModel: RankingViewModel by viewModels()

    /**
     * Throws if read outside that window, so callbacks that touch it must run while the view
     * exists.
     */
    private val binding
        get() = _binding!!

    /**
     * Resolved on first use, which needs an attached context. Casting the application to
     * ExperimentParamsHolder fails if it does not implement it. A null result makes
     * showCampaignPopup fall back to other sources.
     */
    private val experimentParams: ExperimentParams? by lazy {
        (requireContext().applicationContext as ExperimentParamsHolder).experimentParams
    }

    /**
     * The snackbar action opens FavoriteGroupSheet on the child fragment manager. Its callback
     * receives the chosen group or null, and the recipe is added only for a non-null group.
     */
    private fun showFavoriteSnackbar(recipe: RecipeDto) {
        Snackbar.make(binding.root, R.string.favorite_snackbar_message, Snackbar.LENGTH_LONG)
            .setAction(R.string.favorite_snackbar_action) {
                val sheet = FavoriteGroupSheet.newInstance()
                sheet.show(childFragmentManager, FavoriteGroupSheet.tag) {
                    it?.let { favoriteGroup ->
                        viewModel.addToFavoriteGroup(recipe = recipe, group = favoriteGroup)
                    }
                }
            }
            .show()
    }

    /**
     * The action opens the group through the router using the group's id and name.
     */
    private fun showGroupSnackbar(favoriteGroupDto: FavoriteGroupDto) {
        Snackbar.make(binding.root, R.string.favorite_group_snackbar_message, Snackbar.LENGTH_LONG)
            .setAction(R.string.favorite_group_snackbar_action) {
                router.openRecipeComment(
                    requireContext(),
                    favoriteGroupDto.groupId,
                    favoriteGroupDto.name
                )
            }
            .show()
    }

    /**
     * Must run after onViewCreated sets the adapter, since several observers cast it to
     * RankingEpoxyController.
     */
    private fun observeViewModel() = with(viewModel) {
        loadingState.observeChanges(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }

        rankingPages.observeChanges(viewLifecycleOwner) {
            val adapter = binding.recyclerView.adapter as RankingEpoxyController
            adapter.setRankingItems(it)
        }

        refreshingState.observeChanges(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        // Stores latestOpenedAt in preferences before routing to the recipes from index 0. This is
        // skipped when the fragment has no context.
        loginEvents.observeChanges(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { recipes ->
                context?.let { context ->
                    commonPreference.setRecommendedRecipeOpenedDate(recipes.latestOpenedAt)
                    router.routeToRecipes(context, recipes.recipes, 0, false)
                }
            }
        }

        // The event carries a position and a recipe list. Routing opens the list at that position.
        scrollTarget.observeChanges(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { (position, recipeList) ->
                context?.let { router.routeToRecipes(requireContext(), recipeList, position, false) }
            }
        }

        // The first callback opens the login flow with ad-block placement params. The second casts
        // the tapped status to AlertResult and logs its code. The popup is recorded as shown right
        // after the callbacks are registered.
        reloadRequests.observeChanges(viewLifecycleOwner) { event ->
            event.takeOnce()?.let {
                ButtonDialogFragment.newInstance().observeResults(
                    this@RankingFragment,
                    ButtonDialogFragment::class.simpleName,
                    {
                        router.openLoginWith(
                            requireContext(),
                            PremiumLandingPageParams(
                                PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                                ScreenKey.NORMAL.key, BannerPlacement.AD_BLOCK.value,
                                null, null, null, null, null, null, null, null, null, null, null
                            )
                        )
                    },
                    { tappedStatus: Any? ->
                        logger.trackTappedAdBlockPopup((tappedStatus as AlertResult).code)
                    }
                )

                logger.trackShowedAdBlockPopup(ScreenName.RANKING, null)
            }
        }

        // Rebinds every row from 0 to itemCount without replacing data. Change animations are
        // disabled in onViewCreated, so rows redraw without a crossfade.
        rankingChanged.observeChanges(viewLifecycleOwner) { event ->
            event.takeOnce()?.let {
                (binding.recyclerView.adapter as RankingEpoxyController).apply {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
        // The event's recipe is passed on so the campaign landing page can reference it.
        paymentRequiredEvents.observeChanges(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { dto ->
                showCampaignPopup(dto)
            }
        }
        // Only logs the popup, with an empty string as the second argument.
        loginAppealEvents.observeChanges(viewLifecycleOwner) { event ->
            event.takeOnce()?.let {
                logger.trackShowedLoginPopup(ScreenName.RANKING, "")
            }
        }
        favoriteAdded.observeChanges(viewLifecycleOwner) { event ->
            event.takeOnce()?.let {
                showFavoriteSnackbar(it)
            }
        }
        favoriteGroupAdded.observeChanges(viewLifecycleOwner) { event ->
            event.takeOnce()?.let {
                showGroupSnackbar(it)
            }
        }
    }

    /**
     * The image comes from experiment params first, then from the application's
     * ImageContextHolder. If both are null, the method returns without a dialog or log. For
     * example, with no experiment params but a campaign URL in the image context, that URL is
     * used. Button texts stay null when experiment params are absent.
     */
    private fun showCampaignPopup(dto: RecipeDto) {
        val image = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupImage
            ?: (requireContext().applicationContext as ImageContextHolder).imageContext?.premiumFavoriteMaxCampaignPopupUrl
            ?: return

        val confirmButtonText =
            experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextLp
        val cancelButtonText =
            experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextClose

        val dialog = ImageConfirmDialog.create(
            image,
            confirmButtonText,
            cancelButtonText,
        )

        // Confirm routes to the premium landing page with the recipe and the experiment's lpUrl,
        // which may be null. The second callback casts the result to DialogAction and logs its
        // code.
        dialog.observeResults(
            viewLifecycleOwner,
            childFragmentManager,
            ImageConfirmDialog::class.simpleName,
            {
                router.routeToPremiumLPByFavoriteMax(
                    requireContext(),
                    PremiumLandingPageParams(
                        PopupCategory.PROMO_CAMPAIGN.value, dto, null, null,
                        ScreenKey.FAVORITE_MAX_CAMPAIGN.key, BannerPlacement.FAVORITE_MAX.value,
                        null, null, null, null, null, null, null, null, null, null, null
                    ),
                    experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.lpUrl
                )
            },
            { clicked: Any? -> logger.trackTappedFavMaxPopup((clicked as DialogAction).code) }
        )
        // Logs the recipe id both as a string and as its raw value.
        logger.trackShowedFavMaxPopup(ScreenName.HOME, dto.id.toString(), dto.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the binding root is returned as this fragment's view.
        _binding = RecyclerContentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view is not retained while the fragment lives on.
        this._binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume, so the fragment is never registered twice.
        EventRelay.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registration happens each time the fragment resumes, and the screen view is logged at
        // the same point.
        EventRelay.bus.register(this)
        logger.trackScreenView(AppScreen.RANKING, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Colors the refresh spinner using the resource ids in IntegerIds.integerId.
            swipeRefresh.setColorSchemeResources(IntegerIds.integerId)
            swipeRefresh.setOnRefreshListener { onRefresh() }

            // A fresh controller is set on every view creation. The rankingPages observer then
            // fills it.
            recyclerView.adapter = RankingEpoxyController()
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        // Subscribed last, after the adapter exists.
        observeViewModel()
    }

    /**
     * Only asks the view model to refresh. The spinner is cleared through the refreshingState
     * observer.
     */
    private fun onRefresh() {
        viewModel.refresh()
    }
}
