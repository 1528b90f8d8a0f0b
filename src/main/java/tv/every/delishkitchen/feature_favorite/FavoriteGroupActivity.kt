/*
 * Shows one favorite group and handles moving or deleting its items. createIntent puts the group
 * id and name into extras. Those extras feed both the Koin-injected view model and the embedded
 * fragment. onCreate sets up the binding, toolbar and fragment, then observeViewModel subscribes
 * to the view model's LiveData. Each event's takeOnce result opens a dialog or a snackbar. Choices
 * made in those dialogs call back into the view model through moveGroup and deleteGroupItem, and
 * the resulting events trigger getGroupList refreshes. The toolbar title is recomputed whenever
 * the recipes list changes.
 */
package tv.every.delishkitchen.feature_favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.observeValue
import navigation.AppRouter
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.extension.fragment.launch
import tv.every.delishkitchen.feature_favorite.databinding.ActivityFavoriteGroupBinding

class FavoriteGroupActivity : AppCompatActivity() {

    companion object {

        /**
         * The "group_id" and "group_name" keys must match the lazy groupId and groupName reads
         * below.
         */
        fun createIntent(context: Context?, id: Long, name: String?): Intent {
            return Intent(context, FavoriteGroupActivity::class.java).apply {
                putExtra("group_id", id)
                putExtra("group_name", name)
            }
        }
    }

    lateinit var binding: ActivityFavoriteGroupBinding
    /**
     * When the extra is missing the id is 0L, which is also the id the group picker filters out.
     */
    private val groupId: Long by lazy { intent.getLongExtra("group_id", 0L) }
    private val groupName: String? by lazy { intent.getStringExtra("group_name") }
    /**
     * Arguments are passed as groupId then groupName. The view model is lazy, so the intent extras
     * are read only when onCreate first touches it.
     */
    private val viewModel: FavoriteGroupViewModel by viewModel { parametersOf(groupId, groupName) }
    private val favoriteService: AppRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar and the binding setters use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_group)
        setupToolbar()
        launch(
            R.id.container,
            FavoriteGroupFragment.newInstance(groupId, groupName)
        )
        // Runs before any recipes are observed, so a null recipes value is treated as an empty
        // list and yields the group-name title.
        binding.setTitle(getToolbarTitle())
        binding.setViewModel(viewModel)
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun observeViewModel() {
        viewModel.isEditing.observeValue(this) {
            it?.let { binding.setIsEditing(it) }
        }

        viewModel.shouldShowGroupSelectDialog.observeValue(this) {
            // Group選択Dialog起動
            it?.takeOnce()?.let {
                val groups = mutableListOf<FavoriteGroupDto>()
                // Drops id 0 and the current group. For example, groups 0, 5 and 7 viewed from
                // group 5 leave only group 7.
                viewModel.groups.filterTo(groups) { it.groupId != 0L && it.groupId != groupId }
                // The picker reads groups[0], so it opens only for a non-empty list. Otherwise a
                // dialog says there is no other group.
                if (groups.isNotEmpty()) {
                    showGroupPicker(this, groups)
                } else {
                    showErrorDialog(this)
                }
            }
        }

        viewModel.shouldShowDeleteConfirmDialog.observeValue(this) { event ->
            event?.takeOnce()?.let { showDeleteConfirm(this) }
        }

        viewModel.deleteGroupId.observeValue(this) {
            // Shows a snackbar for the affected group, then reloads the list using that event's
            // groupId.
            it?.let { event ->
                event.takeOnce()?.let {
                    showUndoSnackbar(it.groupId, it.groupName)
                    viewModel.getGroupList(it.groupId)
                }
            }
        }

        viewModel.movedGroupId.observeValue(this) {
            it?.let { event ->
                event.takeOnce()?.let {
                    showSavedSnackbar()
                    // This event carries the group id directly, not a DTO.
                    viewModel.getGroupList(it)
                }
            }
        }

        viewModel.recipes.observeValue(this) {
            it?.let {
                binding.setTitle(getToolbarTitle())
                // Sets the hasRecipes binding flag from whether the list is empty, separately from
                // the title.
                binding.setHasRecipes(it.isNotEmpty())
            }
        }
    }

    // Group name (or default title) when no recipes, otherwise the recipe count
    private fun getToolbarTitle(): String {
        val recipes = viewModel.recipes.value ?: emptyList()
        return if (recipes.isEmpty()) {
            if (viewModel.curGroupName.isNotEmpty()) {
                viewModel.curGroupName
            } else {
                resources.getString(R.string.favorite_title)
            }
        } else {
            // With 3 recipes, the title is favorite_recipe_select formatted with 3.
            resources.getString(R.string.favorite_recipe_select, recipes.size)
        }
    }

    private fun showGroupPicker(context: Context, groups: List<FavoriteGroupDto>) {
        // Starts on the first group to match checked index 0 below. Pressing move without tapping
        // a row therefore targets groups[0].
        var clicked = groups[0]
        context.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle(resources.getString(R.string.favorite_move_dialog_title))
                val groupNames = groups.map { it.name }
                // which indexes groupNames, which was built from groups in the same order, so it
                // maps back to the right DTO.
                setSingleChoiceItems(groupNames.toTypedArray(), 0) { _, which ->
                    clicked = groups[which]
                }
                setPositiveButton(R.string.favorite_move) { _, _ ->
                    viewModel.moveGroup(clicked.groupId, clicked.name)
                }
                setNegativeButton(R.string.cancel, null)
                show()
            }
        }
    }

    private fun showDeleteConfirm(context: Context) {
        context.let {
            MaterialAlertDialogBuilder(it).apply {
                setMessage(R.string.favorite_delete_confirm)
                setPositiveButton(R.string.delete) { _, _ ->
                    viewModel.deleteGroupItem()
                }
                setNegativeButton(R.string.cancel, null)
                show()
            }
        }
    }

    private fun showErrorDialog(context: Context) {
        context.let {
            MaterialAlertDialogBuilder(it).apply {
                setMessage(R.string.favorite_no_other_group)
                setNegativeButton(R.string.close, null)
                show()
            }
        }
    }

    private fun showUndoSnackbar(groupId: Long, groupName: String) {
        // The duration comes from an integer resource, unlike the fixed LENGTH_LONG of the saved
        // snackbar.
        Snackbar.make(
            binding.root,
            resources.getString(R.string.favorite_moved_to_group, groupName),
            resources.getInteger(R.integer.snackbar_duration)
        ).apply {
            setAction(R.string.favorite_show_group) {
                // The action passes the event's groupId and groupName to
                // favoriteService.openRecipeComment, with this activity as the context.
                favoriteService.openRecipeComment(this@FavoriteGroupActivity, groupId, groupName)
            }
        }.show()
    }

    private fun showSavedSnackbar() {
        Snackbar.make(binding.root, R.string.favorite_saved, Snackbar.LENGTH_LONG).show()
    }
}
