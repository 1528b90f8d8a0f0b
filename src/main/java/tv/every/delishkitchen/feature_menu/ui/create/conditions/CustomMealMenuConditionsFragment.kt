/*
 * Shows the conditions for building a custom meal menu (a date, ingredients and recipes) as one
 * list and hands the list's taps to CreateConditionsViewModel. The adapter calls back into this
 * fragment through four listener interfaces, and each callback forwards to the view model. View
 * model LiveData drives list updates and one-shot dialogs. A recipe chosen on the search screen
 * returns through an activity-result launcher that an observer registers during onCreate. The
 * search button reads the view model's current state and navigates to the suggestion screen.
 */
package tv.every.delishkitchen.feature_menu.ui.create.conditions

import app.recipe5.MenuConditionAdapter
import app.menu.ScreenName
import app.menu.TapAction
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import chips.DateRangeHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding3.ButtonListBinding
import app.search.condition.IngredientInputListener
import app.search.condition.RecipeListener
import app.search.condition.SelectDateListener
import app.search.condition.SelectionChangeListener
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import mealmenu.CustomMealMenuListener
import app.menu3.MealMenuDirections
import mealmenu.SelectRecipeDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject as koinInject
import org.koin.core.parameter.parametersOf
import app.res.ErrorMessage
import app.res.ViewIds
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.type.RecipeSuggestType
import tv.every.delishkitchen.feature_menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity
import app.core.DateUtils
import java.util.Date

