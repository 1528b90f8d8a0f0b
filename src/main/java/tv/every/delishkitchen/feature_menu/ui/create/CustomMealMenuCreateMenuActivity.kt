/*
 * Hosts a navigation graph for building a meal menu, picking the start screen and its arguments
 * from whichever extras one of the companion factories put on the intent. onCreate checks the
 * extras in a fixed order: home menu, recommended menu, existing menu, and then a date. The date
 * leads to the theme screen when a weekly menu is present, and to the custom menu screen
 * otherwise. A menu result from the shared view model closes the activity with that menu as its
 * result. The injected tracker's referrer list is popped on back, up and finish, and trimmed
 * before a result is returned.
 */
package tv.every.delishkitchen.feature_menu.ui.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.binding3.ActivityCustomMealMenuCreateBinding
import app.logging.AnalyticsTracker
import app.mealmenu.MealMenusThemeFragmentArgs
import app.menu3.CreateMenuViewModel
import app.menu3.CustomMealMenuArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.menu.ScreenName
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.R
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto
import tv.every.delishkitchen.feature_menu.type.MealMenuType
import tv.every.delishkitchen.feature_menu.type.RecipeSuggestType
import tv.every.delishkitchen.feature_menu.ui.create.suggest.CustomMealMenuSuggestFragmentArgs
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType
import logging.ErrorLogger
import app.core.DateUtils

class CustomMealMenuCreateMenuActivity : AppCompatActivity() {

    companion object {
        /**
         * Always puts the date, but puts the recipe and weekly menu only when they are non-null.
         * With a weekly menu, onCreate opens the theme screen; without one, it opens the custom
         * meal menu screen.
         */
        fun createMealMenuIntent(
            context: Context,
            dateString: String,
            recipeDto: RecipeDto?,
            mealMenuType: MealMenuType = MealMenuType.CUSTOM_MEAL_MENU,
            weeklyMealMenuDto: WeeklyMealMenuDto? = null,
        ): Intent {
            return Intent(context, CustomMealMenuCreateMenuActivity::class.java).apply {
                putExtra("key_extra_menu_date", dateString)
                putExtra("key_extra_meal_menu_type", mealMenuType)
                recipeDto?.let { putExtra("key_extra_menu_recipe", it) }
                weeklyMealMenuDto?.let { putExtra("key_extra_weekly_meal_menu", it) }
                // Each factory sets this suggest type. onCreate casts it with no null check, so an
                // intent built without it throws there.
                putExtra("key_extra_recipe_suggest_type", RecipeSuggestType.NORMAL)
            }
        }

        /**
         * Carries no date, so onCreate gives the suggest screen today's date.
         */
        fun createHomeMenuIntent(
            context: Context,
            menu: HomeMealMenusDto,
        ): Intent {
            return Intent(context, CustomMealMenuCreateMenuActivity::class.java).apply {
                putExtra("key_extra_home_meal_menu", menu)
                putExtra("key_extra_recipe_suggest_type", RecipeSuggestType.HOME)
            }
        }

        /**
         * Unlike the home and recommend paths, the suggest screen receives no date for an edited
         * menu.
         */
        fun createEditMenuIntent(context: Context, menu: MenuDataDto): Intent {
            return Intent(context, CustomMealMenuCreateMenuActivity::class.java).apply {
                putExtra("key_extra_menu", menu)
                putExtra("key_extra_recipe_suggest_type", RecipeSuggestType.EDIT)
            }
        }

        fun createRecommendMenuIntent(
            context: Context,
            menu: RecommendMultipleMenuDto,
        ): Intent {
            return Intent(context, CustomMealMenuCreateMenuActivity::class.java).apply {
                putExtra("key_extra_menu_recommend", menu)
                putExtra("key_extra_recipe_suggest_type", RecipeSuggestType.RECOMMEND)
            }
        }
    }

    /**
     * Despite its name, this is the injected analytics tracker whose referrer list this activity
     * pops and filters.
     */
    private val mealMenuListViewModel: AnalyticsTracker by inject()
    private val createViewModel: CreateMenuViewModel by viewModel()
    private lateinit var binding: ActivityCustomMealMenuCreateBinding

    override fun onSupportNavigateUp(): Boolean {
        val navController = binding.containerLayout.findNavController()
        // When the controller cannot go up from the current screen, the activity finishes instead
        // and reports the event as handled.
        return navController.navigateUp() || run {
            finish()
            true
        }
    }

