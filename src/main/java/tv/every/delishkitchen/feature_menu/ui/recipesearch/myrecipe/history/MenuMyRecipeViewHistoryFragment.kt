/*
 * Shows a pull-to-refresh list of recipe pages from an injected RecipeFeedViewModel and reacts to
 * its LiveData streams. onCreateView creates the binding. onViewCreated then sets up the adapter,
 * the layout manager and four observers tied to the view lifecycle. Page lists go to the adapter
 * and stop the refresh spinner, and one-shot events either open recipe detail or show a dialog.
 * Pulling to refresh shows the progress bar and asks the view model to retry, and every resume
 * logs a screen view.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.myrecipe.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.AbstractListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialDialogBuilder
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.myrecipe2.MyRecipeNavDirections
import app.myrecipe2.MyRecipeSection
import navigation.AppRouter
import org.koin.android.ext.android.inject
import recipe.feed.RecipeFeedViewModel
import res.AppColors
import app.res.ErrorMessage

class MenuMyRecipeViewHistoryFragment : Fragment() {

    private val viewModel: RecipeFeedViewModel by inject()

    private val tracker: AnalyticsTracker by inject<AnalyticsTracker>()
    private val repository: AppRouter by inject()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = AbstractListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        this.tracker.trackScreenView(AppScreen.RECIPE_VIEW_HISTORY, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no attached activity, nothing below runs: no adapter, no listener and no observers.
        val activity = activity ?: return
        this.binding.swipeRefresh.setColorSchemeResources(AppColors.refreshIndicator)
        this.binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
        this.binding.recyclerView.adapter = MenuMyRecipeViewHistoryAdapter(activity, viewModel)
        val linearLayoutManager = LinearLayoutManager(context)
        this.binding.recyclerView.layoutManager = linearLayoutManager

        viewModel.recipePages.observe(
            viewLifecycleOwner
        ) { pagedList ->
            if (pagedList == null) {
                return@observe
            }
            (this.binding.recyclerView.adapter as MenuMyRecipeViewHistoryAdapter).submitPages(pagedList)
            this.binding.swipeRefresh.isRefreshing = false
        }
        viewModel.openRecipeEvents.observe(viewLifecycleOwner) { event ->
            if (event == null) {
                return@observe
            }
            event.takeOnce()?.let { recipe ->
                val recipes = viewModel.getRecipes2()
                // Detail receives the whole list plus the chosen recipe's position; a recipe
                // missing from getRecipes2 yields index -1, which is passed on as is.
                val args = MyRecipeNavDirections.Companion.actionToRecipeDetail(
                    recipes.toTypedArray(),
                    recipes.indexOf(recipe),
                    true,
                    null,
                    MyRecipeSection.RECIPE_VIEWED_HISTORY.label,
                )
                findNavController().navigate(args)
            }
        }
        viewModel.maintenanceEvents.observe(viewLifecycleOwner) { event ->
            if (event == null) {
                return@observe
            }
            // Returning here before takeOnce leaves the event unconsumed.
            val context = context ?: return@observe
            event.takeOnce()?.let {
                // Back and outside taps cannot close this dialog: the positive button only
                // dismisses it, while the negative one calls openFollow with this context.
                MaterialDialogBuilder(context)
                    .setCancelable(false)
                    .setMessage(ErrorMessage.dialogMessage)
                    .setPositiveButton(ErrorMessage.positiveButtonLabel, null)
                    .setNegativeButton(ErrorMessage.negativeButtonLabel) { _, _ ->
                        this.repository.openFollow(context)
                    }
                    .show()
            }
        }
        viewModel.loadState.observe(viewLifecycleOwner) { isError ->
            if (isError == null) return@observe
            // The progress bar hides for both outcomes; only the title depends on isError, hidden
            // on true and shown on false.
            binding.progressBar.isGone = true
            if (isError) {
                binding.titleView.isGone = true
            } else {
                binding.titleView.isGone = false
            }
        }
    }

    /**
     * The bar shown here is hidden again only when loadState next emits a non-null value.
     */
    private fun onRefresh() {
        this.binding.progressBar.isVisible = true
        viewModel.retry()
    }
}
