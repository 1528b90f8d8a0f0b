/*
 * Shows one curation's feed as a grid and turns the shared view model's events into UI actions and
 * analytics. Setup runs in onViewCreated: it binds the view model and builds the adapter and a
 * grid whose column count depends on screen size. It then observes each LiveData and finally
 * requests the first load, so every observer is attached before data arrives. Recipe taps are cut
 * to a window of at most 20 recipes before navigation. Hitting the favorite limit opens an image
 * popup that leads to the premium landing page.
 */
package curation.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.event.RecipesBusEvent
import app.layout.binding.RefreshRecyclerBinding
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.BannerPlacement
import app.menu.FavoriteButtonType
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.TapAction
import app.param.AppConfig
import app.param.ExperimentParamsHolder
import app.param.ImageContextHolder
import app.param.PremiumLandingPageParams
import app.recipe2.DialogAction
import app.recipe2.ImageConfirmDialog
import util.ScreenUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.features.feature_curation.CurationDetailListActivity

class CurationDetailListFragment : Fragment() {

    private lateinit var binding: RefreshRecyclerBinding
    /**
     * requireArguments throws if the fragment was built without newInstance, because no arguments
     * bundle is set then.
     */
    private val curationId by lazy { requireArguments().getLong(CURATION_ID_ARG) }
    /**
     * The view model is scoped to the host activity, not the fragment, so it outlives this
     * fragment's view.
     */
    private val viewModel by viewModel<CurationViewModel>(ownerProducer = { requireActivity() })
    private val actions: AppRouter by inject()
    private val appStore: AppConfig by inject()
    private val analytics: AnalyticsTracker by inject()
    /**
     * Casting the application context throws if the application does not implement
     * ExperimentParamsHolder; the value itself may be null.
     */
    private val experimentParams: ExperimentParams? by lazy {
        (requireContext().applicationContext as ExperimentParamsHolder).experimentParams
    }

