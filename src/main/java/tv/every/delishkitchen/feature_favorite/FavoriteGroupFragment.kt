/*
 * Rows are built by hand from two LiveData of an activity-scoped view model: the group's recipes
 * and the current selection. Either one changing rebuilds every row. A tap reads the editing state
 * at that moment, so the same row either toggles selection or opens the viewer. Because the view
 * model belongs to the activity, the activity's other views share the editing state and selection.
 */
package tv.every.delishkitchen.feature_favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.RecipeViewerLauncher
import app.util.observeValue
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * The group's recipes, a row each: a tap opens the recipe viewer on them, or, while editing, selects the recipe
 * (a mark before its title); the edit button starts and ends editing.
 */
class FavoriteGroupFragment : Fragment() {

    companion object {
        private const val ARG_GROUP_ID = "arg_group_id"
        private const val ARG_GROUP_NAME = "arg_group_name"

        /**
         * The only place the group id and name are stored; the view model reads them back from
         * these arguments.
         */
        fun newInstance(groupId: Long, groupName: String?) = FavoriteGroupFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_GROUP_ID, groupId)
                putString(ARG_GROUP_NAME, groupName)
            }
        }
    }

    /**
     * The arguments are used only when the activity first creates this view model; later fragments
     * in the same activity receive the existing instance.
     */
    private val viewModel: FavoriteGroupViewModel by activityViewModel {
        parametersOf(requireArguments().getLong(ARG_GROUP_ID), requireArguments().getString(ARG_GROUP_NAME))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorite_group, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val edit = view.requireViewById<TextView>(R.id.favorite_group_edit)
        edit.setOnClickListener { viewModel.toggleEditing() }
        // Any value other than true, including null, shows the plain edit label.
        viewModel.isEditing.observeValue(viewLifecycleOwner) {
            edit.setText(if (it == true) R.string.favorite_group_edit_done else R.string.favorite_group_edit)
        }
        // Each row's text depends on both lists, so both observers redraw everything.
        viewModel.groupRecipes.observeValue(viewLifecycleOwner) { showRows(view) }
        viewModel.recipes.observeValue(viewLifecycleOwner) { showRows(view) }
    }

    private fun showRows(view: View) {
        val rows = view.requireViewById<LinearLayout>(R.id.favorite_group_recipes)
        // The rows are rebuilt from scratch, so no stale row or listener survives a change.
        rows.removeAllViews()
        // groupRecipes is null until the first load finishes and is treated as empty.
        val recipes = viewModel.groupRecipes.value.orEmpty()
        val selected = viewModel.recipes.value.orEmpty().map { it.id }
        // The empty view also shows before the first load, since null has become an empty list.
        view.requireViewById<View>(R.id.favorite_group_empty).visibility = if (recipes.isEmpty()) View.VISIBLE else View.GONE
        recipes.forEachIndexed { index, recipe ->
            val row = LayoutInflater.from(rows.context).inflate(R.layout.layout_event_row, rows, false) as TextView
            // Selection is matched by id, so a recipe still shows its mark when the selection
            // holds a different object for it.
            row.text = if (recipe.id in selected) getString(R.string.favorite_group_selected, recipe.title) else recipe.title
            // Each listener captures the list and index from this pass, not from later updates.
            row.setOnClickListener { open(recipes, index, recipe) }
            rows.addView(row)
        }
    }

    private fun open(recipes: List<RecipeDto>, index: Int, recipe: RecipeDto) {
        // A null editing value counts as not editing.
        if (viewModel.isEditing.value == true) {
            viewModel.toggleSelection(recipe)
        } else {
            // The viewer gets the whole group and the tapped index; for example, tapping the third
            // row passes index 2.
            startActivity(RecipeViewerLauncher.createRecipeViewerIntent(requireContext(), recipes, index))
        }
    }
}
