/*
 * Shows a grid of suggested recipes for one dish type and lets the user pick one of them. The
 * arguments set by newInstance feed both the first load and the submit button's reload through
 * RecommendMenuViewModel, whose recipe LiveData rebuilds the grid each time it emits. Tapping a
 * grid item opens CustomMealMenuRecipeSearchActivity, paged over the current list, and a recipe it
 * returns is handed to the activity-scoped SuggestBottomSheetViewModel. The other buttons drive
 * that same shared view model with dismiss, show and reset events. The result launcher is
 * registered in onCreate, so it exists before any tap can call launchRecipeDetail.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import app.res.R
import app.binding3.FragmentCustomMealMenuRecipeChangeBinding
import app.binding3.RecipeItemBinding
import util.ScreenUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.logging.AnalyticsTracker
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.entity.RecipeWithDishTypeDto
import tv.every.delishkitchen.feature_menu.type.DishType
import tv.every.delishkitchen.feature_menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity

class CustomMealMenuRecipeChangeFragment : Fragment() {

    /**
     * The view model is built with annotationKindIds as its parameter, so the lazy argument read
     * runs when the view model is first resolved, and the arguments must already be set by then.
     */
    private val suggestViewModel: RecommendMenuViewModel by viewModel { parametersOf(annotationKindIds) }
    /**
     * This view model is scoped to the host activity, so the selection and the show/dismiss events
     * are shared with whatever else in that activity observes it.
     */
    private val changeViewModel: SuggestBottomSheetViewModel by activityViewModel()
    private val tracker: AnalyticsTracker by inject()

    private lateinit var startRecipeDetailActivityObserver: StartRecipeDetailActivityLifecycleObserver

    /**
     * These lazy reads require the arguments that newInstance writes; a missing key makes the cast
     * or the !! throw on first access.
     */
    private val dishType: DishType by lazy { requireArguments().getSerializable(KEY_ARG_DISH_TYPE) as DishType }
    private val ingredients: List<String> by lazy { requireArguments().getStringArrayList(KEY_ARG_INGREDIENTS)!! }
    private val recipes: List<RecipeDto> by lazy { requireArguments().getParcelableArrayList<RecipeDto>(KEY_ARG_RECIPES)!! }
    private val annotationKindIds: List<Long> by lazy { requireArguments().getLongArray(KEY_ARG_ANNOTATION_KIND_IDS)!!.toList() }

    /**
     * Throws if used before onCreateView has set binding.
     */
    private val requireBinding: FragmentCustomMealMenuRecipeChangeBinding
        get() = binding!!

    private fun onClearClick(view: View) {
        tracker.trackTappedCustomMealMenuSearch()
        // Tracks the search tap, then asks the shared view model to dismiss.
        changeViewModel.postDismissEvent()
    }

    private fun onCloseClick(view: View) {
        tracker.trackTappedCustomMealMenuMyRecipe()
        // Tracks the my-recipe tap, then asks the shared view model to show.
        changeViewModel.postShowEvent()
    }

    private fun onSubmitClick(view: View) {
        // Reloads with the same dish type, ingredients and recipe ids as the first load in
        // onViewCreated.
        suggestViewModel.loadRecommendMenu(
            dishType,
            ingredients,
            recipes.map { it.id },
        )
    }

    private fun onResetClick(view: View) {
        // Passing null clears the shared selection.
        changeViewModel.selectRecipe(null)
    }

    private fun selectRecipe(dto: RecipeDto) {
        // Builds the pager list from the latest emitted items and stops if nothing has been loaded
        // yet. The tapped recipe's index in that list becomes the pager's start position.
        val dtoList = suggestViewModel.getRecipesLiveData().value?.map { recipeDto ->
            recipeDto.recipe
        } ?: return
        startRecipeDetailActivityObserver.launchRecipeDetail(requireContext(), dtoList, dtoList.indexOf(dto))
    }

    private var binding: FragmentCustomMealMenuRecipeChangeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener forwards a recipe returned by the detail screen into the shared selection.
        startRecipeDetailActivityObserver = StartRecipeDetailActivityLifecycleObserver(
            registry = requireActivity().activityResultRegistry,
            listener = { recipe ->
                changeViewModel.selectRecipe(recipe)
            }
        )
        // Adding the observer delivers ON_CREATE to it, which registers the launcher while the
        // lifecycle is still before STARTED, as ActivityResultRegistry requires for
        // lifecycle-bound registration.
        lifecycle.addObserver(startRecipeDetailActivityObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomMealMenuRecipeChangeBinding.inflate(inflater)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.clearButton.setOnClickListener {
            onClearClick(it)
        }
        requireBinding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
        requireBinding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }
        requireBinding.resetButton.setOnClickListener {
            onResetClick(it)
        }

        // Each emission builds a fresh layout manager and adapter, so the grid always shows
        // exactly the latest list: 3 columns on a tablet, 2 otherwise.
        suggestViewModel.getRecipesLiveData().observe(viewLifecycleOwner) { recipeItems ->
            val gridLayoutManager = GridLayoutManager(
                requireBinding.recipeList.context,
                if (ScreenUtils.isTablet(requireContext())) 3 else 2
            )
            requireBinding.recipeList.layoutManager = gridLayoutManager
            val adapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
            adapter.clear()
            recipeItems.forEach {
                adapter.add(RecipeItem(it) { recipe ->
                    selectRecipe(recipe)
                })
            }
            requireBinding.recipeList.adapter = adapter
        }

        // Runs on every view creation, so a recreated view triggers a new load.
        suggestViewModel.loadRecommendMenu(
            dishType,
            ingredients,
            recipes.map { it.id },
        )

        // takeOnce gives a message only once, so a redelivered LiveData value does not show the
        // snackbar again. The snackbar is anchored to the parent fragment's view, so this fragment
        // must be hosted as a child fragment.
        suggestViewModel.getErrorLiveData().observe(viewLifecycleOwner) {
            it.takeOnce()?.let { errorMessage ->
                Snackbar.make(
                    requireParentFragment().requireView(),
                    errorMessage,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Binds one recipe card showing the dish type label, poster thumbnail and title, and reports a
     * tap on the whole card with its recipe.
     */
    private class RecipeItem(
        private val recipeWithDishType: RecipeWithDishTypeDto,
        private val listener: (recipe: RecipeDto) -> Unit,
    ) : com.xwray.groupie.viewbinding.BindableItem<RecipeItemBinding>() {
        override fun bind(viewBinding: RecipeItemBinding, position: Int) {
            val context = viewBinding.root.context ?: return
            viewBinding.dishTypeText.text = recipeWithDishType.dishType.text
            val recipe = recipeWithDishType.recipe
            // The placeholder shows until the poster loads, or stays if the load fails.
            Glide.with(context)
                .load(recipe.squareVideo.posterUrl)
                .placeholder(R.drawable.recipe_placeholder)
                .into(viewBinding.thumbnailImage)
            with(viewBinding) {
                titleTextView.text = recipe.title
                root.setOnClickListener {
                    onRecipeClick(recipe, it)
                }
                titleTextView.text = recipe.title
            }
        }

        private fun onRecipeClick(recipe: RecipeDto, view: View) {
            listener(recipe)
        }

        override fun getLayout(): Int = R.layout.recipe_item_binding3

        override fun initializeViewBinding(view: View): RecipeItemBinding {
            return RecipeItemBinding.bind(view)
        }
    }

    /**
     * Owns the launcher for the recipe detail screen and turns its result into a RecipeDto
     * callback.
     */
    private class StartRecipeDetailActivityLifecycleObserver(
        private val registry: ActivityResultRegistry,
        private val listener: (recipe: RecipeDto) -> Unit,
    ) : androidx.lifecycle.DefaultLifecycleObserver {
        private lateinit var startForResult: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            // The fixed key is registered on the activity's registry, tied to the fragment
            // lifecycle passed in as owner.
            startForResult = registry.register(
                KEY_REGISTER_START_FOR_RESULT_SELECT_RECIPE,
                owner,
                androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
            ) { result ->
                handleResult(result)
            }
        }

        /**
         * Must only be called after onCreate has initialised startForResult, or the lateinit
         * access throws.
         */
        fun launchRecipeDetail(context: Context, recipeDtoList: List<RecipeDto>, initialPosition: Int) {
            startForResult.launch(
                CustomMealMenuRecipeSearchActivity.createIntent(
                    context,
                    R.id.recipeDetailPagerFragment,
                    recipeDtoList,
                    initialPosition,
                )
            )
        }

        private fun handleResult(result: ActivityResult) {
            // The result is ignored unless its intent carries a RecipeDto under this extra; a
            // cancelled result with no data gives null here.
            val recipeDto = result.data?.getParcelableExtra<RecipeDto>("key_activity_result_recipe")
            recipeDto?.let { listener(recipeDto) }
        }

        companion object {
            private const val KEY_REGISTER_START_FOR_RESULT_SELECT_RECIPE: String = "key_register_start_for_result_select_recipe"
        }
    }

    companion object {
        private const val KEY_ARG_DISH_TYPE: String = "key_arg_dish_type"
        private const val KEY_ARG_INGREDIENTS: String = "key_arg_ingredients"
        private const val KEY_ARG_RECIPES: String = "key_arg_recipes"
        private const val KEY_ARG_ANNOTATION_KIND_IDS: String = "key_arg_annotation_kind_ids"
        fun newInstance(
            dishType: DishType,
            ingredients: List<String>,
            recipes: List<RecipeDto>,
            annotationKindIds: List<Long>
        ): CustomMealMenuRecipeChangeFragment {
            // The lists are copied into ArrayList and LongArray because Bundle stores only those
            // forms, and the getters above read them back with the same keys.
            return CustomMealMenuRecipeChangeFragment().apply {
                setArguments(
                    Bundle().apply {
                        putSerializable(KEY_ARG_DISH_TYPE, dishType)
                        putStringArrayList(KEY_ARG_INGREDIENTS, ArrayList(ingredients))
                        putParcelableArrayList(KEY_ARG_RECIPES, ArrayList(recipes))
                        putLongArray(KEY_ARG_ANNOTATION_KIND_IDS, annotationKindIds.toLongArray())
                    }
                )
            }
        }
    }
}
