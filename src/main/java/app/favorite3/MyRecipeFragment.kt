/*
 * Shows the user's saved-recipe screen by inflating the layout, building a FavoriteTopAdapter over
 * the binding and view model, and reacting to the view model's LiveData streams. Data streams such
 * as limits, the banner, groups, recipes and history go to the adapter, and each one hides the
 * progress bar and stops the swipe-refresh spinner. Event streams, wrapped in holders, start
 * navigation, dialogs, a snackbar or a scroll. The needsUpdate flag is set on pause and stop, and
 * refreshIfNeeded runs on resume. A coroutine tied to the view lifecycle collects premium campaign
 * events and shows an image popup.
 */
package app.favorite3

import app.menu.BannerPlacement
import app.menu.FavoriteCampaignKind
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.TapAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import app.repository.UserRepository
import app.recipe2.ButtonDialogFragment
import app.recipe2.DialogAction
import app.recipe2.ImageConfirmDialog
import app.recipe2.TextInputDialogFragment
import io.karte.android.variables.Variables
import util.ScreenUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.logging.AnalyticsTracker
import app.history2.CommonPrefs
import app.favorite.databinding.ProgressListBinding
import navigation.AppRouter
import app.param.AppConfig
import app.param.ImageContextHolder
import app.param.PremiumLandingPageParams
import tv.every.delishkitchen.R

class MyRecipeFragment : Fragment(), TextInputDialogFragment.DialogListener {

    /**
     * Assigned in onCreateView; the observers only run while the view lifecycle exists, so they
     * always see it set.
     */
    private lateinit var binding: ProgressListBinding
    /**
     * Koin supplies the view model scoped to this fragment, while the fields below are injected
     * lazily on first use.
     */
    private val viewModel: FavoriteViewModel by viewModel()
    private val navigator: AppRouter by inject()
    private val tracker: AnalyticsTracker by inject()
    private val userSession: CommonPrefs by inject()
    private val config: AppConfig by inject()
    private val favoriteStore: UserRepository by inject()
    /**
     * Built in onViewCreated; it stays null if the fragment had no context there, and then every
     * adapter call below does nothing.
     */
    private var viewModelAdapter: FavoriteTopAdapter? = null
    /**
     * Holds the latest text typed in the group-name dialog; the positive button reads it and
     * onDialogDismissed resets it to empty.
     */
    private var selectedText = ""

