/*
 * Shows one recipe as a scrollable list and adds an optional confirm button that posts the recipe
 * to a view model shared across the activity. The recipe, the previous/next flags and the button
 * flag arrive as arguments built by newInstance. The list is first bound from the argument recipe,
 * then rebound when the view model loads the fresh recipe, which in turn triggers loading of
 * cooking reports. Observers turn view-model events into navigation, web views and review-list
 * routing, and resume/pause toggle video autoplay.
 */
package recipedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.ButtonRecyclerBinding
import app.dialog.TextDialogFragment
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.ScreenName
import app.menu.TapAction
import app.recipe.viewmodel.RecipeFavoriteViewModel
import app.res.R
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.ui.recipesearch.recipe.CustomMealMenuRecipeDetailPagerFragment

internal class RecipeDetailFragment : Fragment() {

    private var _binding: ButtonRecyclerBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Read lazily from the arguments; throws if the fragment was not created through newInstance.
     */
    private val recipeDto: RecipeDto by lazy {
        requireArguments().getParcelable(KEY_ARG_INITIAL_RECIPE_DATA)!!
    }
    private val hasPrevRecipe: Boolean by lazy {
        requireArguments().getBoolean(KEY_ARG_HAS_PREV_RECIPE)
    }
    private val hasNextRecipe: Boolean by lazy {
        requireArguments().getBoolean(KEY_ARG_HAS_NEXT_RECIPE)
    }
    private val menuConfirmEnabled: Boolean by lazy {
        requireArguments().getBoolean(
            KEY_EXTRA_IS_MENU_CONFIRM_BTN_ENABLE
        )
    }
    /**
     * Scoped to the activity, so favorite state is shared with sibling fragments.
     */
    private val menuViewModel: RecipeFavoriteViewModel by activityViewModel()
    /**
     * Lazy because it captures recipeDetailViewModel, which is declared below; first access
     * happens in onViewCreated or onPause, after all properties are initialized.
     */
    private val adapter: RecipeDetailAdapter by lazy {
        RecipeDetailAdapter(
            showPrevNavigation = hasPrevRecipe,
            showNextNavigation = hasNextRecipe,
            clickPrevRecipe = ::clickPrevRecipe,
            clickNextRecipe = ::clickNextRecipe,
            reviewClickListener = recipeDetailViewModel,
            cookingNoteListener = recipeDetailViewModel,
            linkClickableSpanListener = recipeDetailViewModel
        )
    }
    private val analytics: AnalyticsTracker by inject()
    private val shareHelper: AppRouter by inject()
    private val recipeDetailViewModel: RecipeDetailViewModel by viewModel()
    /**
     * Pressing the negative button still posts the recipe, while the positive button only closes
     * the dialog.
     */
    private val noReflectDialogListener = object : TextDialogFragment.Listener {
        override fun onNegativeClicked() {
            // Uses the latest loaded recipe rather than the argument copy, and does nothing if
            // none has loaded yet.
            val recipeDto = recipeDetailViewModel.recipeLiveData.value ?: return
            menuViewModel.postFavorite(recipeDto)
        }

        override fun onPositiveClicked() {
            // nothing to do here.
        }
    }

    /**
     * When menuViewModel.isFavorite() is true and the loaded recipe has no nutrient data, the user
     * is asked first through the dialog; otherwise the recipe is posted at once.
     */
    private fun onConfirmClick(view: View) {
        val recipeDto = recipeDetailViewModel.recipeLiveData.value ?: return
        if (menuViewModel.isFavorite() && recipeDto.nutrient == null) {
            val message = getString(R.string.recipe_no_reflect_description)
            val negativeText =
                getString(R.string.recipe_no_reflect_button)
            val dialog = TextDialogFragment.Companion.newInstance(message, null, negativeText)
            dialog.show(childFragmentManager, noReflectDialogListener)
        } else {
            menuViewModel.postFavorite(recipeDto)
        }
    }

    private fun clickNextRecipe() {
        // This is a no-op unless the parent is the pager fragment, so the arrows do nothing
        // elsewhere.
        if (parentFragment is CustomMealMenuRecipeDetailPagerFragment) {
            (parentFragment as CustomMealMenuRecipeDetailPagerFragment).showNextRecipe()
        }
    }