    override fun onBackPressed() {
        // popBackStack returns false once only the start screen is left. Then the default back
        // handling closes the activity, and onDestroy drops the referrer. When a screen is popped,
        // one referrer is removed here so the history tracks the back stack.
        if (findNavController(binding.containerLayout.id).popBackStack()) {
            mealMenuListViewModel.removeLastReferrer()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomMealMenuCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment: NavHostFragment = NavHostFragment.create(R.navigation.nav_create_menu)
        // commitNow attaches the host synchronously, so its navController is usable on the next
        // lines.
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commitNow()

        val navController = navHostFragment.navController
        val type = intent.getSerializableExtra("key_extra_recipe_suggest_type") as RecipeSuggestType
        val date: String? = intent.getStringExtra("key_extra_menu_date")
        val suggestTitle = getString(R.string.custom_meal_menu_conditions_suggest_title)
        val homeMenu = intent.getParcelableExtra<Parcelable>("key_extra_home_meal_menu") as? HomeMealMenusDto
        val recommendMenu =
            intent.getParcelableExtra<Parcelable>("key_extra_menu_recommend") as? RecommendMultipleMenuDto
        val menu = intent.getParcelableExtra<Parcelable>("key_extra_menu") as? MenuDataDto
        // The graph is inflated separately so its start destination can be chosen before setGraph
        // hands the start fragment its bundle.
        val graph = navController.navInflater.inflate(R.navigation.nav_create_menu)
        // Order matters: an intent that holds both a home menu and a recommended menu opens with
        // the home menu.
        val bundle = when {
            homeMenu != null -> {
                graph.setStartDestination(R.id.customMealMenuSuggestFragment)
                CustomMealMenuSuggestFragmentArgs(
                    null,
                    null,
                    homeMenu,
                    DateUtils.instance.todayString(),
                    null,
                    null,
                    null,
                    type,
                ).toBundle()
            }
            recommendMenu != null -> {
                graph.setStartDestination(R.id.customMealMenuSuggestFragment)
                CustomMealMenuSuggestFragmentArgs(
                    null,
                    recommendMenu,
                    null,
                    DateUtils.instance.todayString(),
                    null,
                    null,
                    null,
                    type,
                ).toBundle()
            }
            menu != null -> {
                graph.setStartDestination(R.id.customMealMenuSuggestFragment)
                CustomMealMenuSuggestFragmentArgs(
                    menu,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    type,
                ).toBundle()
            }
            // With no menu extras and no date, the error is logged and the activity closes. The
            // return skips setGraph and the result observer.
            date == null -> {
                ErrorLogger.logException(Exception("CustomMealMenuCreateMenuActivity wrong navigation"))
                finish()
                return
            }
            else -> {
                // A non-null cast is safe on this path because createMealMenuIntent always puts a
                // meal menu type, defaulting to CUSTOM_MEAL_MENU.
                val mealMenuType = intent.getSerializableExtra("key_extra_meal_menu_type") as MealMenuType
                val initialRecipeDto: RecipeDto? = intent.getParcelableExtra("key_extra_menu_recipe")
                val weeklyMealMenuDto = intent.getParcelableExtra<WeeklyMealMenuDto>("key_extra_weekly_meal_menu")

                if (weeklyMealMenuDto != null) {
                    // Position of the first day whose recipes contain the initial recipe
                    val startPosition = weeklyMealMenuDto.dailyMealMenus.indexOf(
                        weeklyMealMenuDto.dailyMealMenus.firstOrNull { dailyMenu ->
                            dailyMenu.recipes?.any { it.id == initialRecipeDto?.id } == true
                        }
                    )

                    graph.setStartDestination(R.id.mealMenuThemeFragment)
                    MealMenusThemeFragmentArgs(
                        weeklyMealMenuId = weeklyMealMenuDto.id,
                        dailyMealMenuPosition = startPosition,
                        fromType = FromType.RECIPE_DETAIL,
                        title = weeklyMealMenuDto.description,
                        dateString = date
                    ).toBundle()
                } else {
                    graph.setStartDestination(R.id.customMealMenuFragment)
                    CustomMealMenuArgs(date, initialRecipeDto, suggestTitle, mealMenuType).toBundle()
                }
            }
        }

        // The bundle becomes the start destination's arguments and matches the destination chosen
        // in the branch above.
        navController.setGraph(graph, bundle)
        // The configuration is built with no top-level destinations.
        binding.toolbar.setupWithNavController(navController, AppBarConfiguration.Builder().build())

        setSupportActionBar(binding.toolbar)
        // takeOnce hands each result out only once. A null or already consumed result is ignored,
        // so a redelivered value cannot finish the activity a second time.
        createViewModel.menuResult().observe(this@CustomMealMenuCreateMenuActivity, { actualMenuResult ->
            val menuDto = actualMenuResult?.takeOnce()
            menuDto ?: return@observe

            // The history is trimmed before finishing. Because isFinishing is then true, onDestroy
            // also removes the last referrer.
            keepOtherMenuItems()
            // The menu is attached to the launching intent itself, which is returned as the result
            // data.
            intent.putExtra("key_activity_result_menu", menuDto)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only on a real finish, not on a recreate such as rotation, so each closed activity
        // removes one referrer.
        if (isFinishing) {
            mealMenuListViewModel.removeLastReferrer()
        }
    }

    // Drops the custom meal menu screens from the referrer history
    private fun keepOtherMenuItems() {
        val referrers = mealMenuListViewModel.referrers
        // A copy is taken and the shared list is cleared. The copy is filtered, and the survivors
        // are added back in order to the same list object. For example, [HOME,
        // CUSTOM_MEAL_MENU_CONDITIONS, CUSTOM_MEAL_MENU_SUGGEST] becomes [HOME].
        referrers.toMutableList().also { referrers.clear() }
            .filterNot {
                when (it.referrerScreen) {
                    ScreenName.CUSTOM_MEAL_MENU_CONDITIONS,
                    ScreenName.CUSTOM_MEAL_MENU_SUGGEST,
                    ScreenName.CUSTOM_MEAL_MENU_EDIT,
                    -> true

                    else -> false
                }
            }
            .also { referrers.addAll(it) }
    }
}
