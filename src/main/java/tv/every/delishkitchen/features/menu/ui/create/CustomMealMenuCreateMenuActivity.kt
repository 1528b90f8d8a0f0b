/*
 * Hosts the navigation graph for creating or editing a custom meal menu and returns the saved menu
 * to its caller. Each companion builder writes one payload extra plus a `RecipeSuggestType`.
 * `onCreate` checks the extras in a fixed order (home menu, recommendation, edit menu, date) to
 * choose the start fragment and its argument bundle. When `RecipeSuggestViewModel.result` delivers
 * a menu, the activity puts it on its intent, sets RESULT_OK and finishes. Both that path and
 * `onDestroy` remove this flow's screens from the shared `AnalyticsTracker` screen list.
 */
package tv.every.delishkitchen.features.menu.ui.create

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import customsuggest.CustomMealMenuArgs
import menubinding.ActivityCustomMealMenuCreateMenuBinding
import menuresources.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import reporting.ErrorReporter
import settings.UserSettings
import suggest.MealMenuCreateArgs
import suggest.RecipeSuggestViewModel
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto
import tv.every.delishkitchen.core.model.menu.MenuDataDto
import tv.every.delishkitchen.core.model.menu.RecommendMultipleMenuDto
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.type.FromType
import tv.every.delishkitchen.core.type.MealMenuType
import tv.every.delishkitchen.core.type.RecipeSuggestType
import tv.every.delishkitchen.core.type.Screen
import weeklymenu.WeeklyMealMenuArgs

class CustomMealMenuCreateMenuActivity : AppCompatActivity() {

    companion object {

        private const val KEY_EXTRA_MENU_DATE = "key_extra_menu_date"
        private const val KEY_EXTRA_MEAL_MENU_TYPE = "key_extra_meal_menu_type"
        private const val KEY_EXTRA_MENU_RECIPE = "key_extra_menu_recipe"
        private const val KEY_EXTRA_WEEKLY_MEAL_MENU = "key_extra_weekly_meal_menu"
        private const val KEY_EXTRA_RECIPE_SUGGEST_TYPE = "key_extra_recipe_suggest_type"
        private const val KEY_EXTRA_HOME_MEAL_MENU = "key_extra_home_meal_menu"
        private const val KEY_EXTRA_MENU = "key_extra_menu"
        private const val KEY_EXTRA_MENU_RECOMMEND = "key_extra_menu_recommend"
        /**
         * The result menu is written under this key on the activity's own launch intent, which is
         * then passed to `setResult`.
         */
        private const val KEY_ACTIVITY_RESULT_MENU = "key_activity_result_menu"

        /**
         * This is the only builder that sets the date, which selects the create branch in
         * `onCreate`. The recipe and weekly menu are written only when non-null, and their absence
         * later reads back as null.
         */
        fun newIntentForCreate(
            context: Context,
            dateString: String,
            recipe: RecipeDto?,
            mealMenuType: MealMenuType = MealMenuType.CUSTOM_MEAL_MENU,
            weeklyMenu: WeeklyMealMenuDto? = null
        ): Intent {
            return Intent(
                context,
                CustomMealMenuCreateMenuActivity::class.java
            ).also {
                it.putExtra(KEY_EXTRA_MENU_DATE, dateString)
                it.putExtra(KEY_EXTRA_MEAL_MENU_TYPE, mealMenuType)
                recipe?.let { r ->
                    it.putExtra(KEY_EXTRA_MENU_RECIPE, r)
                }
                weeklyMenu?.let { w ->
                    it.putExtra(KEY_EXTRA_WEEKLY_MEAL_MENU, w)
                }
                it.putExtra(KEY_EXTRA_RECIPE_SUGGEST_TYPE, RecipeSuggestType.NORMAL)
            }
        }

        /**
         * This sets only the home-menu payload, which `onCreate` checks first.
         */
        fun newIntentForHome(
            context: Context,
            menu: HomeMealMenusDto
        ): Intent {
            return Intent(
                context,
                CustomMealMenuCreateMenuActivity::class.java
            ).also {
                it.putExtra(KEY_EXTRA_HOME_MEAL_MENU, menu)
                it.putExtra(KEY_EXTRA_RECIPE_SUGGEST_TYPE, RecipeSuggestType.HOME)
            }
        }

        /**
         * The edit payload takes effect only when no home or recommend extra is present.
         */
        fun newIntentForEdit(
            context: Context,
            menu: MenuDataDto
        ): Intent {
            return Intent(
                context,
                CustomMealMenuCreateMenuActivity::class.java
            ).also {
                it.putExtra(KEY_EXTRA_MENU, menu)
                it.putExtra(KEY_EXTRA_RECIPE_SUGGEST_TYPE, RecipeSuggestType.EDIT)
            }
        }

        fun newIntentForRecommend(
            context: Context,
            menu: RecommendMultipleMenuDto
        ): Intent {
            return Intent(
                context,
                CustomMealMenuCreateMenuActivity::class.java
            ).also {
                it.putExtra(KEY_EXTRA_MENU_RECOMMEND, menu)
                it.putExtra(KEY_EXTRA_RECIPE_SUGGEST_TYPE, RecipeSuggestType.RECOMMEND)
            }
        }
    }