    /**
     * Lets outside callers request a refresh; unlike reloadOnRefresh it does not show the progress
     * bar.
     */
    fun reload() {
        viewModel.requestRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_recipe, container, false)
        return binding.root
    }

    /**
     * Called by the text input dialog for each change, because this fragment is passed to it as
     * the listener in showConfirmDialog.
     */
    override fun onTextChanged2(text: String) {
        selectedText = text
    }

    override fun onPause() {
        super.onPause()
        // Marks the data as possibly stale so the refreshIfNeeded call in onResume can decide
        // whether to reload.
        viewModel.needsUpdate = true
    }

    /**
     * Reloads when a refresh is pending or no load is running, and clears the pending flag.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        // Set again on stop; a stop always follows a pause, so this only repeats the same flag.
        viewModel.needsUpdate = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no context, it returns before creating the adapter or registering
        // any observer.
        val context: Context = context ?: return
        val state = userSession.getPaymentState()
        // Display ads are off when there is no payment state; otherwise the state decides, based
        // on whether the device is a tablet.
        val hasDisplayAds = state != null && state.shouldShowDisplayAds(ScreenUtils.isTablet(context))
        viewModelAdapter = FavoriteTopAdapter(context, binding, viewModel, hasDisplayAds, ScreenUtils.isTablet(context))
        binding.run {
            swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color)
            // A pull-to-refresh reloads through reloadOnRefresh, so the progress bar also appears
            // until a data or error observer hides it.
            swipeRefreshLayout.setOnRefreshListener {
            reloadOnRefresh() }
        }
        // Every observer uses viewLifecycleOwner, so it detaches when the view is destroyed and is
        // registered again when the view is recreated.
        viewModel.restrictionsLive.observe(
            this.viewLifecycleOwner, Observer { restrictionItem ->
            restrictionItem ?: return@Observer
            // Premium status is read on each emission, so a change in plan shows up on the next
            // update.
            viewModelAdapter?.setFavoriteRecipeLimit(
                restrictionItem,
                userSession.isPremium()
            )
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        })

        viewModel.restrictionsPreviewLive.observe(
            this.viewLifecycleOwner,
            Observer { bannerItem ->
                bannerItem ?: return@Observer
                viewModelAdapter?.setMyRecipeTopBanner(
                    bannerItem,
                    userSession.isPremium()
                )
                binding.progressBar.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                // A new banner also scrolls the list back to the top, so the banner is in view.
                binding.recyclerView.scrollToPosition(0)
            }
        )

        viewModel.favoriteGroupsLive.observe(this.viewLifecycleOwner, Observer { favoriteGroupDtos ->
            favoriteGroupDtos ?: return@Observer
            viewModelAdapter?.setFavoriteGroups(favoriteGroupDtos, viewModel.reloadAction)
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        })
        viewModel.favoriteRecipesLive.observe(this.viewLifecycleOwner, Observer { favoriteRecipeDtos ->
            favoriteRecipeDtos ?: return@Observer
            viewModelAdapter?.setFavoriteRecipes(favoriteRecipeDtos)
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        })
        viewModel.ixdaLinLive.observe(this.viewLifecycleOwner, Observer { favoriteRecipeDtos ->
            favoriteRecipeDtos ?: return@Observer
            viewModelAdapter?.setIxdaLin(favoriteRecipeDtos)
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        })
        viewModel.viewedHistoryLive.observe(this.viewLifecycleOwner, Observer { favoriteRecipeDtos ->
            favoriteRecipeDtos ?: return@Observer
            viewModelAdapter?.setRecipeViewHistory(favoriteRecipeDtos)
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        })
        // Errors only end the loading indicators; no message is shown from here.
        viewModel.errorLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
            holder ?: return@Observer
            // Each holder may carry a null value, and the screen reacts only when the value is
            // present.
            if (holder.value != null) {
                binding.progressBar.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
        viewModel.groupEventLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                holder ?: return@Observer
                if (holder.value != null) {
                    // Opens the comment screen with group id 0L and an empty name rather than a
                    // specific group.
                    navigator.openRecipeComment(context, 0L, "")
                }
            })
        viewModel.historyEventLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                holder ?: return@Observer
                if (holder.value != null) {
                    navigator.openFavorites(context)
                }
            })
        // A group's card opens its favorites; the card without a group asks for a new group's name.
        viewModel.groupAddedLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                holder ?: return@Observer
                val favoriteGroupDto = holder.value
                if (favoriteGroupDto != null) {
                    // Here the screen opens with the id and name of the group carried by the
                    // event.
                    navigator.openRecipeComment(context, favoriteGroupDto.groupId, favoriteGroupDto.name)
                }
            })
        viewModel.groupFailedLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                holder ?: return@Observer
                if (holder.value != null) {
                    // This stream opens the group-name input dialog (showConfirmDialog) instead of
                    // navigating.
                    showConfirmDialog()
                }
            })
        viewModel.cookedEventLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                holder ?: return@Observer
                if (holder.value != null) {
                    // Records a MY_RECIPE referrer with TapAction.NONE and no section before
                    // opening the menu.
                    tracker.addReferrer(
                        AnalyticsTracker.Referrer(ScreenName.MY_RECIPE, "", TapAction.NONE, "")
                    )
                    navigator.openMenu(context)
                }
            })
        viewModel.recipeEventLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                holder ?: return@Observer
                if (holder.value != null) {
                    navigator.openNews(context)
                }
            })
        viewModel.openRecipeLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                holder ?: return@Observer
                val event = holder.value
                if (event != null) {
                    // The referrer carries the label of the section the recipe was tapped in.
                    tracker.addReferrer(
                        AnalyticsTracker.Referrer(ScreenName.MY_RECIPE, "", TapAction.TAP_RECIPE, event.fromSection.label)
                    )
                    // The recipes are copied to a list and the tapped one is located in it;
                    // indexOf gives -1 when it is absent, and that value is passed on as is.
                    val recipes = event.recipes.toList()
                    navigator.routeToRecipes(context, recipes, recipes.indexOf(event.recipe), false)
                }
            })
        viewModel.groupAddedIdLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                holder ?: return@Observer
                if (holder.value != null) {
                    showSnackbar()
                }
            })
        viewModel.sharedEventLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                if (holder != null && holder.value != null) {
                    // Scrolls to the top with animation, unlike the instant jump used for the
                    // banner.
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            })
        viewModel.refreshEventLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                if (holder != null && holder.value != null) {
                    // Opens the banner's landing page set in Karte, or the premium landing page when none is set
                    val imageUrlVariable = Variables.get("myrecipe_banner_image_url")
                    val lpUrlVariable = Variables.get("myrecipe_banner_lp_url")
                    // Both variables are reported as opened before the branch, including when the
                    // fallback page is used.
                    Variables.trackOpen(listOf(imageUrlVariable, lpUrlVariable))
                    // The default is an empty string, and isNotBlank sends a whitespace-only value
                    // to the premium page as well.
                    val lpUrl = lpUrlVariable.string("")
                    if (lpUrl.isNotBlank()) {
                        navigator.openWithScheme(context, lpUrl, null)
                    } else {
                        // Fallback premium page with the FAVORITE screen key and the my-recipe
                        // banner placement; the trailing parameters are left null.
                        navigator.openLoginWith(
                            context,
                            PremiumLandingPageParams(
                                PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                                ScreenKey.FAVORITE.key, BannerPlacement.FAVORITE_MYRECIPE_BANNER.value,
                                null, null, null, null, null, null, null, null, null, null, null
                            )
                        )
                    }
                }
            })
        viewModel.scrollEventLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                if (holder != null && holder.value != null) {
                    navigator.openCampaign(context)
                }
            })
        viewModel.groupsLive.observe(this.viewLifecycleOwner,
            Observer { holder ->
                holder ?: return@Observer
                // This stream reads its holder through takeOnce() rather than value before showing
                // the popup.
                if (holder.takeOnce() != null) {
                    // The first callback opens the premium page with the AD_BLOCK placement, and
                    // the second reports the tapped button's DialogAction code.
                    ButtonDialogFragment.newInstance().observeResults(
                        this,
                        ButtonDialogFragment::class.simpleName,
                        {
                            navigator.openLoginWith(
                                requireContext(),
                                PremiumLandingPageParams(
                                    PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                                    ScreenKey.NORMAL.key, BannerPlacement.AD_BLOCK.value,
                                    null, null, null, null, null, null, null, null, null, null, null
                                )
                            )
                        },
                        { tappedStatus -> tracker.trackTappedAdBlockPopup((tappedStatus as DialogAction).code) }
                    )
                    // The popup's display is tracked as soon as the dialog is set up.
                    tracker.trackShowedAdBlockPopup(ScreenName.MY_RECIPE, null)
                }
            })

        // launchWhenStarted suspends collection while the view is below STARTED, and the scope is
        // cancelled when the view lifecycle ends.
        this.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            favoriteStore.premiumCampaignEventsFlow.collect {
                handlePremiumCampaign(it)
            }
        }

    }

    /**
     * eventId is turned into the banner placement value through
     * FavoriteCampaignKind.fromAccountType when the user taps the popup.
     */
    private fun handlePremiumCampaign(eventId: Int) {

        // The application context must implement ImageContextHolder; its imageContext may be null,
        // and then no popup is shown.
        val context =
            (requireContext().applicationContext as ImageContextHolder).imageContext
        val popupUrl = context?.premiumAccountCampaignPopupUrl
        // Without a popup URL nothing is shown and nothing is tracked.
        if (popupUrl != null) {
            ImageConfirmDialog.create(popupUrl).run {
                // Results are tied to the view lifecycle and the child fragment manager, so they
                // stop with this fragment's view.
                observeResults(viewLifecycleOwner, childFragmentManager, ImageConfirmDialog::class.simpleName,
                    {
                        navigator.openLoginWith(
                            requireContext(),
                            PremiumLandingPageParams(
                                PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                                ScreenKey.ACCOUNT_CAMPAIGN.key, FavoriteCampaignKind.fromAccountType(eventId).value,
                                null, null, null, null, null, null, null, null, null, null, null
                            )
                        )
                    },
                    { tappedStatus -> tracker.trackTappedAccountPopup((tappedStatus as DialogAction).code) }
                )
            }

            // Tracked only when a popup was actually created.
            tracker.trackShowedAccountPopup(ScreenName.MY_RECIPE, null)
        }

    }

    override fun onDialogDismissed() {
        // Clearing the text makes sure a later dialog does not start with a name typed earlier.
        selectedText = ""
    }

    private fun reloadOnRefresh() {
        // The progress bar becomes visible here and is hidden again by whichever data or error
        // observer fires next.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.loadFavoriteData()
    }

    companion object {

        /**
         * Takes no arguments; the fragment needs nothing from a bundle.
         */
        fun newInstance(): MyRecipeFragment {
            return MyRecipeFragment()
        }
    }

    private fun showConfirmDialog() {
        // The dialog's name length is capped by a resource integer, and the negative button does
        // nothing beyond closing.
        val dialog = TextInputDialogFragment.create()
        dialog
            .show(childFragmentManager,
            this,
                R.string.my_recipe_create_group_title,
                hintRes = R.string.my_recipe_create_group_hint,
                maxLength = resources.getInteger(R.integer.favorite_group_name_max_length),
                positiveButtonRes = R.string.my_recipe_create_group_positive,
                positiveListener = { _, _ -> viewModel.addFavoriteGroup(selectedText) },
                negativeButtonRes = R.string.my_recipe_create_group_negative,
                negativeListener = { _, _ -> })
    }

    private fun showSnackbar() {
        // Shown when groupAddedIdLive carries a value, attached to the fragment's root view for a
        // long duration.
        val text = resources.getString(R.string.my_recipe_group_snackbar_message)
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
    }

}
