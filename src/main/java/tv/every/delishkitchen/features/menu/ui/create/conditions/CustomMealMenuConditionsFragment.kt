/*
 * Shows the editable conditions for building a custom meal menu and sends them to the menu
 * suggestion screen. The view model's items LiveData fills a RecyclerView adapter, and the adapter
 * reports user actions back through the listener interfaces this fragment implements. Each of
 * those callbacks forwards straight to the view model. Recipes picked in the search activity come
 * back through RecipeSearchLauncher, which also adds them to the view model. The launcher is set
 * up in onCreate, before any view exists, and the binding is valid only from onCreateView until
 * onDestroyView.
 */
package tv.every.delishkitchen.features.menu.ui.create.conditions

import adapter.CustomMealMenuConditionsAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import conditions.CustomMealMenuConditionsFragmentArgs
import conditions.CustomMealMenuConditionsViewModel
import databinding.FragmentCustomMealMenuConditionsBinding
import listener.ConditionsCheckListener
import listener.ConditionsIngredientListener
import listener.ConditionsListener
import listener.ConditionsRecipeListener
import menu.R
import navigation.CustomMealMenuConditionsFragmentDirections
import navigation.SelectRecipeDialogFragment
import navigation.SelectRecipeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import picker.createDatePicker
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.type.Action
import tv.every.delishkitchen.core.type.RecipeSuggestType
import tv.every.delishkitchen.core.type.Screen
import tv.every.delishkitchen.features.menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity
import util.DateUtils
import java.util.Date

