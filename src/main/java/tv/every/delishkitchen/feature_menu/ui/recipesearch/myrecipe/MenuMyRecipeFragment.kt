/*
 * Each data LiveData of the view model feeds one setter of the section adapter. One-shot holders
 * drive navigation, toasts and the maintenance dialog, and every handler returns early when
 * takeOnce yields null. Data reloads on each resume and on pull to refresh. The loading flag
 * drives both the progress bar and the end of the refresh spinner. The binding exists only between
 * onCreateView and onDestroyView.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.myrecipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.AbstractListBinding
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.myrecipe2.MyRecipeNavDirections
import app.myrecipe2.MyRecipeSectionList
import app.myrecipe2.RecipeListViewModel
import app.res.ErrorMessage
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.AppColors
import tv.every.delishkitchen.R

/**
 * The picker's my-recipe page: the user's favorites, folders, cooked and viewed recipes in one list
 * (MyRecipeSectionList over RecipeListViewModel). A recipe opens the picker's recipe page with its
 * section; a folder or a count row opens that whole list.
 */
class MenuMyRecipeFragment : Fragment() {
    /**
     * Scoped to this fragment, so its state survives view recreation while the fragment lives.
     */
    private val viewModel: RecipeListViewModel by viewModel()
    private val tracker: AnalyticsTracker by inject()
    private val router: AppRouter by inject()

    private var _binding: AbstractListBinding? = null
    /**
     * Throws if read outside the view's lifetime, including in observers firing after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AbstractListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold destroyed views while it stays alive without a
        // view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenView(AppScreen.CUSTOM_MEAL_MENU_MY_RECIPE, null)
        // Reloading on every resume picks up changes made on screens opened from here.
        viewModel.refreshAll()
        viewModel.loadHistoryRecipes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MyRecipeSectionList(viewModel, false)
        // The adapter is created per view and reads from the fragment-scoped view model.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setColorSchemeResources(AppColors.refreshIndicator)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshAll()
            viewModel.loadHistoryRecipes()
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
            // Only a finished load stops the pull-to-refresh spinner; a load that is starting
            // leaves it alone.
            if (!it) binding.swipeRefresh.isRefreshing = false
        }
        viewModel.favoriteRecipes.observe(viewLifecycleOwner) { adapter.setFavoriteRecipes(it) }
        viewModel.firstGroupRecipeCount.observe(viewLifecycleOwner) { adapter.setRecipeCount(it) }
        viewModel.favoriteGroups2.observe(viewLifecycleOwner) { adapter.setFavoriteGroups(it) }
        viewModel.ixdaLin.observe(viewLifecycleOwner) { adapter.setIxdaLin(it) }
        viewModel.historyRecipes.observe(viewLifecycleOwner) { adapter.setRecipeViewHistory(it) }

        // Each selection sends the section's full list and the tapped recipe's index; for example,
        // the third of five gives 2, and a recipe missing from the list gives -1.
        viewModel.recipeSelection.observe(viewLifecycleOwner) { holder ->
            val event = holder?.takeOnce() ?: return@observe
            findNavController().navigate(
                MyRecipeNavDirections.Companion.actionToRecipeDetail(
                    event.recipes.toTypedArray(),
                    event.recipes.indexOf(event.recipe),
                    true,
                    null,
                    event.fromSection.label,
                ),
            )
        }
        // A folder opens the favorite list with that group's id and name.
        viewModel.selectedFavoriteGroup.observe(viewLifecycleOwner) { holder ->
            val group = holder?.takeOnce() ?: return@observe
            findNavController().navigate(MyRecipeNavDirections.Companion.actionToFavoriteList(group.groupId, group.name))
        }
        viewModel.favoriteRecipesRefreshEvent.observe(viewLifecycleOwner) { holder ->
            holder?.takeOnce() ?: return@observe
            // Group id 0 and an empty name are passed in place of a folder, for the row that leads
            // to the whole favorites list.
            findNavController().navigate(MyRecipeNavDirections.Companion.actionToFavoriteList(0L, ""))
        }
        viewModel.favoriteGroupsRefreshEvent.observe(viewLifecycleOwner) { holder ->
            holder?.takeOnce() ?: return@observe
            // These two destinations are reached by id alone, with no arguments.
            findNavController().navigate(R.id.menuMyRecipeFavoriteGroupsFragment)
        }
        viewModel.historyRefreshEvent.observe(viewLifecycleOwner) { holder ->
            holder?.takeOnce() ?: return@observe
            findNavController().navigate(R.id.menuMyRecipeViewHistoryFragment)
        }
        // The toast uses the message taken from the holder, once per holder.
        viewModel.messages.observe(viewLifecycleOwner) { holder ->
            val message = holder?.takeOnce() ?: return@observe
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.maintenanceEvent.observe(viewLifecycleOwner) { holder ->
            holder?.takeOnce() ?: return@observe
            // If the fragment has lost its context, the event is already taken and is dropped
            // without a dialog.
            val context = context ?: return@observe
            // The dialog cannot be cancelled, so the user must press a button: the negative one
            // calls router.openFollow, and the positive one only closes.
            MaterialAlertDialogBuilder(context)
                .setCancelable(false)
                .setMessage(ErrorMessage.dialogMessage)
                .setPositiveButton(ErrorMessage.positiveButtonLabel, null)
                .setNegativeButton(ErrorMessage.negativeButtonLabel) { _, _ -> router.openFollow(context) }
                .show()
        }
    }
}
