/*
 * Shows the user's recipe viewing history as a paged, swipe-refreshable list and reacts to events
 * exposed by the history view model. onCreateView inflates the binding, and onViewCreated wires
 * the adapter, the refresh spinner and one observer per view-model stream, all tied to
 * viewLifecycleOwner. Event streams are unwrapped with takeOnce, and only a non-null result
 * triggers work. Taps route through AppRouter with the current list and index. Favorite additions
 * raise snackbars that open a group picker or the group, and a login-appeal event raises an image
 * popup toward a premium landing page.
 */
package app.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.favoritegroup.FavoriteGroupSheet
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.TapAction
import app.param.ExperimentParamsHolder
import app.param.ImageContextHolder
import app.param.PremiumLandingPageParams
import app.recipe2.AlertResult
import app.recipe2.ImageConfirmDialog
import binding.RecipeListBinding
import com.google.android.material.snackbar.Snackbar
import navigation.AppRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

@OptIn(KoinInternalApi::class)
class RecipeHistoryFragment : Fragment() {

    companion object {
        fun newInstance() = RecipeHistoryFragment()
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and both snackbar helpers anchor on binding.root.
     */
    lateinit var binding: RecipeListBinding

    /**
     * Resolved from the fragment's Koin scope on first access; the same instance is passed for
     * both adapter constructor arguments below.
     */
    private val historyViewModel: FavoriteRecipeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(FavoriteRecipeViewModel::class, null, null)
    }

