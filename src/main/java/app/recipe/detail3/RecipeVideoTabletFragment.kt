/*
 * Shows a recipe's detail list as a grid on tablets and keeps the main video's play state across
 * pause, resume and recreation. onViewCreated builds the adapter, restores the play flag from the
 * bundle and observes the view model, and each recipe list state goes to adapter.updateItems with
 * that flag and a width check. onPause reads the flag from the player before releasing it under
 * "KEY_RECIPE_MAIN_VIDEO", and onSaveInstanceState stores it for the next onViewCreated. Step taps
 * stop playback and open the step pager, while card taps log a referrer and the tap before routing
 * to recipes.
 */
package app.recipe.detail3

import app.logging.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.GridLayoutManager
import app.config.BaseFragment
import app.ui.carousel.RecipeCardItem
import databinding.FragmentRecipeVideoTabletBinding
import app.recipe.decoration.RecipeDividerDecoration
import step.StepClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.player2.VideoPlayerManager
import navigation.AppRouter
import app.menu.ScreenName
import app.menu.TapAction
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.recipe.StepDto
import tv.every.delishkitchen.ui.recipe.tablet.RecipeStepPagerActivity

class RecipeVideoTabletFragment : BaseFragment(), StepClickListener {

    companion object {
    }

    private var _binding: FragmentRecipeVideoTabletBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private val recipeViewModel: RecipeDetailViewModel by activityViewModel()
    private val analyticsTracker: VideoPlayerManager by inject()
    private val recipeLogger: AnalyticsTracker by inject()
    private val videoPlayer: AppRouter by inject()

    private lateinit var adapter: RecipeDetailAdapter2

    /**
     * Defaults to true and carries the player's last playWhenReady so the list is rebound with the
     * same play state.
     */
    private var playWhenReady = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentRecipeVideoTabletBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        // adapter is lateinit, so this depends on onViewCreated having run.
        adapter.clearRecipeItem()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        // Read before releasePlayer below so the state is kept for later binding and for
        // onSaveInstanceState.
        playWhenReady = analyticsTracker.getOrCreatePlayer(
            "KEY_RECIPE_MAIN_VIDEO"
        ).playWhenReady
        adapter.resetItems()
        analyticsTracker.releasePlayer("KEY_RECIPE_MAIN_VIDEO")
        super.onPause()
    }

    override fun onResume() {
        adapter.refreshRecipeItems()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("arg_player_video_when_ready", playWhenReady)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RecipeDetailAdapter2(requireContext(), this, ::clickRecipeCard)
        // With no saved bundle, as on first creation, playback starts ready.
        playWhenReady = savedInstanceState?.getBoolean("arg_player_video_when_ready") ?: true

        binding.recyclerView.apply {
            adapter = this@RecipeVideoTabletFragment.adapter
            addItemDecoration(
                RecipeDividerDecoration(requireContext())
            )
        }

        recipeViewModel.recipeListState.observe(viewLifecycleOwner) { (recipe, items) ->
            bindRecipeSteps(recipe, items)
        }

        recipeViewModel.refreshEvent.observe(viewLifecycleOwner) { event ->
            event.takeOnce() ?: return@observe

            val steps = recipeViewModel.currentRecipe.recipeSteps
            // Opens the pager at the first step, and does nothing for a null or empty step list.
            if (!steps.isNullOrEmpty()) {
                onStepClick(steps, 0)
            }
        }

        setupGridLayout(view)
    }

    private fun setupGridLayout(view: View) {
        // Posting waits until the view is laid out so its width is measured, and isAdded skips
        // resources when the fragment is detached.
        view.post {
            val spanCount = if (isAdded) {
                val maxWidth = view.width
                val cellSize = resources.getDimension(R.dimen.tablet_related_min_recipe_size)
                (maxWidth / cellSize).toInt()
            } else {
                0
            }
            // A zero count, from a detached fragment or a view narrower than one cell, falls back
            // to 4 columns.
            val adjustedSpanCount = if (spanCount > 0) spanCount else 4

            // Safe call because the view may be destroyed before the posted block runs.
            _binding?.recyclerView?.layoutManager = GridLayoutManager(
                context,
                adjustedSpanCount,
            ).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Recipe cards take one column each and every other item takes a whole
                        // row, so with 4 columns a card is a quarter wide.
                        return when (adapter.getItem(position)) {
                            is RecipeCardItem -> 1
                            else -> adjustedSpanCount
                        }
                    }
                }
            }
        }
    }

    // Bind current recipe info
    private fun bindRecipeSteps(recipe: RecipeDto, items: List<RecipeDto>) {
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Step images are shown only when the view is at least as wide as this dimension.
            val canDisplayStepImage =
                requireView().width >= resources.getDimension(R.dimen.tablet_recipe_step_layout_judge_size)
            adapter.updateItems(recipe, items, canDisplayStepImage, playWhenReady)
        }
    }

    override fun onStepClick(steps: List<StepDto>, position: Int) {
        // Turns off playWhenReady before the pager activity opens.
        analyticsTracker.getOrCreatePlayer("KEY_RECIPE_MAIN_VIDEO")
            .playWhenReady = false
        startActivity(
            RecipeStepPagerActivity.createIntent(
                requireContext(),
                steps as ArrayList<StepDto>,
                position
            )
        )
    }

    /**
     * data[position] must be a RecipeDto, and the referrer is added before the tap is tracked.
     */
    private fun clickRecipeCard(data: List<Any>, position: Int) {
        recipeLogger.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.VIDEO,
                recipeViewModel.currentRecipe.id.toString(),
                TapAction.TAP_RECIPE,
                "",
            )
        )
        val recipe = data[position] as RecipeDto
        recipeLogger.trackTappedRelationRecipe(
            recipeViewModel.currentRecipe.id,
            recipe.id,
            position
        )
        @Suppress("UNCHECKED_CAST")
        videoPlayer.routeToRecipes(requireContext(), data as List<RecipeDto>, position, false)
    }
}