    companion object {
        private const val CURATION_ID_ARG = "CURATION_ID_ARG"

        fun newInstance(curationId: Long): CurationDetailListFragment {
            val fragment = CurationDetailListFragment()
            fragment.arguments = Bundle().apply {
                putLong(CURATION_ID_ARG, curationId)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be set here before onViewCreated uses it; lateinit throws on earlier access.
        binding = RefreshRecyclerBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(AppScreen.CURATION, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // When the fragment is detached there is no context, and the whole view setup is
            // skipped.
            val context = context ?: return
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@CurationDetailListFragment.viewModel)
            swipeRefresh.setColorSchemeResources(R.color.tint_active)
            // Pulling to refresh reloads the same curation; the isRefreshing observer below turns
            // the spinner off.
            swipeRefresh.setOnRefreshListener { this@CurationDetailListFragment.viewModel.loadCuration(curationId) }

            val curationAdapter = CurationAdapter(context, this@CurationDetailListFragment.viewModel)
            recyclerView.adapter = curationAdapter

            // Phones get 2 columns, tablets 3 and large tablets 4.
            var spanCount = 2
            if (ScreenUtils.isTablet(context)) {
                spanCount = if (ScreenUtils.isLargeTablet(context)) 4 else 3
            }
            val layoutManager = GridLayoutManager(context, spanCount)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Curation detail cards fill one column; every other view type spans the full
                    // row, e.g. all 3 columns on a tablet.
                    return if (curationAdapter.getItemViewType(position) == CurationAdapter.CurationViewType.CURATION_DETAIL.ordinal) 1 else spanCount
                }
            }
            recyclerView.layoutManager = layoutManager

            // takeOnce returns the message only on its first read, so a recreated view does not
            // show the same snackbar again.
            this@CurationDetailListFragment.viewModel.messageEvent__.observe(viewLifecycleOwner) { event ->
                val message = event?.takeOnce() ?: return@observe
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
            }
            this@CurationDetailListFragment.viewModel.isRefreshing__.observe(viewLifecycleOwner) { isRefreshing ->
                swipeRefresh.isRefreshing = isRefreshing ?: return@observe
            }
            this@CurationDetailListFragment.viewModel.getCurationSelectedEvent().observe(viewLifecycleOwner) { event ->
                startActivity(CurationDetailListActivity.createIntent(context, event ?: return@observe))
            }
            // A null list is ignored rather than clearing the adapter.
            this@CurationDetailListFragment.viewModel.feedItems__.observe(viewLifecycleOwner) { feedItems -> curationAdapter.submitList(feedItems ?: return@observe) }
            this@CurationDetailListFragment.viewModel.recipeClickEvent__.observe(viewLifecycleOwner) { event -> handleRecipeItemClick(event ?: return@observe) }
            this@CurationDetailListFragment.viewModel.favoriteEvent__.observe(viewLifecycleOwner) { event ->
                val (recipe, favorite) = event?.takeOnce() ?: return@observe
                if (favorite) {
                    analytics.trackAddedFavorite(recipe, FavoriteButtonType.FAB, ScreenName.CURATION_LIST, "", null)
                } else {
                    analytics.trackRemovedFavorite(recipe.id, recipe.title, FavoriteButtonType.FAB, ScreenName.CURATION_LIST, "")
                }
                // Rebinds every row so the favorite state shows even when the submitted list has
                // not changed.
                curationAdapter.notifyDataSetChanged()
            }
            this@CurationDetailListFragment.viewModel.paymentRequiredEvent__.observe(viewLifecycleOwner) { event ->
                val recipe: RecipeDto = event?.takeOnce() ?: return@observe
                showFavoriteMaxPopup(recipe)
            }
            this@CurationDetailListFragment.viewModel.loginAppealEvent__.observe(viewLifecycleOwner) { event ->
                event?.takeOnce() ?: return@observe
                // The event is only consumed and tracked; no popup is shown here.
                analytics.trackShowedLoginPopup(ScreenName.HOME, "")
            }

            // Called after all observers are registered so the first results reach them.
            this@CurationDetailListFragment.viewModel.loadCuration(curationId)
        }
    }

    private fun showFavoriteMaxPopup(recipe: RecipeDto) {
        // The experiment's image comes first, then the image context URL; when both are null, no
        // popup is shown and nothing is tracked.
        val popupImage = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupImage
            ?: (requireContext().applicationContext as ImageContextHolder).imageContext?.premiumFavoriteMaxCampaignPopupUrl
            ?: return
        val imageConfirmDialog = ImageConfirmDialog.create(
            popupImage,
            experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextLp,
            experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextClose
        )
        // The first callback runs when the user goes to the landing page, the second reports each
        // dialog action code to analytics.
        imageConfirmDialog.observeResults(
            viewLifecycleOwner,
            childFragmentManager,
            ImageConfirmDialog::class.simpleName,
            {
                actions.routeToPremiumLPByFavoriteMax(
                    requireContext(),
                    PremiumLandingPageParams(
                        PopupCategory.PROMO_CAMPAIGN.value, recipe, null, null,
                        ScreenKey.FAVORITE_MAX_CAMPAIGN.key, BannerPlacement.FAVORITE_MAX.value,
                        null, null, null, null, null, null, null, null, null, null, null
                    ),
                    experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.lpUrl
                )
            },
            { action: DialogAction ->
                analytics.trackTappedFavMaxPopup(action.code)
            }
        )
        // Tracked once the dialog is set up, whatever the user then chooses.
        analytics.trackShowedFavMaxPopup(ScreenName.HOME, recipe.id.toString(), recipe.id)
    }

    private fun handleRecipeItemClick(event: RecipesBusEvent) {
        // Any other bus event type is ignored.
        if (event.type != "RECIPE_ITEM_CLICK") return
        val activity = this.activity ?: return

        @Suppress("UNCHECKED_CAST")
        var showRecipes = event.recipes as List<RecipeDto>
        var index = event.index
        // Lists of over 20 recipes are windowed around the tapped one. With 50 recipes and index
        // 30: fromIndex 20, toIndex 40, new index 10. With index 45: fromIndex 35, toIndex 50,
        // giving only 15 items and new index 10. With index 5: fromIndex 0, window 0 to 20, index
        // stays 5.
        if (event.recipes.size > 20) {
            val fromIndex = Math.max(event.index - 10, 0)
            val toIndex = Math.min(fromIndex + 20, event.recipes.size)
            showRecipes = showRecipes.subList(fromIndex, toIndex)
            index = event.index - fromIndex
        }

        // The referrer is recorded before the open check, so it is also added when the recipe then
        // turns out to be closed.
        analytics.addReferrer(AnalyticsTracker.Referrer(ScreenName.CURATION, curationId.toString(), TapAction.TAP_RECIPE, ""))
        // Closed recipes open a dialog instead of the recipe screen; the dialog cannot be
        // dismissed by tapping outside.
        if (!showRecipes[index].isStateOpen) {
            // deleted or under maintenance
            MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setTitle(if (showRecipes[index].isStateDelete) R.string.recipe_deleted_title else R.string.recipe_maintenance_title)
                .setPositiveButton(R.string.close, null)
                .setNegativeButton(R.string.see_details) { _, _ ->
                    if (showRecipes[index].isStateDelete) {
                        // Shows the explanation page for deleted recipes; other closed recipes get
                        // the maintenance page.
                        actions.routeToWebView(activity, appStore.recipeDeletedUrl,
                                resources.getString(R.string.about_recipe_deleted))
                    } else {
                        actions.routeToWebView(activity, appStore.recipeMaintenanceUrl,
                                resources.getString(R.string.about_recipe_maintenance))
                    }
                }
                .show()
            return
        }

        // Passes the windowed list and the index shifted to match it, so the recipe screen opens
        // on the tapped recipe.
        actions.routeToRecipes(activity, showRecipes, index, false)
    }

}