    private lateinit var binding: ActivityCustomMealMenuCreateMenuBinding

    /**
     * This is a shared instance whose `screens` list is edited in place, so the changes are
     * visible to all other users of the tracker.
     */
    private val menuStore = AnalyticsTracker.getInstance()
    private val menuViewModel: RecipeSuggestViewModel by viewModel()

    // Drops the screens of this custom meal menu flow from the tracked screen stack
    private fun removeCustomMealScreens() {
        // The list is filtered into a copy before clearing, because the filter reads from the same
        // list that `clear` empties. `addAll` keeps the original order.
        val screens = menuStore.screens
        val remainingScreens = screens.filterNot {
            it.screen in arrayOf(
                Screen.CUSTOM_MEAL_MENU_CONDITIONS,
                Screen.CUSTOM_MEAL_MENU_SUGGEST,
                Screen.CUSTOM_MEAL_MENU_EDIT
            )
        }
        screens.clear()
        screens.addAll(remainingScreens)
    }

    override fun onBackPressed() {
        // While the nav stack can pop, back only pops. Only at the
        // start destination does back close the activity.
        if (!Navigation.findNavController(this, binding.containerLayout.id).popBackStack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomMealMenuCreateMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The `!!` throws NullPointerException if the extra is missing or has another type; every
        // builder above sets it.
        val recipeSuggestType =
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        KEY_EXTRA_RECIPE_SUGGEST_TYPE,
                        RecipeSuggestType::class.java
                    )
                } else {
                    intent.getSerializableExtra(KEY_EXTRA_RECIPE_SUGGEST_TYPE)
                        as? RecipeSuggestType
                }
                )!!
        val menuDate =
            intent.getStringExtra(KEY_EXTRA_MENU_DATE)
        // This title is used only by the plain create branch without a weekly menu.
        val pinnedMessageTitle =
            getString(R.string.msg_plan_custom_today_info_2)
        val homeMenuDto =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    KEY_EXTRA_HOME_MEAL_MENU,
                    HomeMealMenusDto::class.java
                )
            } else {
                intent.getParcelableExtra(KEY_EXTRA_HOME_MEAL_MENU)
                    as? HomeMealMenusDto
            }
        val recommendMultipleMenuDto =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    KEY_EXTRA_MENU_RECOMMEND,
                    RecommendMultipleMenuDto::class.java
                )
            } else {
                intent.getParcelableExtra(KEY_EXTRA_MENU_RECOMMEND)
                    as? RecommendMultipleMenuDto
            }
        val editMenuDto =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(KEY_EXTRA_MENU, MenuDataDto::class.java)
            } else {
                intent.getParcelableExtra(KEY_EXTRA_MENU) as? MenuDataDto
            }
        // Branch order sets precedence: if an intent carried both a home menu and a date, the
        // home-menu suggest screen would win. Each builder sets only one payload, so normally one
        // branch matches.
        val (startId, startArgs) = when {
            homeMenuDto != null -> R.id.customMealMenuSuggestFragment to CustomMealMenuArgs(
                homeMeal = homeMenuDto,
                recommendMenu = null,
                menu = null,
                shoppingSpot = UserSettings.getShoppingSpot(),
                date = null,
                recipe = null,
                weeklyMenu = null,
                type = recipeSuggestType
            ).toBundle()
            recommendMultipleMenuDto != null -> R.id.customMealMenuSuggestFragment to CustomMealMenuArgs(
                homeMeal = null,
                recommendMenu = recommendMultipleMenuDto,
                menu = null,
                shoppingSpot = UserSettings.getShoppingSpot(),
                date = null,
                recipe = null,
                weeklyMenu = null,
                type = recipeSuggestType
            ).toBundle()
            // Unlike the home and recommend branches, editing passes no shopping spot.
            editMenuDto != null -> R.id.customMealMenuSuggestFragment to CustomMealMenuArgs(
                homeMeal = null,
                recommendMenu = null,
                menu = editMenuDto,
                shoppingSpot = null,
                date = null,
                recipe = null,
                weeklyMenu = null,
                type = recipeSuggestType
            ).toBundle()
            menuDate != null -> {
                // `checkNotNull` throws IllegalStateException when the meal type is missing;
                // `newIntentForCreate` always writes it, defaulting to CUSTOM_MEAL_MENU.
                val mealMenuType =
                    checkNotNull(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra(
                                KEY_EXTRA_MEAL_MENU_TYPE,
                                MealMenuType::class.java
                            )
                        } else {
                            intent.getSerializableExtra(KEY_EXTRA_MEAL_MENU_TYPE)
                                as? MealMenuType
                        }
                    )
                val recipeDto =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            KEY_EXTRA_MENU_RECIPE,
                            RecipeDto::class.java
                        )
                    } else {
                        intent.getParcelableExtra(KEY_EXTRA_MENU_RECIPE) as? RecipeDto
                    }
                val weeklyMealMenuDto =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            KEY_EXTRA_WEEKLY_MEAL_MENU,
                            WeeklyMealMenuDto::class.java
                        )
                    } else {
                        intent.getParcelableExtra(KEY_EXTRA_WEEKLY_MEAL_MENU)
                            as? WeeklyMealMenuDto
                    }
                // A weekly menu changes the arguments of the same create fragment to the weekly
                // form, which drops the recipe, meal type and pinned title.
                if (weeklyMealMenuDto != null) {
                    // This finds the first daily menu that contains a recipe with the passed
                    // recipe's id and takes its position. If the third daily menu holds it, the
                    // index is 2. With no recipe or no match, `find` yields null and
                    // `indexOf(null)` gives -1 for a list without null entries.
                    val selectedIndex =
                        weeklyMealMenuDto.dailyMealMenus.indexOf(
                            weeklyMealMenuDto.dailyMealMenus.find { menuDto ->
                                recipeDto != null &&
                                    menuDto.recipes?.find { it.id == recipeDto.id } != null
                            }
                        )
                    R.id.customMealMenuCreateFragment to WeeklyMealMenuArgs(
                        weeklyMealMenuDto.id, selectedIndex, FromType.RECIPE_DETAIL,
                        weeklyMealMenuDto.description, menuDate
                    )
                        .toBundle()
                } else {
                    R.id.customMealMenuCreateFragment to MealMenuCreateArgs(
                        menuDate, recipeDto,
                        pinnedMessageTitle, mealMenuType
                    )
                        .toBundle()
                }
            }
            else -> {
                // A missing payload is reported, and the early `return` skips graph setup and
                // result observation because the activity is already finishing.
                ErrorReporter.report(Exception("CustomMealMenuCreateMenuActivity wrong navigation"))
                finish()
                return
            }
        }
        // This cast requires the container in the layout to be a NavHostFragment.
        val navFragment = supportFragmentManager.findFragmentById(binding.containerLayout.id)
            as NavHostFragment
        val navController = navFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.custom_meal_menu_create_navigation)
        // The start destination must be set before `setGraph`, because `setGraph` navigates to the
        // start destination at once and hands it `startArgs` as its arguments.
        graph.setStartDestination(startId)
        navController.setGraph(graph, startArgs)

        // No top-level destination ids are given, so the toolbar treats every destination,
        // including the start one, as a child with an Up button.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfiguration)
        setSupportActionBar(binding.toolbar)

        menuViewModel.result.observe(
            this,
            Observer {
                // Null results or results without data are ignored, so the activity stays open
                // until a menu actually arrives.
                it ?: return@Observer
                val menuDto = it.data ?: return@Observer
                // Screens are dropped before `finish`; the second removal in `onDestroy` then
                // finds nothing left to drop.
                removeCustomMealScreens()
                // The caller reads the menu back under `KEY_ACTIVITY_RESULT_MENU` from the
                // returned intent, which still carries the original launch extras.
                intent.putExtra(KEY_ACTIVITY_RESULT_MENU, menuDto)
                setResult(RESULT_OK, intent)
                finish()
            }
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // `navigateUp` returns false at the start destination, and only then does the activity
        // close. Returning true in both cases marks Up as handled.
        val result = Navigation.findNavController(binding.containerLayout).navigateUp()
        if (!result) {
            finish()
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Flow screens are removed only when the activity is really finishing, not when it is recreated
        // for a configuration change.
        if (isFinishing) {
            removeCustomMealScreens()
        }
    }
}
