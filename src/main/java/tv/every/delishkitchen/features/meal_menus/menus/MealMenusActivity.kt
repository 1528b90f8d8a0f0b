/*
 * Hosts the meal menu screen as a data-bound activity with a toolbar, then asks the Application,
 * cast to MealMenuParamProvider, whether an update is required. If it is, a non-cancelable
 * MealMenuUpdateDialog is shown and onCreate stops. Otherwise control passes to
 * ActivityUtils.launch with an intent built from the isSelected extra. The options menu offers
 * up-navigation and a tutorial dialog whose display is reported to the injected ActionLogger. The
 * MealMenuNavigator callbacks openUrl and close both end with finish().
 */
package tv.every.delishkitchen.features.meal_menus.menus

import android.content.Context
import android.content.Intent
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
import tv.every.delishkitchen.core.util.ActivityUtils
import tv.every.delishkitchen.features.meal_menus.BindingIds
import tv.every.delishkitchen.features.meal_menus.DrawableIds
import tv.every.delishkitchen.features.meal_menus.MealMenuNavigator
import tv.every.delishkitchen.features.meal_menus.MealMenuStrings
import tv.every.delishkitchen.features.meal_menus.MealMenuUpdateDialog
import tv.every.delishkitchen.features.meal_menus.MenuIds
import tv.every.delishkitchen.features.meal_menus.ViewIds
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenusBinding
import tv.every.delishkitchen.features.meal_menus.tutorial.TutorialDialog

class MealMenusActivity : AppCompatActivity(), MealMenuNavigator {
    /**
     * Resolved lazily by Koin on first access; onDestroy releases it only when the activity is
     * finishing.
     */
    private val viewModel: ActionLogger by inject()
    /**
     * Assigned in onCreate before setupToolbar reads binding.toolbar; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MealMenusBinding

    /**
     * Starts null in every new instance, so after recreation onCreate also checks the fragment
     * manager tag.
     */
    private var updateDialog: MealMenuUpdateDialog? = null

    /**
     * Read from the launch intent on first use; it falls back to true when the extra is absent.
     */
    private val isSelected by lazy { intent.getBooleanExtra(EXTRA_IS_SELECTED, true) }

    companion object {
        private const val EXTRA_IS_SELECTED = "EXTRA_IS_SELECTED"

        /**
         * The key written here must match the one read by isSelected.
         */
        fun newIntent(context: Context, isSelected: Boolean): Intent {
            return Intent(context, MealMenusActivity::class.java).apply {
                putExtra(EXTRA_IS_SELECTED, isSelected)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setupToolbar, which takes the toolbar from this binding.
        binding = DataBindingUtil.setContentView(this, BindingIds.MEAL_MENUS_ACTIVITY)
        setupToolbar()

        // The cast throws ClassCastException unless the Application class implements
        // MealMenuParamProvider.
        val mealMenuParamProvider = applicationContext as MealMenuParamProvider
        if (mealMenuParamProvider.isUpdateRequired()) {
            // A dialog already held by this instance or restored by the fragment manager after
            // recreation is reused, so another dialog is not stacked on it.
            if (updateDialog != null ||
                supportFragmentManager.findFragmentByTag("meal_menu_update_dialog") != null
            ) return
            // The tag passed to show must stay equal to the one looked up above, or the duplicate
            // check stops matching.
            updateDialog =
                MealMenuUpdateDialog.newInstance().apply {
                    // With isCancelable false, back press and outside touches do not dismiss the
                    // dialog.
                    this.isCancelable = false
                    show(supportFragmentManager, "meal_menu_update_dialog")
                }
            // Returning here skips the launch below, so nothing else is started while an update is
            // required.
            return
        }
        // Builds the target intent from isSelected and passes it with the screen ID to
        // ActivityUtils.launch.
        ActivityUtils.launch(this, ViewIds.SCREEN_ID, MealMenuIntentFactory.create(isSelected))
    }

    private fun setupToolbar() {
        this.setSupportActionBar(binding.toolbar)
        title = resources.getString(MealMenuStrings.TITLE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.MEAL_MENUS, menu)
        // The MenuItem type is non-null, so this throws if the inflated menu lacks the item.
        val tutorialMenu: MenuItem = menu.findItem(ViewIds.MENU_MEAL_MENUS)
        tutorialMenu.icon = ContextCompat.getDrawable(this, DrawableIds.ICON_MEAL_MENUS)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing separates a real exit from destruction for a configuration change, so the
        // logger is released only once.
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
            ViewIds.MENU_MEAL_MENUS -> {
                // Unlike the update dialog, no tag check is made, so every tap shows a new
                // tutorial dialog.
                TutorialDialog.newInstance().show(supportFragmentManager, "meal_menu_tutorial_dialog")
                viewModel.onTutorialShown()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openUrl() {
        // If no app handles ACTION_VIEW, startActivity throws ActivityNotFoundException and
        // finish() is never reached.
        val uri = Uri.parse(resources.getString(MealMenuStrings.URL))
        ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW, uri), null)
        finish()
    }

    override fun close() {
        finish()
    }
}
