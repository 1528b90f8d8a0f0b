/*
 * Shows one favourite group's recipes in FavoriteFragment and reacts to its bus events. While
 * resumed, the activity is registered with the Otto EventBus. A tapped favourite recipe opens its
 * detail screen, or a dialog if the recipe is not open. A GroupEditEvent marked editable shows or
 * hides the edit label and resets edit mode. The editMode setter updates that label and posts the
 * requested value back on the bus. The logger is released only when the activity finishes.
 */
package tv.every.delishkitchen.ui.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import c.a.a.l
import com.squareup.otto.Subscribe
import com.google.android.material.snackbar.Snackbar
import f.a
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.constants.ActionConstants
import tv.every.delishkitchen.core.analytics.LogAction
import tv.every.delishkitchen.core.analytics.LogCategory
import tv.every.delishkitchen.core.logging.DelishLogger
import tv.every.delishkitchen.core.logging.GAScreen
import tv.every.delishkitchen.core.logging.GATracker
import tv.every.delishkitchen.core.util.FragmentLauncher
import tv.every.delishkitchen.event.EventBus
import tv.every.delishkitchen.event.GroupEditEvent
import tv.every.delishkitchen.event.RecipeListEvent
import tv.every.delishkitchen.util.RecipeDetailIntents

class FavoriteActivity : BaseActivity() {

    private val toolbar: Toolbar by a(R.id.toolbar)
    private val titleView: TextView by a(R.id.fav_title)
    private val editView: TextView by a(R.id.fav_edit)
    private val groupId by lazy(FavoriteGroupIdInitializer(this))
    private val groupName by lazy(FavoriteGroupNameInitializer(this))
    private val loadingSpinner: ProgressBar by a(R.id.loading_spinner)
    private val logger: DelishLogger by lazy(FavoriteLoggerInitializer(this, "", null, i.a.b.c.a()))
    private val gaTracker: GATracker by lazy(FavoriteGaTrackerInitializer(this, "", null, i.a.b.c.a()))

    // Holds the inverse of the last requested state, so passing it back toggles the mode
    private var editMode: Boolean = false
        get() = field
        set(value) {
            // Example: the GroupEditEvent handler assigns false, which stores true, shows
            // fav_group_edit and posts false. Then setEditMode(activity, isEditMode(activity))
            // passes true, which stores false, shows fav_group_submit and posts true.
            field = !value

            editView.text = if (!value)
                resources.getString(R.string.fav_group_edit)
            else
                resources.getString(R.string.fav_group_submit)

            EventBus.getInstance().post(GroupEditEvent(ActionConstants.favoriteEditMode(), value))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)
        FragmentLauncher.launch(this, R.id.containerLayout, FavoriteFragment.newInstance(groupId))
        setupViews()
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        title = groupName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        titleView.text = groupName
        editView.setOnClickListener(EditClickListener(this))
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showSnackbar(text: String, duration: Int) {
        Snackbar.make(findViewById(android.R.id.content), text, duration).show()
    }

    override fun onPause() {
        super.onPause()
        // Paired with register in onResume, so the subscribe methods run only while the screen is
        // in the foreground. Otto picks between them by event parameter type.
        EventBus.getInstance().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getInstance().register(this)
        gaTracker.sendScreen(GAScreen.FAVORITE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed only to be recreated, as on a
        // configuration change, so the logger is released only on a real exit.
        if (isFinishing) {
            logger.release()
        }
    }

    @Subscribe
    fun subscribe(event: RecipeListEvent) {
        // Only favourite-recipe taps are handled here. Other RecipeListEvents on the bus are
        // ignored.
        if (event.action != ActionConstants.favoriteRecipeTap()) {
            return
        }
        var recipes = event.recipes
        var position = event.position
        // Pass on at most 20 recipes around the tapped one
        if (event.recipes.size > 20) {
            // Example with 50 recipes: a tap at 30 gives head 20, tail 40 and position 10. A tap
            // at 45 gives head 35, tail 50, a window of 15 items, and position 10. A tap at 5
            // gives head 0, tail 20 and position 5.
            val head = Math.max(event.position - 10, 0)
            val tail = Math.min(head + 20, event.recipes.size)
            recipes = event.recipes.subList(head, tail)
            position = event.position - head
        }
        logger.logEvent(DelishLogger.LogEvent(
                LogCategory.FAVORITE_DIR,
                this.groupName,
                LogAction.TAP_RECIPE,
                ""))
        val recipe = recipes[position]
        // A recipe that is not open is not started directly. The description resource depends on
        // isStateDelete, and RecipeDialogListener gets the same trimmed list and position.
        if (!recipe.isStateOpen) {
            val dialog = l.a_2(this)
            dialog.b(false)
            dialog.a(if (recipe.isStateDelete) R.string.recipe_delete_desc else R.string.recipe_maintenance_desc)
            dialog.f(R.string.close)
            dialog.d(R.string.recipe_detail_link_text)
            dialog.a(RecipeDialogListener(this, recipes, position))
            dialog.c()
        } else {
            startActivity(RecipeDetailIntents.createIntent(this, recipes, position))
        }
    }

    @Subscribe
    fun subscribe(event: GroupEditEvent) {
        if (event.action != ActionConstants.favoriteEditable()) {
            return
        }
        editView.visibility = if (event.isEdit) View.VISIBLE else View.GONE
        // Goes through the setter, so the field becomes true, the edit label comes back and false
        // is posted.
        editMode = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up behaves like the back key here, unlike the event screens, which call finish.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        fun createIntent(context: Context, groupId: Long, groupName: String): Intent {
            return Intent(context, FavoriteActivity::class.java).apply {
                putExtra("group_id", groupId)
                putExtra("group_name", groupName)
            }
        }

        fun setEditMode(activity: FavoriteActivity, edit: Boolean) {
            activity.editMode = edit
        }

        /**
         * Returns the stored inverse: after setEditMode(activity, true), this gives false.
         */
        fun isEditMode(activity: FavoriteActivity): Boolean {
            return activity.editMode
        }
    }
}
