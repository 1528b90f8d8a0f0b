/*
 * Hosts the screen for building or editing a meal menu for one date: a recipe grid with ingredient
 * and summary rows, a toolbar date picker, and two action buttons. Navigation arguments seed a
 * Koin-built MenuSuggestViewModel, whose LiveData streams drive the adapter, toolbar title,
 * buttons and dialogs. Recipe swaps come from a bottom sheet that talks back through an
 * activity-scoped SuggestBottomSheetViewModel, or from a search activity launched for result
 * through a lifecycle observer. Every recipe picked by either path ends in viewModel.save. A
 * created or updated menu is handed to the activity-scoped CreateMenuViewModel.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.callback2.StringCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import app.param.AppConfig
import app.binding3.GuidelineListBinding
import util.ScreenUtils
import app.menu4.ActionButtonItem
import app.menu4.ClickItem
import app.menu4.RecipeItem
import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import mealmenu.CustomMealMenuListener
import app.menu3.CreateMenuViewModel
import mealmenu.SelectRecipeDialog
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import chips.DateRangeHelper
import app.menu.ScreenName
import app.menu.TapAction
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.R
import tv.every.delishkitchen.feature_menu.entity.RecipeWithDishTypeDto
import tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet.RecipeSuggestBottomSheet
import tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet.SuggestBottomSheetViewModel
import tv.every.delishkitchen.feature_menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity
import app.core.DateUtils
import app.core.UserPropertiesLogger
import app.args.ArgumentArray
import java.util.Date

/**
 * Acts as the listener for every adapter row type, for the ingredient callback and for the menu
 * list callbacks, so all user actions go back through this class to the view model.
 */