class CustomMealMenuConditionsFragment :
    Fragment(),
    IngredientInputListener,
    SelectDateListener,
    RecipeListener,
    SelectionChangeListener,
    CustomMealMenuListener {

    private val args: ConditionsFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read only when the view model factory first runs,
     * after the fragment has its arguments.
     */
    private val ingredientArg by lazy {
        args.dateString
    }

    private val recipeArg by lazy {
        args.recipe
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` uses below assume the view
     * exists.
     */
    private var binding: ButtonListBinding? = null

    /**
     * ingredientArg and recipeArg reach the view model as Koin parameters when it is created for
     * this fragment.
     */
    private val conditionsViewModel by viewModel<CreateConditionsViewModel> {
        parametersOf(ingredientArg, recipeArg)
    }
    private val tracker by inject<AnalyticsTracker>()

    /**
     * Built in onViewCreated; the itemsLiveData observer that uses it is attached afterwards, so
     * it is set before first use.
     */
    private lateinit var adapter: MenuConditionAdapter
    private lateinit var startAddRecipeActivityObserver: StartAddRecipeActivityLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registry belongs to the activity, and each returned recipe goes to addRecipe on the
        // view model.
        startAddRecipeActivityObserver =
            StartAddRecipeActivityLifecycleObserver(requireActivity().activityResultRegistry) {
                conditionsViewModel.addRecipe(it)
            }
        // Adding the observer here lets its onCreate register the launcher before the fragment
        // starts; launching from onAddRecipeClicked depends on that.
        lifecycle.addObserver(startAddRecipeActivityObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonListBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs every time the screen becomes visible, including on return from the recipe search, so
     * the screen view and referrer are logged again each time.
     */
    override fun onResume() {
        super.onResume()
        tracker.trackScreenView(AppScreen.CUSTOM_MEAL_MENU_CONDITIONS, null)
        tracker.addReferrer(
            AnalyticsTracker.Referrer(ScreenName.CUSTOM_MEAL_MENU_CONDITIONS, "", TapAction.NONE, "")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment serves as all four listeners, so rows in the list call back into the
        // override methods below.
        adapter =
            MenuConditionAdapter(
                this,
                this,
                this,
                this
            )

        binding!!.run {
            button.setOnClickListener(::onSearchClick)
            list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            list.adapter = adapter
        }

        conditionsViewModel.run {
            // A dialog appears only when takeOnce yields a value. It cannot be cancelled and its
            // OK button has no action, so it only dismisses.
            duplicateRecipeEvent.observe(viewLifecycleOwner, {
                it?.takeOnce()?.let {
                    MaterialAlertDialogBuilder(requireContext())
                        .setCancelable(false)
                        .setMessage(requireContext().getString(ErrorMessage.duplicateRecipe))
                        .setPositiveButton(ErrorMessage.ok) { _, _ ->

                        }
                        .show()
                }
            })

            itemsLiveData.observe(viewLifecycleOwner) { items ->
                adapter.updateItems(items)
            }

            // The dialog gets this fragment as its CustomMealMenuListener and lives in the child
            // fragment manager.
            nextStepEvent.observe(viewLifecycleOwner, {
                it.takeOnce()?.let {
                    SelectRecipeDialog.newInstance(this@CustomMealMenuConditionsFragment)
                        .show(childFragmentManager, "tag_select_recipe")
                }
            })

            limitEvent.observe(viewLifecycleOwner, {
                // The pair is destructured: the type's `type` text and the count fill the first
                // and second format arguments of the limit message.
                it.takeOnce()?.let { (type, limitCount) ->
                    val message =
                        requireContext().getString(
                            ErrorMessage.selectLimit,
                            type.type,
                            limitCount
                        )
                    MaterialAlertDialogBuilder(requireContext())
                        .setCancelable(false)
                        .setMessage(message)
                        .setPositiveButton(ErrorMessage.ok) { _, _ ->

                        }
                        .show()
                }
            })
        }
    }

    override fun onIngredientAdded(ingredient: String) {
        conditionsViewModel.addIngredient(ingredient)
    }

    override fun onIngredientLimitReached() {
        conditionsViewModel.emitIngredientLimit()
    }

    /**
     * createDatePicker may return null, and then nothing is shown. The current selection is passed
     * in so the picker opens on it.
     */
    override fun onDateSelectClicked() {
        DateRangeHelper.createDatePicker(requireContext(), conditionsViewModel.getSelectedDate())?.apply {
            addOnPositiveButtonClickListener {
                // The picker's selection is cast to a Long timestamp. If normalizeDate returns
                // null, the pick is dropped and the view model is unchanged.
                DateUtils.instance.normalizeDate(Date(it as Long))?.let {
                    // Stored as text with a four-digit year, two-digit month and two-digit day
                    // separated by hyphens. onSearchClick later passes it on as-is.
                    val formattedSelectedDate = DateUtils.instance.formatDate(it, "yyyy-MM-dd")
                    conditionsViewModel.setSelectDate(formattedSelectedDate)
                }
            }
        }?.show(childFragmentManager, "tag_date_picker")
    }

    override fun onIngredientRemoved(ingredient: String) {
        conditionsViewModel.removeIngredient(ingredient)
    }

    /**
     * Both launch methods open the same search activity with a different view id. Either result
     * comes back through the same launcher to addRecipe.
     */
    override fun onAddRecipeClicked() {
        startAddRecipeActivityObserver.launchRecipeSearch(requireContext())
    }

    override fun onEditRecipeClicked() {
        startAddRecipeActivityObserver.launchRecipeEditSearch(requireContext())
    }

    /**
     * No UI is shown here; the view model decides what follows.
     */
    override fun onRecipeAreaClicked() {
        conditionsViewModel.checkRecipeLimit()
    }

    override fun onRecipeDeleted(recipe: RecipeDto) {
        // The keyboard is hidden before the recipe is removed from the view model.
        hideKeyboard()
        conditionsViewModel.removeRecipe(recipe)
    }

    /**
     * checked adds the id and unchecked removes it; onSearchClick later sends the resulting set as
     * a LongArray.
     */
    override fun onSelectionChanged(id: Long, checked: Boolean) {
        if (checked) {
            conditionsViewModel.addSelectedRecipeId(id)
        } else {
            conditionsViewModel.removeSelectedRecipeId(id)
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If the view is already gone, the window token is null.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Takes a snapshot of the view model's date, ingredients, recipes and selected ids and turns
     * them into navigation arguments. The first three arguments are null, and the suggest type is
     * always NORMAL.
     */
    private fun onSearchClick(view: View) {
        val selectedDate = conditionsViewModel.getSelectedDate()
        val ingredients = conditionsViewModel.getIngredients()
        val recipes = conditionsViewModel.getRecipes()

        val action = MealMenuDirections.actionMenuCreateMenuSuggest(
            null,
            null,
            null,
            selectedDate,
            ingredients.toTypedArray(),
            recipes.toTypedArray(),
            conditionsViewModel.selectedRecipeIds.toLongArray(),
            RecipeSuggestType.NORMAL
        )

        // Uses the activity's nav host controller, not the one closest to this fragment.
        requireActivity().findNavController(ViewIds.navHostFragment)
            .navigate(action)

        tracker.addReferrer(
            AnalyticsTracker.Referrer(ScreenName.CUSTOM_MEAL_MENU_CONDITIONS, "", TapAction.NONE, "")
        )
    }

    /**
     * 条件で選択したレシピを追加する為の処理を管理するクラスです。
     *
     * 本処理をFragmentのonCreate内の [Lifecycle.addObserver] メソッドで設定しないと、
     * [ActivityResultRegistry.register] メソッドが呼ばれずに実行時エラーが発生します。
     */
    private class StartAddRecipeActivityLifecycleObserver(
        private val registry: ActivityResultRegistry,
        private val listener: (RecipeDto) -> Unit
    ) : DefaultLifecycleObserver, KoinComponent {
        /**
         * Set in onCreate; calling either launch method before the lifecycle reaches CREATED would
         * throw UninitializedPropertyAccessException.
         */
        private lateinit var startForResult: ActivityResultLauncher<Intent>

        /**
         * Injected through KoinComponent because this class is not an Android component with the
         * `inject` extension.
         */
        private val tracker by koinInject<AnalyticsTracker>()

        override fun onCreate(owner: LifecycleOwner) {
            // The fixed key lets a recreated fragment reconnect to a result that is still pending.
            // Only the recipe extra of the returned intent is read; if the intent or the extra is
            // missing, the listener is not called.
            startForResult =
                registry.register(
                    "key_register_start_for_result_add_recipe_prepare_menu",
                    owner,
                    ActivityResultContracts.StartActivityForResult()
                ) { activityResult ->
                    val intent = activityResult.data
                    intent?.getParcelableExtra<RecipeDto>("key_activity_result_recipe")
                        ?.let {
                            listener(it)
                        }
                }
        }

        fun launchRecipeSearch(context: Context) {
            // The referrer is recorded before launching, so the search screen sees this screen as
            // its source.
            tracker.addReferrer(
                AnalyticsTracker.Referrer(ScreenName.CUSTOM_MEAL_MENU_CONDITIONS, "", TapAction.NONE, "")
            )
            val intent = CustomMealMenuRecipeSearchActivity.createIntent(context, ViewIds.addRecipeSearch)
            startForResult.launch(intent)
        }

        fun launchRecipeEditSearch(context: Context) {
            tracker.addReferrer(
                AnalyticsTracker.Referrer(ScreenName.CUSTOM_MEAL_MENU_CONDITIONS, "", TapAction.NONE, "")
            )
            val intent = CustomMealMenuRecipeSearchActivity.createIntent(context, ViewIds.editRecipeSearch)
            startForResult.launch(intent)
        }

        companion object
    }

    companion object {
    }
}
