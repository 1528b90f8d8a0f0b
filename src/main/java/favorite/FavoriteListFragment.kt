/*
 * Shows a paged list of recipes for one favorite group, or for the whole favorite list when the
 * group id is 0. The list and its one-shot events come from a fragment-scoped
 * FavoriteGroupViewModel built from the arguments. FavoriteGroupViewModel2 is shared through the
 * host activity and carries edit mode, select mode, keyword and selection state. onViewCreated
 * wires every observer: shared-model values call into the fragment model, and fragment-model
 * events open dialogs, snackbars or navigation whose buttons call back into the fragment model.
 */
package favorite

import app.menu.BannerPlacement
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.AppConfig
import app.recipe2.AlertResult
import app.recipe2.ImageConfirmDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.binding4.FavoriteListBinding
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import navigation.AppRouter
import app.param.ImageContextHolder
import app.param.PremiumLandingPageParams
import com.google.android.material.snackbar.Snackbar as MaterialSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialDialogBuilder

class FavoriteListFragment : Fragment() {
  companion object {
    /**
     * The argument keys must match the ones read by groupId and groupName. Because they live in
     * arguments, a fragment recreated by the system keeps its group.
     */
    fun newInstance(
      groupId: Long,
      groupName: String
    ): FavoriteListFragment {
      val bundle = Bundle().apply {
        putLong("key_arg_group_id", groupId)
        putString("key_arg_group_name", groupName)
      }
      return FavoriteListFragment().apply { arguments = bundle }
    }
  }

  private lateinit var binding: FavoriteListBinding

  /**
   * Read lazily on first use. getLong yields 0 when the key is absent, which selects whole-list
   * mode.
   */
  private val groupId by lazy { requireArguments().getLong("key_arg_group_id") }
  /**
   * Throws if the fragment was created without a name argument, so instances should come from
   * newInstance.
   */
  private val groupName by lazy { requireArguments().getString("key_arg_group_name")!! }

  // A group id of 0 stands for the whole favorite list rather than a single group.
  private val favoriteViewModel by viewModel<FavoriteGroupViewModel> { parametersOf(groupId, groupName, groupId == 0L) }
  /**
   * Activity-scoped, so edit mode and selections set by other screens in the same activity reach
   * this list.
   */
  private val groupViewModel by sharedViewModel<FavoriteGroupViewModel2>()
  private val favoriteRouter by inject<AppRouter>()
  private val tracker by inject<AnalyticsTracker>()

