/*
 * Hosts the recipe search navigation graph and picks its start destination and arguments from the
 * extras that createIntent writes. onCreate attaches a NavHostFragment, sets the graph, hides the
 * toolbar on search screens and observes favoriteLiveData. When that observer gets a recipe, it
 * writes the recipe and a section flag into the activity's own intent, returns that intent as a
 * RESULT_OK result and finishes. Back and Up both pop the navigation stack and finish when nothing
 * is left. Analytics referrers are cleared only when the activity is really finishing.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.binding3.CustomMealMenuRecipeSearchBinding
import app.logging.AnalyticsTracker
import app.myrecipe2.MyRecipeSection
import app.recipe.viewmodel.RecipeFavoriteViewModel
import app.res.R
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recipedetail.RecipeDetailPagerArgs
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class CustomMealMenuRecipeSearchActivity : AppCompatActivity() {
    private lateinit var binding: CustomMealMenuRecipeSearchBinding

    /**
     * The view model gets the same healthcare flag that decides the start destination.
     */
    private val viewModel: RecipeFavoriteViewModel by viewModel {
        parametersOf(
            intent.getBooleanExtra(
                KEY_EXTRA_IS_HEALTHCARE,
                false
            )
        )
    }
    private val session: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CustomMealMenuRecipeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = NavHostFragment.create(R.navigation.recipe_search_navigation)
        // commitNow runs the transaction at once, so the host fragment is attached before its
        // navController is read below.
        supportFragmentManager.beginTransaction()
            .replace(binding.containerLayout.id, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commitNow()

        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.recipe_search_navigation)

        // The healthcare flag wins over the passed destination: isHealthcare=true with
        // recipeDetailPagerFragment starts at healthcareMenuSearchFragment with no arguments.
        val startDestination =
            if (intent.getBooleanExtra(KEY_EXTRA_IS_HEALTHCARE, false)) {
                R.id.healthcareMenuSearchFragment
            } else {
                intent.getIntExtra(
                    KEY_EXTRA_START_DESTINATION,
                    R.id.customMealMenuSearchFragment
                )
            }
        navGraph.setStartDestination(startDestination)

        val bundle = when (startDestination) {
            R.id.recipeDetailPagerFragment -> {
                // The recipes extra is required for the pager; createIntent omits it when recipes
                // is null, and then this !! throws NullPointerException.
                val recipes =
                    intent.getParcelableArrayListExtra<RecipeDto>(
                        KEY_EXTRA_RECIPES
                    )!!
                // Falls back to the first recipe and an enabled confirm button when these extras
                // are absent.
                val recipePosition =
                    intent.getIntExtra(
                        KEY_EXTRA_RECIPE_POSITION,
                        0
                    )
                val isMenuConfirmBtnEnabled =
                    intent.getBooleanExtra(
                        KEY_EXTRA_IS_MENU_CONFIRM_BTN_ENABLE,
                        true
                    )
                val premiumMealMenuName =
                    intent.getStringExtra(
                        KEY_EXTRA_PREMIUM_MEAL_MENU_NAME
                    )

                RecipeDetailPagerArgs(
                    recipes.toTypedArray(),
                    recipePosition,
                    isMenuConfirmBtnEnabled,
                    premiumMealMenuName
                ).toBundle()
            }
            else -> {
                null
            }
        }

        // The bundle is passed to the start destination; it is null for every destination except
        // the pager.
        navController.setGraph(navGraph, bundle)
        // The four search screens draw their own UI, so the activity toolbar is hidden there and
        // shown everywhere else.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.isVisible = when (destination.id) {
                R.id.healthcareCustomMealMenuSearchFragment,
                R.id.healthcareMenuRecipeSearchFragment,
                R.id.customMealMenuRecipeSearchFragment,
                R.id.customMealMenuSearchFragment -> {
                    false
                }
                else -> true
            }
        }
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfiguration)
        setSupportActionBar(binding.toolbar)

        // Acts only when takeOnce yields a value; the pair holds the chosen recipe and the section
        // it came from.
        viewModel.favoriteLiveData.observe(this) { it ->
            it?.takeOnce()?.let {
                val recipe = it.first
                val section = it.second
                // Reusing the launching intent means the result also carries every original extra.
                intent.putExtra(KEY_ACTIVITY_RESULT_RECIPE, recipe)
                // Cooked and viewed-history sections each set their own flag, and any other
                // section sets the favorite flag, so exactly one flag is added.
                when (section) {
                    MyRecipeSection.COOKED_RECIPE -> {
                        intent.putExtra(KEY_ACTIVITY_IS_COOKED_RECIPE, true)
                    }
                    MyRecipeSection.RECIPE_VIEWED_HISTORY -> {
                        intent.putExtra(KEY_ACTIVITY_IS_RECIPE_VIEWED_HISTORY, true)
                    }
                    else -> {
                        intent.putExtra(KEY_ACTIVITY_IS_FAVORITE_RECIPE, true)
                    }
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // Always enabled: back pops one destination, and when popBackStack returns false at the
        // root the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController =
                    Navigation.findNavController(this@CustomMealMenuRecipeSearchActivity, binding.containerLayout.id)
                if (!navController.popBackStack()) {
                    finish()
                }
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        val containerLayout = binding.containerLayout
        // navigateUp returns false at the start destination, and then the activity finishes; the
        // keyboard is hidden only when navigation actually moved.
        if (Navigation.findNavController(containerLayout).navigateUp()) {
            hideKeyboard()
            return true
        }

        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false on configuration changes, so referrers survive rotation and are
        // cleared only when the screen really closes.
        if (isFinishing) {
            session.clearReferrers()
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null) {
            // With no focused view there is no window token, so nothing is hidden.
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    companion object {
        /**
         * Private keys are written only by createIntent and read in onCreate; the public result
         * keys are for the caller reading the returned intent.
         */
        private const val KEY_EXTRA_START_DESTINATION = "key_extra_start_destination"
        private const val KEY_EXTRA_RECIPES = "key_extra_recipes"
        private const val KEY_EXTRA_RECIPE_POSITION = "key_extra_recipe_position"
        const val KEY_EXTRA_IS_MENU_CONFIRM_BTN_ENABLE = "key_extra_is_menu_confirm_btn_enable"
        const val KEY_EXTRA_PREMIUM_MEAL_MENU_NAME = "key_extra_premium_meal_menu_name"
        private const val KEY_EXTRA_IS_HEALTHCARE = "key_extra_is_healthcare"

        const val KEY_ACTIVITY_RESULT_RECIPE = "key_activity_result_recipe"
        const val KEY_ACTIVITY_IS_FAVORITE_RECIPE = "key_activity_is_favorite_recipe"
        const val KEY_ACTIVITY_IS_COOKED_RECIPE = "key_activity_is_cooked_recipe"
        const val KEY_ACTIVITY_IS_RECIPE_VIEWED_HISTORY = "key_activity_is_recipe_viewed_history"

        /**
         * Null optional arguments leave their extras out, so onCreate falls back to its defaults:
         * position 0 and no premium menu name.
         */
        fun createIntent(
            context: Context,
            startDestination: Int,
            recipes: List<RecipeDto>? = null,
            recipePosition: Int? = null,
            isMenuConfirmBtnEnabled: Boolean = true,
            premiumMealMenuName: String? = null,
            isHealthcare: Boolean = false
        ): Intent {
            val intent =
                Intent(context, CustomMealMenuRecipeSearchActivity::class.java).apply {
                    putExtra(KEY_EXTRA_START_DESTINATION, startDestination)

                    recipes?.let {
                        val arrayList = ArrayList(it)
                        putParcelableArrayListExtra(KEY_EXTRA_RECIPES, arrayList)
                    }

                    recipePosition?.let {
                        putExtra(KEY_EXTRA_RECIPE_POSITION, it)
                    }

                    putExtra(
                        KEY_EXTRA_IS_MENU_CONFIRM_BTN_ENABLE,
                        isMenuConfirmBtnEnabled
                    )

                    premiumMealMenuName?.let {
                        putExtra(
                            KEY_EXTRA_PREMIUM_MEAL_MENU_NAME,
                            it
                        )
                    }

                    putExtra(KEY_EXTRA_IS_HEALTHCARE, isHealthcare)
                }

            return intent
        }
    }
}
