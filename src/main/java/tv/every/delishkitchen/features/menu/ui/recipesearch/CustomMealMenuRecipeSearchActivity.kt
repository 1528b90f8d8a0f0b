/*
 * Hosts a navigation graph for searching and choosing a recipe for a custom meal menu, and hands
 * the chosen recipe back to the caller as an activity result. Callers build the launch intent with
 * createIntent. onCreate reads those extras to pick the start destination and, only for the recipe
 * detail destination, to build its arguments. The view model, created with the healthcare flag
 * from the same intent, emits a selection event that the activity writes back into its intent with
 * a source flag before finishing with RESULT_OK. Back and up pop the graph first and close the
 * activity only when nothing is left to pop.
 */
package tv.every.delishkitchen.features.menu.ui.recipesearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import databinding.ActivityCustomMealMenuRecipeSearchBinding
import detail.RecipeDetailFragmentArgs
import java.util.ArrayList
import menu.R
import model.RecipeSourceType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tracking.Tracker
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import viewmodel.CustomMealMenuRecipeSearchViewModel

class CustomMealMenuRecipeSearchActivity : AppCompatActivity() {
    /**
     * The healthcare extra is read lazily, on first access in onCreate, when the launch intent is
     * already set.
     */
    private val viewModel: CustomMealMenuRecipeSearchViewModel by viewModel {
        parametersOf(intent.getBooleanExtra(KEY_EXTRA_IS_HEALTHCARE, false))
    }

    private val tracker: Tracker = Tracker.getInstance()
    private lateinit var binding: ActivityCustomMealMenuRecipeSearchBinding

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val focusedView = currentFocus ?: return
        imm.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * The toolbar is hidden on the full-screen destinations and on recipeSearchFragment, which
     * leaves it visible on healthcareRecipeSearchFragment and recipeDetailFragment.
     */
    private fun updateNavVisibility(destination: NavDestination) {
        binding.toolbar.visibility =
            when (destination.id) {
                R.id.fullScreenFragment,
                R.id.secondFullScreenFragment,
                R.id.thirdFullScreenFragment,
                R.id.recipeSearchFragment,
                -> View.GONE
                else -> View.VISIBLE
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomMealMenuRecipeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // commitNow attaches the host synchronously, so its navController can be read and given a
        // graph straight away.
        val navController = NavHostFragment.create(R.navigation.nav_custom_meal_menu_recipe_search).let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_layout, it)
                .setPrimaryNavigationFragment(it)
                .commitNow()
            it.navController
        }

        // The healthcare flag overrides any requested destination. Otherwise the requested
        // destination is used, with recipeSearchFragment as the default, although createIntent
        // always supplies one.
        val startDestination =
            if (intent.getBooleanExtra(KEY_EXTRA_IS_HEALTHCARE, false)) {
                R.id.healthcareRecipeSearchFragment
            } else {
                intent.getIntExtra(KEY_EXTRA_START_DESTINATION, R.id.recipeSearchFragment)
            }