    /**
     * Although named as a view model, this is the AppRouter used for every navigation call in this
     * class.
     */
    private val favoriteViewModel: AppRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(AppRouter::class, null, null)
    }

    private val tracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(AnalyticsTracker::class, null, null)
    }

    private val adapter: RecipeListAdapter by lazy {
        RecipeListAdapter(historyViewModel, historyViewModel)
    }

    /**
     * Requires the application to implement ExperimentParamsHolder, otherwise the cast throws; a
     * null result makes the popup fall back to ImageContextHolder.
     */
    private val experimentParams: ExperimentParams? by lazy {
        (requireContext().applicationContext as ExperimentParamsHolder).experimentParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, RecipeListLayoutIds.history, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from a recipe screen counts as another view.
        tracker.trackScreenView(AppScreen.RECIPE_VIEW_HISTORY, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setColorSchemeResources(RecipeItemLayoutId.swipeColor)
        // Refresh shows the progress bar and invalidates the source; the network-state observer
        // hides the bar again and the next paged list stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.progressBar.visibility = View.VISIBLE
            historyViewModel.invalidateDataSource()
        }

        binding.recyclerView.adapter = adapter
        // Change animations are disabled below so the full-range rebind on favorite updates does
        // not cross-fade every row.
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // A null list is skipped, leaving the spinner as it was.
        historyViewModel.getPagedList().observe(viewLifecycleOwner) { pagedList ->
            pagedList ?: return@observe
            adapter.submitList(pagedList)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        historyViewModel.getRecipeClickEvent().observe(viewLifecycleOwner) {
            it.takeOnce()?.let { recipe ->
                val context = context ?: return@observe
                tracker.addReferrer(
                    AnalyticsTracker.Referrer(
                        ScreenName.RECIPE_VIEW_HISTORY,
                        "",
                        TapAction.TAP_RECIPE,
                        ""
                    )
                )
                // indexOf yields the tapped position, e.g. list [A, B, C] and tap B gives 1; a
                // recipe not in the list gives -1, which is passed on unchanged.
                val currentRecipes = historyViewModel.getCurrentRecipes()
                val idx = currentRecipes.indexOf(recipe)
                favoriteViewModel.routeToRecipes(
                    context,
                    currentRecipes,
                    idx,
                    false
                )
            }
        }

        // The bar is hidden on either outcome; true hides the message text, false shows it.
        historyViewModel.getNetworkStateLiveData().observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            if (it) {
                binding.messageText.visibility = View.GONE
            } else {
                binding.messageText.visibility = View.VISIBLE
            }
        }

        historyViewModel.getFavoriteUpdated().observe(viewLifecycleOwner) {
            it ?: return@observe
            it.takeOnce()?.let {
                // Rebinds every row, e.g. itemCount 20 marks positions 0 to 19 changed, so
                // favorite markers reflect the update.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }

        historyViewModel.getLoginAppealEvent().observe(viewLifecycleOwner) {
            it ?: return@observe
            it.takeOnce()?.let {
                shoawCampaignPopup(it)
            }
        }

        historyViewModel.getFavoriteBannerEvent().observe(viewLifecycleOwner) {
            it ?: return@observe
            it.takeOnce()?.let {
                // Only logs that the login popup was shown; nothing is displayed here.
                tracker.trackShowedLoginPopup(ScreenName.RECIPE_VIEW_HISTORY, "")
            }
        }

        historyViewModel.getFavoriteAdded().observe(viewLifecycleOwner) {
            it ?: return@observe
            it.takeOnce()?.let { recipe ->
                showFavoriteSnackbar(recipe)
            }
        }
        historyViewModel.getFavoriteGroupAdded().observe(viewLifecycleOwner) {
            it ?: return@observe
            it.takeOnce()?.let { favoriteGroup ->
                showFavoriteGroupSnackbar(favoriteGroup)
            }
        }
    }

    private fun showFavoriteSnackbar(recipe: RecipeDto) {
        Snackbar
            .make(
                binding.root,
                R.string.favorite_snackbar_message,
                Snackbar.LENGTH_LONG
            )
            .setAction(R.string.favorite_snackbar_action) {
                // The action passes the tapped view along, but the picker only uses the recipe.
                openFavoriteGroupPicker(recipe, it)
            }.show()
    }

    private fun openFavoriteGroupPicker(recipe: RecipeDto, view: View) {
        val pickerDialog = FavoriteGroupSheet.newInstance()
        pickerDialog.show(
            childFragmentManager,
            FavoriteGroupSheet.tag
        ) { result ->
            if (result != null) {
                // A null result, such as a sheet closed without choosing, adds nothing.
                historyViewModel.addFavoriteToGroup(
                    recipe,
                    result
                )
            }
        }
    }

    private fun showFavoriteGroupSnackbar(favoriteGroup: FavoriteGroupDto) {
        Snackbar
            .make(
                binding.root,
                R.string.favorite_group_snackbar_message,
                Snackbar.LENGTH_LONG
            )
            .setAction(R.string.favorite_group_snackbar_action) {
                openFavoriteGroup(favoriteGroup, it)
            }.show()
    }

    private fun openFavoriteGroup(favoriteGroup: FavoriteGroupDto, view: View) {
        // Navigates with the group's id and name through the router's openRecipeComment.
        favoriteViewModel.openRecipeComment(
            requireContext(),
            favoriteGroup.groupId,
            favoriteGroup.name
        )
    }

    private fun shoawCampaignPopup(it: RecipeDto) {
        // Image lookup order is the experiment parameter, then the application's
        // ImageContextHolder URL; if both are null the method returns before showing or tracking
        // anything.
        val popupImage = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupImage
            ?: (requireContext().applicationContext as ImageContextHolder)
                .imageContext?.premiumFavoriteMaxCampaignPopupUrl
            ?: return
        // Both button titles may be null and are handed to the dialog unchanged.
        val closeButtonTitle = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextLp
        val positiveButtonTitle = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextClose
        val popupDialog = ImageConfirmDialog.create(
            popupImage,
            closeButtonTitle,
            positiveButtonTitle
        )
        // Results are observed under the child fragment manager with the class simple name as key;
        // the first callback goes to the premium landing page, the second logs the tapped result
        // and throws if the status is not an AlertResult.
        popupDialog.observeResults(
            viewLifecycleOwner,
            childFragmentManager,
            ImageConfirmDialog::class.simpleName,
            {
                // プレミアムLPへ
                val premiumLPUrl = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.lpUrl
                // The params carry the promo-campaign category, the recipe, the favorite-max
                // screen key and banner placement; premiumLPUrl may be null.
                favoriteViewModel.routeToPremiumLPByFavoriteMax(
                    requireContext(),
                    PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, it, null, null, ScreenKey.FAVORITE_MAX_CAMPAIGN.key, BannerPlacement.FAVORITE_MAX.value, null, null, null, null, null, null, null, null, null, null, null),
                    premiumLPUrl
                )
            },
            { status ->
                tracker.trackTappedFavMaxPopup(
                    (status as AlertResult).code
                )
            },
        )
        // Logged right after the result observers are registered, with the recipe id both as text
        // and as its raw value.
        tracker.trackShowedFavMaxPopup(ScreenName.RECIPE_VIEW_HISTORY, it.id.toString(), it.id)
    }
}