class CustomMealMenuConditionsFragment :
    Fragment(),
    SelectRecipeListener,
    ConditionsListener,
    ConditionsRecipeListener,
    ConditionsIngredientListener,
    ConditionsCheckListener {
    /**
     * Wraps an activity-result launcher for the recipe search activity and hands each returned
     * RecipeDto to the listener. It registers itself as a lifecycle observer, so the launch
     * methods work only after the owner's ON_CREATE has run; before that the lateinit launcher
     * throws UninitializedPropertyAccessException.
     */
    private class RecipeSearchLauncher(
        private val registry: ActivityResultRegistry,
        private val listener: (RecipeDto) -> Unit,
    ) : DefaultLifecycleObserver,
        KoinComponent {
        private lateinit var startForResult: ActivityResultLauncher<Intent>
        private val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()

        override fun onCreate(owner: LifecycleOwner) {
            // Registering with the owner lets the registry drop the callback when that owner is
            // destroyed. The fixed key lets a recreated fragment register again under the same key
            // and still receive a result that arrives after recreation.
            startForResult =
                registry.register(
                    "key_register_start_for_result_add_recipe_prepare_menu",
                    owner,
                    ActivityResultContracts.StartActivityForResult(),
                ) { result ->
                    onActivityResultReceived(result)
                }
        }

        /**
         * The result code is not checked, so only the data decides the outcome. Null data, a
         * missing extra or a parcelable that is not a RecipeDto gives null, and then the listener
         * is not called.
         */
        private fun onActivityResultReceived(result: ActivityResult) {
            val intent = result.data
            val recipe: RecipeDto? =
                if (intent != null) {
                    // API 33 and later have the typed overload; older versions use the deprecated
                    // untyped getter with a safe cast, so a wrong type becomes null instead of
                    // throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("key_activity_result_recipe", RecipeDto::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("key_activity_result_recipe") as? RecipeDto
                    }
                } else {
                    null
                }

            recipe?.let {
                listener(it)
            }
        }

        /**
         * Sends an action event, then opens the search activity at the plain recipe search
         * destination.
         */
        fun launchRecipeSearchForMenu(context: Context) {
            analytics.sendAction(
                AnalyticsTracker.ActionEvent(
                    screen = Screen.CUSTOM_MEAL_MENU_CONDITIONS,
                    screenParam = "",
                    action = Action.NONE,
                    actionParam = "",
                ),
            )
            startForResult.launch(
                CustomMealMenuRecipeSearchActivity.createIntent(
                    context,
                    R.id.custom_meal_menu_recipe_search,
                ),
            )
        }

        /**
         * Same as launchRecipeSearchForMenu except for the destination id, which opens the
         * activity on the history list.
         */
        fun launchRecipeSearchFromHistory(context: Context) {
            analytics.sendAction(
                AnalyticsTracker.ActionEvent(
                    screen = Screen.CUSTOM_MEAL_MENU_CONDITIONS,
                    screenParam = "",
                    action = Action.NONE,
                    actionParam = "",
                ),
            )
            startForResult.launch(
                CustomMealMenuRecipeSearchActivity.createIntent(
                    context,
                    R.id.custom_meal_menu_recipe_history,
                ),
            )
        }

        companion object CompanionObject
    }

    private val args: CustomMealMenuConditionsFragmentArgs by navArgs()
    /**
     * The keyword and recipe nav args are read lazily, only when the view model is first built
     * with them as factory parameters.
     */
    private val argKeyword by lazy { args.keyword }
    private val argRecipe by lazy { args.recipe }
    /**
     * Koin passes argKeyword and argRecipe, in that order, to the view model when it is first
     * created.
     */
    private val conditionsViewModel: CustomMealMenuConditionsViewModel by viewModel { parametersOf(argKeyword, argRecipe) }
    private val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()
    private var _binding: FragmentCustomMealMenuConditionsBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Created in onCreate and used by onAddRecipeClicked and onAddRecipeFromHistoryClicked.
     */
    private lateinit var startAddRecipeActivityObserver: RecipeSearchLauncher

    private lateinit var adapter: CustomMealMenuConditionsAdapter

    /**
     * キーボードを閉じる
     */
    private fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(
                this.view?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS,
            )
    }

    /**
     * Reads the current date, ingredients, selected recipes and checked ids from the view model
     * and navigates to the suggestion screen with them. The ids go as a LongArray and the lists as
     * typed arrays, as the navigation arguments need.
     */
    private fun onSearchButtonClick(view: View) {
        val eatenAt = conditionsViewModel.getSelectedDate()
        val ingredients = conditionsViewModel.getIngredients()
        val recipes = conditionsViewModel.getSelectedRecipes()
        val directions =
            CustomMealMenuConditionsFragmentDirections.actionToMealMenuSuggest(
                null,
                null,
                null,
                eatenAt,
                ingredients.toTypedArray(),
                recipes.toTypedArray(),
                conditionsViewModel.getCheckedIds().toLongArray(),
                RecipeSuggestType.NORMAL,
            )
        // The NavController comes from the activity's nav_host_fragment, and the analytics event
        // is sent after navigating.
        Navigation
            .findNavController(requireActivity(), R.id.nav_host_fragment)
            .navigate(directions)
        analytics.sendAction(
            AnalyticsTracker.ActionEvent(
                screen = Screen.CUSTOM_MEAL_MENU_CONDITIONS,
                screenParam = "",
                action = Action.NONE,
                actionParam = "",
            ),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views between onDestroyView and a later
        // onCreateView.
        _binding = null
    }

    /**
     * Opens a date picker set to the selected date; createDatePicker may return null, and then
     * nothing is shown.
     */
    override fun showDatePicker() {
        val currentDate = conditionsViewModel.getSelectedDate()
        val picker = createDatePicker(requireContext(), currentDate)
        picker?.addOnPositiveButtonClickListener { selection ->
            val date = DateUtils.truncateTime(Date(selection))
            if (date != null) {
                conditionsViewModel.setSelectedDate(DateUtils.format(date))
            }
        }
        picker?.show(childFragmentManager, "tag_date_picker")
    }

    override fun onAddRecipeClicked() {
        startAddRecipeActivityObserver.launchRecipeSearchForMenu(requireContext())
    }

    override fun onAddRecipeFromHistoryClicked() {
        startAddRecipeActivityObserver.launchRecipeSearchFromHistory(requireContext())
    }

    override fun onClearConditionsClicked() {
        conditionsViewModel.clearConditions()
    }

    /**
     * Sends a screen event and an action event each time the fragment resumes, including when it
     * returns from the search activity or the suggestion screen.
     */
    override fun onResume() {
        super.onResume()
        analytics.sendScreen(AnalyticsEvent.CUSTOM_MEAL_MENU_CONDITIONS)
        analytics.sendAction(
            AnalyticsTracker.ActionEvent(
                screen = Screen.CUSTOM_MEAL_MENU_CONDITIONS,
                screenParam = "",
                action = Action.NONE,
                actionParam = "",
            ),
        )
    }

    override fun onCheckedChanged(
        id: Long,
        isChecked: Boolean,
    ) {
        // A checked box adds the id to the view model's checked set and an unchecked box removes
        // it; these ids become the LongArray in onSearchButtonClick.
        if (isChecked) {
            conditionsViewModel.addCheckedId(
                id,
            )
        } else {
            conditionsViewModel.removeCheckedId(
                id,
            )
        }
    }

    /**
     * Called by SelectRecipeDialogFragment; the keyboard is hidden before the recipe is applied.
     */
    override fun onRecipeSelected(recipe: RecipeDto) {
        hideKeyboard()
        conditionsViewModel.selectRecipe(recipe)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment fills all four listener parameters, one for each listener interface it
        // implements.
        adapter =
            CustomMealMenuConditionsAdapter(
                this,
                this,
                this,
                this,
            )

        // The search button starts the navigation to the suggestion screen.
        binding.searchButton.setOnClickListener { onSearchButtonClick(it) }

        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false,
                )
            // The qualified this is needed because inside apply the bare name adapter refers to
            // the RecyclerView's own property.
            adapter = this@CustomMealMenuConditionsFragment.adapter
        }

        conditionsViewModel
            .getRecipeErrorEvent()
            .observe(viewLifecycleOwner) {
                // The event may be null, and then nothing is shown.
                it ?: return@observe
                // getContentIfNotHandled returns content only the first time, so an event that was
                // already handled, for example when the observer is attached again after view
                // recreation, does not show the dialog again.
                it
                    .getContentIfNotHandled()
                    ?.let {
                        // A dialog that cannot be cancelled and closes only through its OK button,
                        // which takes no other action.
                        MaterialAlertDialogBuilder(requireContext())
                            .setCancelable(false)
                            .setMessage(
                                requireContext().getString(R.string.common_get_recipe_error),
                            ).setPositiveButton(
                                R.string.common_confirmation_ok,
                            ) { _, _ -> }
                            .show()
                    }
            }

        conditionsViewModel
            .getItems()
            .observe(viewLifecycleOwner) {
                // Each new list from the view model replaces the adapter's content.
                adapter.submitList(it)
            }

        conditionsViewModel
            .getShowSelectRecipeEvent()
            .observe(viewLifecycleOwner) {
                it.getContentIfNotHandled()?.let {
                    // The dialog gets this fragment as its SelectRecipeListener, so the chosen
                    // recipe comes back through onRecipeSelected.
                    SelectRecipeDialogFragment
                        .newInstance(this)
                        .show(childFragmentManager, "tag_select_recipe")
                }
            }

        conditionsViewModel
            .getSelectLimitEvent()
            .observe(viewLifecycleOwner) { resource ->
                resource.getContentIfNotHandled()?.let {
                    // The event carries a pair of a condition type and its limit, which fill the
                    // failure message's format arguments, with type.type first.
                    val (type, limit) = it
                    MaterialAlertDialogBuilder(requireContext())
                        .setCancelable(
                            false,
                        ).setMessage(
                            requireContext().getString(
                                R.string.conditions_add_favorite_ingredient_failure,
                                type.type,
                                limit,
                            ),
                        ).setPositiveButton(
                            R.string.common_confirmation_ok,
                        ) { _, _ -> }
                        .show()
                }
            }
    }

    override fun onIngredientRemoved(ingredient: String) {
        conditionsViewModel.removeIngredient(ingredient)
    }

    override fun onIngredientAdded(ingredient: String) {
        conditionsViewModel.addIngredient(ingredient)
    }

    override fun onClearIngredients() {
        conditionsViewModel.clearIngredients()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback puts each recipe returned from the search activity into the view model's
        // conditions.
        startAddRecipeActivityObserver =
            RecipeSearchLauncher(requireActivity().activityResultRegistry) {
                conditionsViewModel.addRecipe(it)
            }
        // Added in onCreate so the observer's onCreate registers the launcher before the fragment
        // reaches STARTED, which the registry requires.
        lifecycle.addObserver(startAddRecipeActivityObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentCustomMealMenuConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object Companion
}