  /**
   * Nullable because it is only built in onViewCreated; observers reach it through safe calls.
   */
  private var adapter: HistoryAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FavoriteListBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Reported on every resume, not just the first show, and the screen is chosen by whether groupId
   * is 0.
   */
  override fun onResume() {
    super.onResume()
    if (groupId == 0L) {
      tracker.trackScreenView(AppScreen.FAVORITE_LIST, null)
    } else {
      tracker.trackScreenView(AppScreen.FAVORITE_GROUP, null)
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // If the fragment has no context, nothing below is wired and the list stays empty.
    val context = context ?: return

    binding.refreshLayout.setColorSchemeResources(R.color.primary)
    // Shows the empty view and hides the list until the pagedRecipes observer swaps them back and
    // stops the spinner. Edit mode is left before the reload starts.
    binding.refreshLayout.setOnRefreshListener {
      binding.emptyView.visibility = View.VISIBLE
      binding.recyclerView.visibility = View.GONE
      groupViewModel.exitEditMode()
      favoriteViewModel.refreshPagedList()
    }

    adapter = HistoryAdapter(context, favoriteViewModel, favoriteViewModel, groupViewModel, groupViewModel, false)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    // With no item animator, submitList and filter toggles redraw rows without change animations.
    binding.recyclerView.itemAnimator = null

    // Each new list undoes the refresh state set by the refresh listener and stops the spinner.
    favoriteViewModel.pagedRecipes.observe(viewLifecycleOwner) {
      it ?: return@observe
      adapter?.submitList(it)
      binding.recyclerView.visibility = View.VISIBLE
      binding.emptyView.visibility = View.GONE
      binding.refreshLayout.isRefreshing = false
    }

    // The keyword is applied as the query only when takeOnce returns a value, so it is not applied
    // twice.
    groupViewModel.filterKeyword.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce()?.let { name -> favoriteViewModel.setQuery(name) }
    }
    // Edit mode drives progressVisible, and its observer below turns the adapter filter on or off,
    // so the two observers form one chain.
    groupViewModel.editMode.observe(viewLifecycleOwner) {
      it ?: return@observe
      favoriteViewModel.setProgressVisible(it)
    }
    favoriteViewModel.progressVisible.observe(viewLifecycleOwner) {
      it ?: return@observe
      adapter?.setFilterEnabled(it)
    }
    // The result of loadOtherGroups arrives through otherGroupsEvent and opens the group picker.
    groupViewModel.refreshEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe
      favoriteViewModel.loadOtherGroups()
    }
    favoriteViewModel.otherGroupsEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      val list = it.takeOnce() ?: return@observe
      showGroupPicker(context, list)
    }
    // Informational only: the dialog has just a close button and no action.
    favoriteViewModel.emptyGroupsEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe
      showDeleteConfirm(context)
    }
    // The adapter filter is turned off and edit mode left before the snackbar is shown. Undo uses
    // the id and name carried by the event, not this fragment's own group.
    favoriteViewModel.groupEditedEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      val event = it.takeOnce() ?: return@observe
      adapter?.setFilterEnabledAndRefresh(false)
      groupViewModel.exitEditMode()
      showUndoSnackbar(event.groupId, event.groupName)
    }
    groupViewModel.addEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe
      favoriteViewModel.requestDelete()
    }
    // The dialog's confirm button calls addRecipesToFavorites.
    favoriteViewModel.dismissEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe
      showNoFavoritesDialog(context)
    }
    // Resets the list state the same way as a group edit, then confirms with a plain snackbar.
    favoriteViewModel.saveDoneEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe
      adapter?.setFilterEnabledAndRefresh(false)
      groupViewModel.exitEditMode()
      showAddedSnackbar()
    }
    groupViewModel.removeEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe
      favoriteViewModel.requestCancel()
    }
    // The dialog's confirm button calls registerFavorites.
    favoriteViewModel.showDialogEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe
      showRemoveGroupDialog(context)
    }
    // Unlike the other completion events, this one also reloads the paged list before the snackbar
    // is shown.
    favoriteViewModel.finishEditEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe
      adapter?.setFilterEnabledAndRefresh(false)
      groupViewModel.exitEditMode()
      favoriteViewModel.refreshPagedList()
      showRemovedSnackbar()
    }
    groupViewModel.selectMode.observe(viewLifecycleOwner) {
      it ?: return@observe
      favoriteViewModel.setPreferenceFlag(it)
    }
    // The referrer is logged before navigation. The whole list uses an empty label, and a group
    // uses its name.
    favoriteViewModel.recipeSelectedEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      val recipe: RecipeDto = it.takeOnce() ?: return@observe

      if (groupId == 0L) {
        tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.FAVORITE_LIST, "", TapAction.TAP_RECIPE, ""))
      } else {
        tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.FAVORITE_DIR, groupName, TapAction.TAP_RECIPE, ""))
      }
      // The pager gets all visible recipes and the index of the tapped one. indexOf gives -1 if
      // the recipe is not in that list.
      val list = favoriteViewModel.visibleRecipes
      favoriteRouter.routeToRecipes(context, list, list.indexOf(recipe), false)
    }
    // Can't be dismissed by tapping outside. The negative button opens the maintenance page in a
    // web view.
    favoriteViewModel.maintenanceEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe
      MaterialDialogBuilder(context)
        .setCancelable(false)
        .setMessage(R.string.favorite_maintenance_message)
        .setPositiveButton(R.string.common_close, null)
        .setNegativeButton(R.string.favorite_maintenance_detail) { _, _ -> favoriteRouter.routeToWebView(context, AppConfig.getRecipeMaintenanceUrl(), null) }
        .show()
    }

    // The event value is a size that is only passed to tracking. The application object must
    // implement ImageContextHolder, or the cast throws. The handler returns quietly when there is
    // no image context or popup URL.
    favoriteViewModel.recipeIdEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      val size = it.takeOnce() ?: return@observe
      val context = requireContext().applicationContext
      val imageContext = (context as ImageContextHolder).imageContext ?: return@observe
      val url = imageContext.premiumFavoriteMaxCampaignPopupUrl ?: return@observe
      val dialog = ImageConfirmDialog.create(url)
      // The first lambda runs the login route with campaign landing parameters. The second records
      // the AlertResult code of the tapped button.
      dialog.observeResults(viewLifecycleOwner, childFragmentManager, ImageConfirmDialog::class.simpleName, {
        favoriteRouter.openLoginWith(
          requireContext(),
          PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, null, null, null, ScreenKey.FAVORITE_MAX_CAMPAIGN.key, BannerPlacement.FAVORITE_MYRECIPE_BLOCKED.value, null, null, null, null, null, null, null, null, null, null, null)
        )
      }) {
        tracker.trackTappedFavMaxPopup((it as AlertResult).code)
      }
      // Logged right after the result handlers are registered, not when a button is tapped.
      tracker.trackShowedFavMaxPopup(ScreenName.FAVORITE_LIST, null, size)
    }
    groupViewModel.navigateEvent.observe(viewLifecycleOwner) {
      it ?: return@observe
      it.takeOnce() ?: return@observe

      // Clears any keyword filter so the list is unfiltered again.
      favoriteViewModel.setQuery("")
    }
    groupViewModel.selectedRecipes.observe(viewLifecycleOwner) {
      // Copied without a null check, so a null selection is passed on as is.
      favoriteViewModel.recipesLive.value = it
    }
  }

  private fun showNoFavoritesDialog(context: Context) {
    MaterialDialogBuilder(context)
      .setMessage(R.string.favorite_no_favorites_message)
      .setPositiveButton(R.string.favorite_no_favorites_ok) { _, _ -> favoriteViewModel.addRecipesToFavorites() }
      .setNegativeButton(R.string.common_cancel, null)
      .show()
  }

  private fun showRemoveGroupDialog(context: Context) {
    MaterialDialogBuilder(context)
      .setMessage(R.string.favorite_remove_group_message)
      .setPositiveButton(R.string.favorite_remove_group_ok) { _, _ -> favoriteViewModel.registerFavorites() }
      .setNegativeButton(R.string.common_cancel, null)
      .show()
  }

  private fun showDeleteConfirm(context: Context) {
    MaterialDialogBuilder(context)
      .setMessage(R.string.favorite_delete_confirm_message)
      .setNegativeButton(R.string.common_close, null)
      .show()
  }

  private fun showGroupPicker(context: Context, list: List<FavoriteGroupDto>) {
    // Starts at the first entry to match the preselected index 0, so pressing OK without touching
    // the list still picks a group. If the user taps entry 2 and then OK, list[2] is sent.
    var selected = list[0]
    MaterialDialogBuilder(context)
      .setTitle(resources.getString(R.string.favorite_group_picker_title))
      .setSingleChoiceItems(list.map { it.name }.toTypedArray(), 0) { _, which ->
        selected = list[which]
      }
      .setPositiveButton(R.string.common_ok) { _, _ ->
        favoriteViewModel.renameFavoriteGroup(selected.groupId, selected.name)
      }
      .setNegativeButton(R.string.common_cancel, null)
      .show()
  }

  private fun showAddedSnackbar() {
    val message = resources.getString(R.string.favorite_added)
    MaterialSnackbar.make(binding.root, message, MaterialSnackbar.LENGTH_LONG).show()
  }

  private fun showRemovedSnackbar() {
    MaterialSnackbar.make(binding.root, R.string.favorite_removed, MaterialSnackbar.LENGTH_LONG).show()
  }

  private fun showUndoSnackbar(
    groupId: Long,
    groupName: String
  ) {
    // The duration comes from an integer resource rather than a Snackbar constant. The action
    // opens openRecipeComment with the id and name passed in.
    MaterialSnackbar.make(
      binding.root,
      resources.getString(R.string.favorite_undo_message, groupName),
      resources.getInteger(R.integer.snackbar_long)
    )
      .setAction(R.string.favorite_undo) { favoriteRouter.openRecipeComment(binding.root.context, groupId, groupName) }
      .show()
  }
}
