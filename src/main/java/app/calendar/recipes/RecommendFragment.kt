/*
 * Shows recommended recipes in a grid with sticky section headers and pull-to-refresh, and reacts
 * to event streams from RecommendViewModel. onViewCreated builds a CalendarAdapter and a
 * GridLayoutManager whose span lookup widens headers, then attaches observers to the view model's
 * LiveData for lists, loading state and events. Most event observers pass their payload through
 * takeOnce and stop when it yields null. Favorite results lead to a snackbar, a favorite-group
 * sheet or a campaign popup, and recipe taps are routed through AppRouter. Event-bus registration
 * follows onResume and onPause.
 */
package app.calendar.recipes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.main.AbstractListBinding
import app.event.EventRelay
import app.favoritegroup.FavoriteGroupSheet
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.BannerPlacement
import app.menu.FavoriteButtonType
import app.menu.PopupCategory
import app.menu.ScreenName
import app.menu.ScreenKey
import app.menu.TapAction
import navigation.AppRouter
import app.recipe2.DialogAction
import app.recipe2.ImageConfirmDialog
import util.ScreenUtils
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.param.ExperimentParamsHolder
import app.param.ImageContextHolder
import tv.every.delishkitchen.R
import app.param.PremiumLandingPageParams
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecommendFragment : Fragment() {

  companion object RecommendFragmentFactory {
    /**
     * Each instance gets the creation day, formatted as a four-digit year, month and day with
     * hyphens in the JAPAN locale, under the ARG_TARGET_DATE key.
     */
    fun newInstance(): RecommendFragment {
      val fragment = RecommendFragment()
      val arguments = Bundle().apply {
        this.putString(
            "ARG_TARGET_DATE",
            SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(Date())
          )
      }
      fragment.arguments = arguments
      return fragment
    }
  }

  private val viewModel by viewModel<RecommendViewModel>()

  /**
   * The tracker and router are resolved from Koin on first access only, under a synchronized lazy,
   * so a fragment that never uses them never looks them up.
   */
  private val trackerLazy: Lazy<AnalyticsTracker> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AnalyticsTracker>() }

  private val favoriteManagerLazy: Lazy<AppRouter> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AppRouter>() }

  /**
   * The first read needs an attached fragment, because requireContext throws otherwise. The
   * application object must implement ExperimentParamsHolder, or the cast throws.
   */
  private val experimentParamsLazy: Lazy<ExperimentParams?> =
    lazy {
      (requireContext().applicationContext as ExperimentParamsHolder).experimentParams
    }

  private inline val tracker: AnalyticsTracker
    get() = trackerLazy.value

  private inline val favoriteManager: AppRouter
    get() = favoriteManagerLazy.value

  private inline val experimentParams: ExperimentParams?
    get() = experimentParamsLazy.value

  /**
   * Assigned in onCreateView. Every later use of the views goes through it, so reading it before
   * then throws.
   */
  private lateinit var binding: AbstractListBinding

  /**
   * Assigned in onViewCreated and read by the span lookup and the observers.
   */
  private lateinit var adapter: CalendarAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_list, container, false)
    return binding.root
  }

  override fun onPause() {
    super.onPause()

    // Unregistering here balances the register call in onResume, so the bus reaches this fragment
    // only while it is resumed.
    EventRelay.bus.unregister(this)
  }

  override fun onResume() {
    super.onResume()

    EventRelay.bus.register(this)

    // A screen view is tracked on every resume, not just on first display.
    tracker.trackScreenView(AppScreen.RECOMMEND, null)
  }

  @Suppress("DEPRECATION")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Without an activity or a context, setup stops here and adapter stays uninitialized.
    val activity = activity ?: return
    val context = context ?: return

    adapter = CalendarAdapter(context, viewModel)

    binding.recyclerView.adapter = adapter

    // The span count and the header span both come from columnCountFor. On a landscape tablet that
    // is 4, so a header fills a row and four recipes share the next one.
    val layoutManager = GridLayoutManager(activity, columnCountFor(context)).apply {
      // Headers span the whole row, recipes take a single cell.
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          return when (adapter.getItemViewType(position)) {
            CalendarAdapter.ItemViewType.RECIPE.ordinal -> 1
            CalendarAdapter.ItemViewType.HEADER.ordinal -> columnCountFor(context)
            else -> 1
          }
        }
      }
    }
    binding.recyclerView.layoutManager = layoutManager

    // The cast succeeds because GridLayoutManager extends LinearLayoutManager.
    binding.recyclerView.addOnScrollListener(
      StickyHeaderScrollListener(
        binding.recyclerView.layoutManager as LinearLayoutManager,
        binding.stickyHeader,
        binding.stickyHeaderText,
        adapter
      )
    )

    (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    binding.swipeRefresh.setColorSchemeResources(R.color.main)
    binding.swipeRefresh.setOnRefreshListener { refreshRecipes() }

    // Setting the lifecycle owner lets the binding's expressions follow the view model's LiveData.
    binding.lifecycleOwner = this
    binding.setViewModel(viewModel)

    viewModel.recipeList.observe(
      viewLifecycleOwner,
      {
        // Null lists are ignored. A real list is submitted and also ends the pull-to-refresh
        // spinner.
        if (it == null) return@observe

        adapter.submitList(it)
        binding.swipeRefresh.isRefreshing = false
      }
    )

    viewModel.favoriteUpdates.observe(
      viewLifecycleOwner,
      {
        // Tracking follows the new state: an add is tracked as a FAB add and a removal as a FAB
        // removal.
        val (recipe, favorite) = it?.takeOnce() ?: return@observe

        if (favorite) {
          tracker.trackAddedFavorite(recipe, FavoriteButtonType.FAB, ScreenName.RECOMMEND, "", null)
        } else {
          tracker.trackRemovedFavorite(recipe.id, recipe.title, FavoriteButtonType.FAB, ScreenName.RECOMMEND, "")
        }
        // Every visible item is rebound, so favorite marks refresh wherever the recipe appears.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
      }
    )

    viewModel.loginAppealEvents.observe(
      viewLifecycleOwner,
      {
        showPopup(it?.takeOnce() ?: return@observe)
      }
    )

    viewModel.recipeSnackbarEvents.observe(
      viewLifecycleOwner,
      {
        it?.takeOnce() ?: return@observe
        // Only the tracking call runs here. The payload is consumed but not otherwise used.
        tracker.trackShowedLoginPopup(ScreenName.RECOMMEND, "")
      }
    )

    viewModel.favoriteAddedEvents.observe(
      viewLifecycleOwner,
      {
        val recipe = it?.takeOnce() ?: return@observe
        showRecipeSnackbar(recipe)
      }
    )

    viewModel.favoriteAddFailedEvents.observe(
      viewLifecycleOwner,
      {
        it?.takeOnce()?.let(::showFavoriteGroupSnackbar) ?: return@observe
      }
    )

    // The empty observer keeps pagedRecipes observed for the view's lifetime, but its values are
    // not used here.
    viewModel.pagedRecipes.observe(viewLifecycleOwner, { })

    viewModel.loadingState.observe(viewLifecycleOwner) { binding.setRefreshing(it ?: return@observe) }

    viewModel.recipeClickEvents.observe(
      viewLifecycleOwner,
      { event ->
        val recipe = event?.takeOnce() ?: return@observe
        // Navigation receives the whole page list and the tapped recipe's position in it. indexOf
        // gives -1 when the recipe is not in that list.
        val recipePage = viewModel.findPageOfRecipe(recipe.id)

        tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.RECOMMEND, "", TapAction.TAP_RECIPE, ""))
        favoriteManager.routeToRecipes(activity, recipePage.recipes, recipePage.recipes.indexOf(recipe), false)
      }
    )
  }

  /**
   * Column count: 4 on a landscape tablet, 3 on a portrait tablet, 2 on anything else.
   */
  private fun columnCountFor(context: Context): Int {
    return when {
      ScreenUtils.isTablet(context) && ScreenUtils.isLandscape(context) -> 4
      ScreenUtils.isTablet(context) && !ScreenUtils.isLandscape(context) -> 3
      else -> 2
    }
  }

  private fun showRecipeSnackbar(recipe: RecipeDto) {
    Snackbar.make(binding.root, R.string.recipe_snackbar_message, Snackbar.LENGTH_LONG).apply {
      // The snackbar action opens the favorite-group sheet for the same recipe.
      setAction(
          R.string.recipe_snackbar_action,
          {
            showFavoriteGroupDialog(recipe)
          }
        )
      show()
    }
  }

  private fun showFavoriteGroupDialog(recipe: RecipeDto) {
    val favoriteGroupDialog = FavoriteGroupSheet.newInstance()
    // The view model is called only when the sheet returns a non-null group.
    favoriteGroupDialog.show(childFragmentManager, FavoriteGroupSheet.tag) { favoriteGroup ->
      if (favoriteGroup != null) viewModel.addToFavoriteGroup(recipe, favoriteGroup)
    }
  }

  private fun showFavoriteGroupSnackbar(favoriteGroup: FavoriteGroupDto) {
    Snackbar.make(binding.root, R.string.favorite_group_snackbar_message, Snackbar.LENGTH_LONG)
      .apply {
        // The action opens the group by its id and name.
        setAction(R.string.favorite_group_snackbar_action, { openFavoriteGroup(favoriteGroup) })
        show()
      }
  }

  private fun openFavoriteGroup(favoriteGroup: FavoriteGroupDto) {
    favoriteManager.openRecipeComment(requireContext(), favoriteGroup.groupId, favoriteGroup.name)
  }

  private fun refreshRecipes() {
    viewModel.onRefresh()
  }

  /**
   * The popup image URL comes from the experiment parameters first and then from the image
   * context. If both are null, the method returns before showing the dialog or tracking anything.
   */
  private fun showPopup(recipe: RecipeDto) {
    // Falls back to the image context's popup image when the experiment provides none.
    val popupImageUrl = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupImage
      ?: (requireContext().applicationContext as ImageContextHolder).imageContext?.premiumFavoriteMaxCampaignPopupUrl
      ?: return

    // The button texts may be null, and they are passed to the dialog as they are.
    val popupButtonTextLp = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextLp

    val popupButtonTextClose = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextClose

    val dialog = ImageConfirmDialog.create(popupImageUrl, popupButtonTextLp, popupButtonTextClose)

    // The first callback opens the premium landing page for this recipe, with the experiment's
    // lpUrl, which may be null. The second tracks the code of the DialogAction it receives.
    dialog.observeResults(
        viewLifecycleOwner,
        childFragmentManager,
        ImageConfirmDialog::class.simpleName,
        {
          favoriteManager.routeToPremiumLPByFavoriteMax(
              requireContext(),
              PremiumLandingPageParams(
                PopupCategory.PROMO_CAMPAIGN.value, recipe, null, null,
                ScreenKey.FAVORITE_MAX_CAMPAIGN.key, BannerPlacement.FAVORITE_MAX.value,
                null, null, null, null, null, null, null, null, null, null, null
              ),
              experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.lpUrl
            )
        },
        { action: DialogAction -> tracker.trackTappedFavMaxPopup(action.code) }
      )

    // The recipe id is sent twice, once as text and once as the raw id.
    tracker.trackShowedFavMaxPopup(ScreenName.RECOMMEND, recipe.id.toString(), recipe.id)
  }
}
