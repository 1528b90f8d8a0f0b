/*
 * Shows a two-item list dialog and passes the chosen item to the listener given to newInstance.
 */
package mealmenu

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tv.every.delishkitchen.R

/** Asks where the recipe to add comes from: a recipe search, or the user's own recipes. */
class SelectRecipeDialog : DialogFragment() {
    /**
     * Set only by newInstance; while it is null, picking an item does nothing.
     */
    private var listener: CustomMealMenuListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setItems(arrayOf(getString(R.string.select_recipe_search), getString(R.string.select_recipe_my_recipe))) { _, which ->
                if (which == 0) listener?.onAddRecipeClicked() else listener?.onEditRecipeClicked()
            }
            .create()

    companion object {
        fun newInstance(listener: CustomMealMenuListener): SelectRecipeDialog =
            SelectRecipeDialog().apply { this.listener = listener }
    }
}