        navController.setGraph(
            navController.navInflater.inflate(R.navigation.nav_custom_meal_menu_recipe_search).apply {
                setStartDestination(startDestination)
            },
            // Only the recipe detail destination receives start arguments
            if (startDestination == R.id.recipeDetailFragment) {
                // Starting at the detail destination requires recipes in the intent, because the
                // !! throws if the list is missing.
                val recipes =
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableArrayListExtra(
                            KEY_EXTRA_RECIPES,
                            RecipeDto::class.java,
                        )!!
                    } else {
                        intent.getParcelableArrayListExtra<RecipeDto>(KEY_EXTRA_RECIPES)!!
                    }
                RecipeDetailFragmentArgs(
                    recipes = recipes.toTypedArray(),
                    recipePosition = intent.getIntExtra(KEY_EXTRA_RECIPE_POSITION, 0),
                    isMenuConfirmBtnEnable = intent.getBooleanExtra(
                        KEY_EXTRA_IS_MENU_CONFIRM_BTN_ENABLE,
                        true,
                    ),
                    premiumPlanName = intent.getStringExtra(
                        KEY_EXTRA_PREMIUM_MEAL_MENU_NAME,
                    ),
                ).toBundle()
            } else {
                null
            },
        )

        // NavController also reports the current destination to a newly added listener, so toolbar
        // visibility is already correct for the start destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateNavVisibility(destination)
        }

        binding.toolbar.setupWithNavController(
            navController,
            AppBarConfiguration.Builder().build(),
        )

        setSupportActionBar(binding.toolbar)

        // A null event or a null content ends the callback, so the activity keeps running and sets
        // no result.
        viewModel.selectedRecipeEvent.observe(
            this,
            Observer { event ->
                val (recipe, source) =
                    event?.getContentIfNotHandled()
                        ?: return@Observer
                // The launching intent is reused as the result data, so the original start extras
                // are returned along with the recipe.
                intent.putExtra(KEY_ACTIVITY_RESULT_RECIPE, recipe)
                // Exactly one source flag is added to each result.
                when (source) {
                    RecipeSourceType.COOKED_RECIPE -> {
                        intent.putExtra(KEY_ACTIVITY_IS_COOKED_RECIPE, true)
                    }
                    RecipeSourceType.RECIPE_VIEWED_HISTORY -> {
                        intent.putExtra(KEY_ACTIVITY_IS_RECIPE_VIEWED_HISTORY, true)
                    }
                    else -> {
                        intent.putExtra(KEY_ACTIVITY_IS_FAVORITE_RECIPE, true)
                    }
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            },
        )

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // popBackStack returns false when only the start destination remains. Back
                    // then closes the activity instead of leaving an empty host.
                    if (this@CustomMealMenuRecipeSearchActivity.findNavController(binding.containerLayout.id)
                        .popBackStack()
                    ) {
                        // A destination was popped off the back stack
                        return
                    } else {
                        finish()
                    }
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tracker state is cleared only when the activity is really closing, not when it is
        // recreated by a configuration change.
        if (isFinishing) {
            tracker.clear()
        }
    }

    /**
     * Both branches report the up event as handled. Going up from the start destination closes the
     * activity, and the keyboard is hidden only when navigation stays inside the graph.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (binding.containerLayout.findNavController().navigateUp()) {
            hideKeyboard()
            return true
        } else {
            finish()
            return true
        }
    }

    companion object {
        private const val KEY_EXTRA_START_DESTINATION = "key_extra_start_destination"
        private const val KEY_EXTRA_RECIPES = "key_extra_recipes"
        private const val KEY_EXTRA_RECIPE_POSITION = "key_extra_recipe_position"
        private const val KEY_EXTRA_IS_MENU_CONFIRM_BTN_ENABLE =
            "key_extra_is_menu_confirm_btn_enable"
        private const val KEY_EXTRA_PREMIUM_MEAL_MENU_NAME = "key_extra_premium_meal_menu_name"
        private const val KEY_EXTRA_IS_HEALTHCARE = "key_extra_is_healthcare"

        private const val KEY_ACTIVITY_RESULT_RECIPE = "key_activity_result_recipe"
        private const val KEY_ACTIVITY_IS_FAVORITE_RECIPE = "key_activity_is_favorite_recipe"
        private const val KEY_ACTIVITY_IS_RECIPE_VIEWED_HISTORY =
            "key_activity_is_recipe_viewed_history"
        private const val KEY_ACTIVITY_IS_COOKED_RECIPE = "key_activity_is_cooked_recipe"

        /**
         * A null recipes, recipePosition or premiumPlanName leaves that extra out, so onCreate
         * falls back to its defaults: position 0 and a null plan name. For example, passing
         * startDestination = R.id.recipeDetailFragment without recipes makes onCreate throw.
         */
        fun createIntent(
            context: Context,
            startDestination: Int,
            recipes: List<RecipeDto>? = null,
            recipePosition: Int? = null,
            isMenuConfirmBtnEnable: Boolean = true,
            premiumPlanName: String? = null,
            isHealthcare: Boolean = false,
        ): Intent =
            Intent(context, CustomMealMenuRecipeSearchActivity::class.java).apply {
                putExtra(KEY_EXTRA_START_DESTINATION, startDestination)
                recipes?.let {
                    // The list is copied into an ArrayList because the parcelable-list extra API
                    // accepts only ArrayList.
                    putParcelableArrayListExtra(KEY_EXTRA_RECIPES, ArrayList(it))
                }
                recipePosition?.let {
                    putExtra(KEY_EXTRA_RECIPE_POSITION, it)
                }
                putExtra(KEY_EXTRA_IS_MENU_CONFIRM_BTN_ENABLE, isMenuConfirmBtnEnable)
                premiumPlanName?.let {
                    putExtra(KEY_EXTRA_PREMIUM_MEAL_MENU_NAME, it)
                }
                putExtra(KEY_EXTRA_IS_HEALTHCARE, isHealthcare)
            }
    }
}