    private fun clickPrevRecipe() {
        if (parentFragment is CustomMealMenuRecipeDetailPagerFragment) {
            (parentFragment as CustomMealMenuRecipeDetailPagerFragment).showPreviousRecipe()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The activity-level inflater is used and the view is not attached to the container.
        _binding = ButtonRecyclerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView() に加えて onDestroy() でも _binding を null にする．
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops autoplay while the fragment is not in the foreground; onResume turns it back on.
        adapter.setVideoAutoPlay(false)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(AppScreen.CUSTOM_MEAL_MENU_RECIPE_DETAIL, null)
        adapter.setVideoAutoPlay(true)
        // Runs on every resume, so the history save repeats each time the page returns to the
        // foreground.
        recipeDetailViewModel.saveViewHistory(recipeDto)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemList = binding.itemList
        itemList.layoutManager = LinearLayoutManager(itemList.context)
        itemList.addItemDecoration(SectionSpacingDecoration(requireContext()))
        itemList.adapter = adapter
        // The padding depends on the measured button height, which is only known after the first
        // layout pass.
        itemList.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the padding is computed a single time per view.
                    itemList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // A height of 0 means the button is gone or not yet measured, so a fixed
                    // padding is used. Otherwise the value is the height plus a margin on each
                    // side: a 48px button with a 16px margin gives 48 + 16 * 2 = 80px.
                    val itemListPadding =
                        if (binding.actionButton.height == 0) {
                            itemList.context.resources.getDimension(R.dimen.item_list_bottom_padding)
                        } else {
                            binding.actionButton.height + itemList.context.resources.getDimension(
                                R.dimen.action_button_margin
                            ) * 2
                        }
                    // toInt truncates fractional pixels from the dimension values.
                    itemList.setPadding(
                        0, 0, 0, itemListPadding.toInt()
                    )
                }
            }
        )

        if (menuConfirmEnabled) {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener(::onConfirmClick)
        } else {
            binding.actionButton.visibility = View.GONE
        }

        // Binds the argument copy right away so content shows before loadRecipe finishes.
        adapter.bindRecipe(recipeDto)

        recipeDetailViewModel.loadRecipe(recipeDto.id)

        // Each non-null recipe rebinds the list and then requests its cooking reports, so reports
        // always follow the recipe they belong to.
        recipeDetailViewModel.recipeLiveData.observe(viewLifecycleOwner) { recipe ->
            if (recipe == null) return@observe
            adapter.bindRecipe(recipe)

            recipeDetailViewModel.loadCookingReports(recipe)
        }

        recipeDetailViewModel.cookingReports.observe(viewLifecycleOwner) { cookingReports ->
            if (cookingReports == null) return@observe
            // Reports are only bound together with a loaded recipe; if none is present the update
            // is dropped.
            val recipe = recipeDetailViewModel.recipeLiveData.value ?: return@observe
            adapter.bindReviews(recipe, cookingReports)
        }

        recipeDetailViewModel.cookingNoteUrl.observe(viewLifecycleOwner) { url ->
            if (url == null) return@observe
            // Skips routing if the fragment has been detached from its context.
            val context = this.context ?: return@observe
            shareHelper.routeToWebView(
                context, url, resources.getString(R.string.menu_recipe_cooking_note)
            )
        }

        recipeDetailViewModel.linkRecipe.observe(viewLifecycleOwner) { linkRecipe ->
            linkRecipe ?: return@observe
            // Navigation happens only when takeOnce returns non-null.
            linkRecipe.takeOnce()?.let {
                // Opens a detail page holding just this recipe, at index 0.
                findNavController().navigate(RecipeDetailDirections.Companion.create(arrayOf(it), 0, true, null, null))
            }
        }

        recipeDetailViewModel.linkUrl.observe(viewLifecycleOwner) { linkUrl ->
            linkUrl ?: return@observe
            // Like linkRecipe, the URL is opened only when takeOnce returns a value.
            linkUrl.takeOnce()?.let { urlString ->
                shareHelper.openWithScheme(requireContext(), urlString, null)
            }
        }

        recipeDetailViewModel.reloadSignal.observe(viewLifecycleOwner) {
            it ?: return@observe
            val context = this.context ?: return@observe
            // The referrer is recorded before the tap is tracked and the screen is routed.
            analytics.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.CUSTOM_MEAL_MENU_RECIPE_DETAIL,
                    "",
                    TapAction.NONE,
                    ""
                )
            )
            analytics.trackTappedReviewDetail(it.id, null)
            shareHelper.routeToReviewList(context, it, true)
        }
    }

    /**
     * The keys are private, so newInstance is the only way to build valid arguments.
     */
    internal companion object {
        private const val KEY_ARG_INITIAL_RECIPE_DATA = "key_arg_initial_recipe_data"
        private const val KEY_ARG_HAS_PREV_RECIPE = "key_arg_has_prev_recipe"
        private const val KEY_ARG_HAS_NEXT_RECIPE = "key_arg_has_next_recipe"
        private const val KEY_EXTRA_IS_MENU_CONFIRM_BTN_ENABLE =
            "key_extra_is_menu_confirm_btn_enable"

        /**
         * Every flag is stored in the Bundle so the values survive fragment recreation, and the
         * recipe is read back lazily as recipeDto.
         */
        fun newInstance(
            recipe: RecipeDto,
            hasPrevRecipe: Boolean,
            hasNextRecipe: Boolean,
            menuConfirmEnabled: Boolean
        ): RecipeDetailFragment {
            val fragment = RecipeDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(KEY_ARG_INITIAL_RECIPE_DATA, recipe)
                putBoolean(KEY_ARG_HAS_PREV_RECIPE, hasPrevRecipe)
                putBoolean(KEY_ARG_HAS_NEXT_RECIPE, hasNextRecipe)
                putBoolean(KEY_EXTRA_IS_MENU_CONFIRM_BTN_ENABLE, menuConfirmEnabled)
            }
            return fragment
        }
    }
}