class CustomMealMenuSuggestFragment :
    Fragment(),
    CustomMealMenuListener,
    StringCallback,
    RecipeItem.RecipeItemListener,
    ClickItem.ClickListener,
    ActionButtonItem.ActionListener {

    private var _binding: GuidelineListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws on
     * the null binding.
     */
    private val binding: GuidelineListBinding get() = _binding!!

    /**
     * The lambda runs when the view model is first read, so the navigation arguments are already
     * present. List arguments are copied out of arrays, and null arrays stay null.
     */
    private val viewModel: MenuSuggestViewModel by viewModel {
        parametersOf(ArgumentArray(
            suggestViewModel.recipeSuggestType,
            suggestViewModel.dateString,
            suggestViewModel.ingredients?.toList(),
            suggestViewModel.recipes?.toList(),
            suggestViewModel.menu,
            suggestViewModel.recommendMenu,
            suggestViewModel.homeMealMenu,
            suggestViewModel.annotationIds?.toList()
        ))
    }
    /**
     * Despite the name, this is the navigation argument set. It carries the date string, the menu
     * to edit, the ingredients, recipes and annotation ids.
     */
    private val suggestViewModel: CustomMealMenuSuggestFragmentArgs by navArgs()
    private val bottomSheetViewModel: SuggestBottomSheetViewModel by activityViewModel()
    private val searchViewModel: CreateMenuViewModel by activityViewModel()
    private val dataProvider: AppConfig by inject()
    private val purchaseHelper: AppRouter by inject()
    private val analytics: AnalyticsTracker by inject()

    /**
     * Starts as the suggest screen and is changed once in onCreate. It picks which screen view,
     * referrer and create/edit event get logged.
     */
    private var screen = ScreenName.CUSTOM_MEAL_MENU_SUGGEST

    /**
     * Created with the fragment, not the view, so it outlives view recreation and keeps its items.
     */
    private val groupAdapter = MenuSuggestController(this, this, this, this)

    /**
     * Lazy and held by the fragment, so one instance serves each recreated RecyclerView. That is
     * why onDestroyView detaches it.
     */
    private val gridLayoutManager by lazy {
        // Tablets use three columns and phones use two.
        GridLayoutManager(requireContext(), if (ScreenUtils.isTablet(requireContext())) 3 else 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Recipe and click cells take one column and every other row spans the full width.
                // On a phone, two recipe cards share a row while a header fills both columns.
                override fun getSpanSize(position: Int): Int {
                    return when (groupAdapter.getItem(position)) {
                        is RecipeItem,
                        is ClickItem -> 1
                        else -> if (ScreenUtils.isTablet(requireContext())) 3 else 2
                    }
                }
            }
        }
    }

    private lateinit var startAddRecipeActivityObserver: StartAddRecipeActivityLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen value is captured here, so updateScreenType() runs first.
        // Later changes to the field do not reach the observer's referrers.
        updateScreenType()
        // The launcher is registered when this observer sees the lifecycle's create event. Any
        // recipe returned from the search activity is saved the same way as a bottom-sheet pick.
        startAddRecipeActivityObserver = StartAddRecipeActivityLifecycleObserver(
            requireActivity().activityResultRegistry,
            screen
        ) {
            viewModel.save(it)
        }
        lifecycle.addObserver(startAddRecipeActivityObserver)
    }

    override fun onAddRecipeClicked() {
        // Both launches reuse the single launcher, so add and change results reach the same save
        // callback.
        startAddRecipeActivityObserver.launchRecipeAdd(requireContext())
    }

    override fun onEditRecipeClicked() {
        startAddRecipeActivityObserver.launchRecipeChange(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.custom_meal_menu_suggest, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        _binding = GuidelineListBinding.inflate(inflater)
        // Turns on the toolbar menu whose date item is handled in onOptionsItemSelected.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDatePicker -> {
                showDatePicker()
                return true
            }
        }
        return false
    }

    /**
     * Called with an ingredient string; it opens a dialog listing the view model's recipes for
     * that ingredient.
     */
    override fun onResult(ingredient: String) {
        SuggestRecipesDialogFragment.newInstance(viewModel.getRecipeByIngredientSummary(ingredient))
            .show(parentFragmentManager, TAG_RECIPE_WITH_INGREDIENT)
    }

    override fun onActionClick() {
        // Opens the configured cooking-time FAQ page in a web view with an empty title argument.
        purchaseHelper.routeToWebView(requireContext(), dataProvider.menuCookingTimeFaqUrl, "")
    }

    override fun onResume() {
        super.onResume()
        // Logs the suggest screen or the edit screen, depending on what updateScreenType decided.
        if (screen == ScreenName.CUSTOM_MEAL_MENU_SUGGEST) {
            analytics.trackScreenView(AppScreen.CUSTOM_MEAL_MENU_SUGGEST, null)
        } else {
            analytics.trackScreenView(AppScreen.CUSTOM_MEAL_MENU_EDIT, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.apply {
            adapter = groupAdapter
            addItemDecoration(MealMenuDividerDecoration(requireContext()))
            layoutManager = gridLayoutManager
        }

        viewModel.getRecipes5().observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            groupAdapter.showRecipes(it)
        })

        viewModel.getPendingActionLiveData().observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // The error dialog shows only when takeOnce() returns a value, and it can't be
            // cancelled; OK just closes it.
            it.takeOnce()?.run {
                MaterialAlertDialogBuilder(requireContext())
                    .setCancelable(false)
                    .setMessage(getString(R.string.suggest_error_message))
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .show()
            }
        })

        viewModel.getMenuDetail().observe(viewLifecycleOwner, Observer { menuDetail ->
            menuDetail ?: return@Observer
            // Any menu detail enables the save button. The other button depends on whether the
            // menu has recipes.
            binding.secondButton.isEnabled = true
            // An empty menu greys out and disables the create/update button and hides the
            // cooking-time header. Otherwise the header shows the total cooking time.
            if (menuDetail.recipes.isEmpty()) {
                binding.button.isEnabled = false
                binding.button.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabled_text_color))
                groupAdapter.showHeader(null)
            } else {
                binding.button.isEnabled = true
                binding.button.setTextColor(Color.BLACK)
                groupAdapter.showHeader(menuDetail.totalCookingTime)
            }
        })

        viewModel.getDateStringLiveData().observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            (activity as AppCompatActivity).supportActionBar?.title = buildToolbarTitle(it)
        })

        // Date-driven results fill the suggestion ingredient rows, while the ingredient summary
        // below fills the search-ingredient rows.
        viewModel.getDateOutput().observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            submitSuggestItems(it)
        })

        viewModel.getIngredientSummary().observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            submitEditItems(it)
        })

        viewModel.getRequestSuccess().observe(viewLifecycleOwner, Observer { holder ->
            holder ?: return@Observer
            // After the create or update request succeeds, the built menu data goes to the
            // activity-scoped view model for the rest of the creation flow.
            holder.takeOnce()?.run {
                searchViewModel.setMenuData(viewModel.createData())
            }
        })

        bottomSheetViewModel.selectedRecipe.observe(viewLifecycleOwner, Observer { holder ->
            holder ?: return@Observer
            val selectedRecipe = holder.takeOnce()
            // The sheet is dismissed before the selected recipe is saved, and this happens whether
            // or not takeOnce() yields a recipe.
            parentFragmentManager.findFragmentByTag(TAG_CHANGE_RECIPE)?.run {
                (this as? RecipeSuggestBottomSheet)?.dismiss()
            }
            selectedRecipe?.run {
                viewModel.save(this)
            }
        })

        // Runs only when the change sheet is shown under its tag. It dismisses the sheet, then
        // opens recipe search in add mode. If the sheet is missing, the holder is left untouched.
        bottomSheetViewModel.showEvent.observe(viewLifecycleOwner, Observer { holder ->
            parentFragmentManager.findFragmentByTag(TAG_CHANGE_RECIPE)?.let { fragment ->
                if (fragment is RecipeSuggestBottomSheet) {
                    fragment.dismiss()
                    holder?.takeOnce()?.let {
                        startAddRecipeActivityObserver.launchRecipeAdd(requireContext())
                    }
                }
            }
        })

        // Same as the show event, but it opens recipe search in change mode.
        bottomSheetViewModel.dismissEvent.observe(viewLifecycleOwner, Observer { holder ->
            parentFragmentManager.findFragmentByTag(TAG_CHANGE_RECIPE)?.let { fragment ->
                if (fragment is RecipeSuggestBottomSheet) {
                    fragment.dismiss()
                    holder?.takeOnce()?.let {
                        startAddRecipeActivityObserver.launchRecipeChange(requireContext())
                    }
                }
            }
        })

        viewModel.getUpdateResult().observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val updateResult = it.takeOnce()
            updateResult?.let {
                // One boolean drives both buttons, so the user can't trigger a second update while
                // one is pending.
                binding.button.isEnabled = it
                binding.secondButton.isEnabled = it
            }
        })

        // Names are crossed: secondButton reloads suggestions, while button creates or updates the
        // menu.
        binding.secondButton.setOnClickListener { onSaveClick(it) }
        binding.button.setOnClickListener { onSecondaryButtonClick(it) }

        viewModel.getMaintenance().observe(viewLifecycleOwner, Observer { holder ->
            holder ?: return@Observer
            if (holder.takeOnce() != null) {
                MaterialAlertDialogBuilder(requireContext())
                    .setCancelable(false)
                    .setMessage(R.string.follow_dialog_message)
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.follow_dialog_button) { _, _ ->
                        purchaseHelper.openFollow(requireContext())
                    }
                    .show()
            }
        })

        // Opens the recipe detail pager over every recipe currently in the menu, starting at the
        // chosen one.
        viewModel.getRecipeSelected().observe(viewLifecycleOwner, Observer { holder ->
            holder ?: return@Observer
            val recipe = holder.takeOnce()
            recipe?.run {
                val recipes = viewModel.getRecipes5().value?.map { it.recipe } ?: emptyList()
                // indexOfFirst gives -1 when the recipe is not in the list, and coerceAtLeast
                // turns that into the first page. With ids [5, 8, 9], picking 8 opens page 1 and
                // picking 7 opens page 0.
                val selectedIndex = recipes.indexOfFirst { it.id == recipe.id }.coerceAtLeast(0)
                // The referrer is recorded before startActivity so the detail screen can attribute
                // the visit to this screen.
                analytics.addReferrer(
                    AnalyticsTracker.Referrer(screen, "", TapAction.NONE, "")
                )
                val intent = CustomMealMenuRecipeSearchActivity.createIntent(
                    requireContext(),
                    R.id.recipeDetailPagerFragment,
                    recipes,
                    selectedIndex,
                    false
                )
                startActivity(intent)
            }
        })

        viewModel.getError().observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val errorMessage = it.takeOnce()
            errorMessage?.run {
                Snackbar.make(view, this, Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    private fun buildToolbarTitle(dateString: String): String {
        // If the string does not parse as yyyy-MM-dd, the title falls back to the current date. It
        // is then formatted as month, day and weekday.
        val date = DateUtils.instance.parseDate(dateString, "yyyy-MM-dd") ?: Date()
        val formatted = DateUtils.instance.formatDate(date, "MM月dd日(E)")
        return getString(R.string.custom_meal_menu_suggest_title, formatted)
    }

    private fun onSaveClick(view: View) {
        onSaveMenu()
    }

    private fun onSecondaryButtonClick(view: View) {
        if (screen == ScreenName.CUSTOM_MEAL_MENU_SUGGEST) {
            // The event type follows the screen mode and carries the menu id from the view model.
            UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.CreateCustomMealMenu(viewModel.menuId))
        } else {
            UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.EditCustomMealMenu(viewModel.menuId))
        }
        viewModel.addRecipesMenu()
    }

    private fun onSaveMenu() {
        // Reloads the whole suggestion and logs that every recipe was changed.
        viewModel.reload()
        analytics.trackChangedAllCustomMealMenuRecipe(screen)
    }

    // A passed menu means an existing menu is being edited
    private fun updateScreenType() {
        // When both arguments are present, the menu check runs last and wins, so the screen
        // becomes edit. When neither is present, the suggest default stays.
        if (suggestViewModel.dateString != null) {
            screen = ScreenName.CUSTOM_MEAL_MENU_SUGGEST
        }
        if (suggestViewModel.menu != null) {
            screen = ScreenName.CUSTOM_MEAL_MENU_EDIT
        }
    }

    private fun showDatePicker() {
        // The picker can't open until the view model has a date string. A null picker from the
        // helper is also skipped.
        val date = viewModel.getDateStringLiveData().value ?: return
        DateRangeHelper.createDatePicker(requireContext(), date)?.apply {
            addOnPositiveButtonClickListener { time ->
                DateUtils.instance.normalizeDate(Date(time as Long)).let {
                    viewModel.setDateString(DateUtils.instance.formatDate(it, "yyyy-MM-dd"))
                }
            }
        }?.show(parentFragmentManager, TAG_DATE_PICKER)
    }

    private fun submitSuggestItems(items: List<Any>) {
        groupAdapter.showIngredients(items)
    }

    private fun submitEditItems(items: List<Any>) {
        groupAdapter.showSearchIngredients(items)
    }

    override fun onClick() {
        // Clears any selected recipe before the pick dialog opens, so the choice that follows
        // starts with nothing selected.
        viewModel.setRecipeSelected(null)
        SelectRecipeDialog.newInstance(this).show(parentFragmentManager, TAG_SELECT_RECIPE)
    }

    override fun onRecipeWithDishTypeClick(recipeWithDishType: RecipeWithDishTypeDto) {
        // Marks the tapped recipe as selected, then opens the change sheet for its dish type. The
        // sheet gets the argument ingredients with nulls dropped, the current menu recipes and the
        // annotation ids.
        viewModel.setRecipeSelected(recipeWithDishType.recipe)
        val ingredients = suggestViewModel.ingredients?.filterNotNull() ?: emptyList()
        val recipes = viewModel.getRecipes5().value?.map { it.recipe } ?: emptyList()
        val annotationIds = suggestViewModel.annotationIds?.toList() ?: emptyList()
        RecipeSuggestBottomSheet.newInstance(
            recipeWithDishType.dishType,
            ingredients,
            recipes,
            annotationIds
        ).show(parentFragmentManager, TAG_CHANGE_RECIPE)
        // Logged for each change sheet that is opened, whether or not a recipe is swapped in.
        analytics.trackChangedCustomMealMenuRecipe()
    }

    override fun onRecipeSecondaryClick(recipe: RecipeDto) {
        viewModel.selectRecipeItem(recipe)
    }

    override fun onRecipeActionClick(recipe: RecipeDto) {
        // The recipe is removed by id only after the user confirms.
        showDeleteConfirm(requireContext()) {
            viewModel.remove(recipe.id)
        }
    }

    private fun showDeleteConfirm(context: Context, delete: () -> Unit) {
        // The dialog can't be dismissed by tapping outside. Only the positive button runs the
        // delete callback, and cancel does nothing.
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setMessage(context.getText(R.string.suggest_recipe_delete_message))
            .setPositiveButton(R.string.delete) { _, _ ->
                delete()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
            }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the retained layout manager, because RecyclerView refuses one that is still
        // attached to another RecyclerView. Without this, the next onViewCreated would fail.
        binding.list.layoutManager = null
        _binding = null
    }

    /**
     * Owns the activity-result launcher for the recipe search activity, so it can be registered at
     * create time through the lifecycle. It also records the referrer before each launch.
     */
    private class StartAddRecipeActivityLifecycleObserver(
        private val registry: ActivityResultRegistry,
        private val screen: ScreenName,
        private val listener: (RecipeDto) -> Unit
    ) : DefaultLifecycleObserver, KoinComponent {
        /**
         * Set only in onCreate. Calling a launch method before the create event throws because
         * this property is not yet initialized.
         */
        private lateinit var startForResult: ActivityResultLauncher<Intent>

        /**
         * Injected through KoinComponent, because this nested class is not a fragment and has no
         * Android-side injection.
         */
        private val analytics: AnalyticsTracker by inject()

        override fun onCreate(owner: LifecycleOwner) {
            // Registering against the owner requires the lifecycle to be below STARTED, which
            // holds during the create event. The registration also ends when the owner is
            // destroyed.
            startForResult = registry.register(
                KEY_REGISTER_START_FOR_RESULT_ADD_RECIPE_RECOMMEND_MENU,
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val recipe =
                    result.data?.getParcelableExtra<RecipeDto?>(KEY_ACTIVITY_RESULT_RECIPE)
                // A cancelled result, missing data, or no recipe under the result key leaves the
                // listener uncalled.
                recipe?.let {
                    listener(it)
                }
            }
        }

        fun launchRecipeAdd(context: Context) {
            analytics.addReferrer(
                AnalyticsTracker.Referrer(screen, "", TapAction.NONE, "")
            )
            // The destination id puts the search activity in add mode; launchRecipeChange below
            // passes the edit destination instead.
            val intent = CustomMealMenuRecipeSearchActivity.createIntent(
                context,
                R.id.addRecipeSearch
            )
            startForResult.launch(intent)
        }

        fun launchRecipeChange(context: Context) {
            analytics.addReferrer(
                AnalyticsTracker.Referrer(screen, "", TapAction.NONE, "")
            )
            val intent = CustomMealMenuRecipeSearchActivity.createIntent(
                context,
                R.id.editRecipeSearch
            )
            startForResult.launch(intent)
        }

        companion object {
            private const val KEY_REGISTER_START_FOR_RESULT_ADD_RECIPE_RECOMMEND_MENU =
                "key_register_start_for_result_add_recipe_recommend_menu"
            private const val KEY_ACTIVITY_RESULT_RECIPE = "key_activity_result_recipe"
        }
    }

    companion object {
        private const val TAG_RECIPE_WITH_INGREDIENT = "tag_recipe_with_ingredient_fragment"
        /**
         * Used to show the change sheet and to find it again when dismissing it from the
         * bottom-sheet events.
         */
        private const val TAG_CHANGE_RECIPE = "tag_change_recipe"
        private const val TAG_SELECT_RECIPE = "tag_select_recipe"
        private const val TAG_DATE_PICKER = "tag_date_picker"
    }
}
