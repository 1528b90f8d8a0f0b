/*
 * Shows the meal menu screen for one weekly menu. It reads the weekly menu, isTop, isSelected and
 * an optional daily menu from intent extras, and the weekly menu's description becomes the toolbar
 * title. onCreate runs the same update-required check as the plain menus screen. When no update is
 * needed, it locks phones to portrait and launches the next screen with an intent built from the
 * weekly menu, isSelected and the daily menu. Only when isTop is true does a tutorial menu item
 * appear; tapping it reports to AppTracker and logs an ActionLogEvent carrying the weekly menu id.
 */
package tv.every.delishkitchen.features.meal_menus.theme

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.core.MealMenuParamProvider
import tv.every.delishkitchen.core.logger.ActionLogger
import tv.every.delishkitchen.core.tracking.AppTracker
import tv.every.delishkitchen.core.types.SourceType
import tv.every.delishkitchen.core.types.TutorialScreen
import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto
import tv.every.delishkitchen.core.util.ActivityUtils
import tv.every.delishkitchen.core.util.DpConverter
import tv.every.delishkitchen.features.meal_menus.BindingIds
import tv.every.delishkitchen.features.meal_menus.DrawableIds
import tv.every.delishkitchen.features.meal_menus.MealMenuNavigator
import tv.every.delishkitchen.features.meal_menus.MealMenuStrings
import tv.every.delishkitchen.features.meal_menus.MealMenuUpdateDialog
import tv.every.delishkitchen.features.meal_menus.MenuIds
import tv.every.delishkitchen.features.meal_menus.ViewIds
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenusThemeBinding

class MealMenusThemeActivity : AppCompatActivity(), MealMenuNavigator {

    /**
     * Read lazily from the launch intent. newIntent always puts it, and setupToolbar, the launch
     * intent and the tutorial log event all read it.
     */
    private val weeklyMenu by lazy { intent.getParcelableExtra<WeeklyMealMenuDto>(EXTRA_WEEKLY_MEAL_MENU) }
    /**
     * Defaults to false, so the options menu appears only when a caller passes isTop = true.
     */
    private val isTop by lazy { intent.getBooleanExtra(EXTRA_IS_TOP, false) }
    private val isSelected by lazy { intent.getBooleanExtra(EXTRA_IS_SELECTED, true) }
    /**
     * newIntent stores null by default; the value is handed to MealMenuIntentFactory unchanged.
     */
    private val dailyMenu by lazy { intent.getParcelableExtra<DailyMealMenuDto?>(EXTRA_DAILY_MEAL_MENU) }
    private val analytics: AppTracker by inject()
    private val viewModel: ActionLogger by inject()

    /**
     * Starts null in every new instance, so onCreate also checks the fragment manager tag after
     * recreation.
     */
    private var updateDialog: MealMenuUpdateDialog? = null
    lateinit var binding: MealMenusThemeBinding

    companion object {
        private const val EXTRA_WEEKLY_MEAL_MENU = "EXTRA_WEEKLY_MEAL_MENU"
        private const val EXTRA_IS_TOP = "EXTRA_IS_TOP"
        private const val EXTRA_IS_SELECTED = "EXTRA_IS_SELECTED"
        private const val EXTRA_DAILY_MEAL_MENU = "EXTRA_DAILY_MEAL_MENU"

        fun newIntent(
            context: Context,
            weeklyMenu: WeeklyMealMenuDto,
            isTop: Boolean = false,
            isSelected: Boolean = true,
            dailyMenu: DailyMealMenuDto? = null
        ): Intent {
            return Intent(context, MealMenusThemeActivity::class.java).apply {
                putExtra(EXTRA_WEEKLY_MEAL_MENU, weeklyMenu)
                putExtra(EXTRA_IS_TOP, isTop)
                putExtra(EXTRA_IS_SELECTED, isSelected)
                putExtra(EXTRA_DAILY_MEAL_MENU, dailyMenu)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, BindingIds.MEAL_MENUS_THEME_ACTIVITY)
        setupToolbar()

        val mealMenuParamProvider = applicationContext as MealMenuParamProvider
        if (mealMenuParamProvider.isUpdateRequired()) {
            // Either an existing dialog in this instance or one restored under the tag stops
            // another from being stacked.
            if (updateDialog != null ||
                supportFragmentManager.findFragmentByTag("meal_menu_update_dialog") != null
            ) return
            updateDialog =
                MealMenuUpdateDialog.newInstance().apply {
                    // Back press and outside touches cannot dismiss this dialog.
                    this.isCancelable = false
                    show(supportFragmentManager, "meal_menu_update_dialog")
                }
            // Returning here skips both the orientation lock and the launch below.
            return
        }

        // Phones are locked to portrait and tablets keep free rotation; this happens only once the
        // update check has passed.
        if (!DpConverter.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Uses the same screen ID as the plain menus screen, but builds the intent from the menu
        // data.
        ActivityUtils.launch(
            this, ViewIds.SCREEN_ID, MealMenuIntentFactory.create(weeklyMenu, isSelected, dailyMenu)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When isTop is false, no tutorial item is inflated, so the MENU_MEAL_MENUS_THEME branch
        // below cannot be selected.
        if (!isTop) {
            return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(MenuIds.MEAL_MENUS_THEME, menu)
        // The MenuItem type is non-null, so this throws if the inflated menu lacks the item.
        val tutorialMenu: MenuItem = menu.findItem(ViewIds.MENU_MEAL_MENUS_THEME)
        tutorialMenu.icon = ContextCompat.getDrawable(this, DrawableIds.ICON_MEAL_MENUS_THEME)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the logger only on a real exit, not on a configuration-change teardown.
        if (isFinishing) {
            viewModel.release()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            ViewIds.MENU_MEAL_MENUS_THEME -> {
                // Unlike the plain menus screen, this branch shows no dialog; it only tracks the
                // tap and logs the event below.
                analytics.track(this, true)
                // The event carries the tutorial screen constant and the weekly menu id converted
                // to a String.
                viewModel.log(
                    ActionLogger.ActionLogEvent(
                        TutorialScreen.MEAL_MENU_THEME, weeklyMenu.id.toString(), SourceType.NONE, ""
                    )
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openUrl() {
        // If no app handles ACTION_VIEW, startActivity throws ActivityNotFoundException before
        // finish() runs.
        val uri = Uri.parse(resources.getString(MealMenuStrings.URL))
        ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW, uri), null)
        finish()
    }

    override fun close() {
        finish()
    }

    private fun setupToolbar() {
        this.setSupportActionBar(binding.toolbar)
        // The title comes from the menu data rather than a string resource, unlike the plain menus
        // screen.
        title = weeklyMenu.description
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
