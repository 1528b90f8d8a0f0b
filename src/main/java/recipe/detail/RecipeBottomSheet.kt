/*
 * Shows a recipe's ingredients in a bottom sheet dialog with rounded top corners. The factory
 * stores a RecipeDto in the fragment arguments. The recipe is read lazily on first use and
 * rendered as a servings line and a one-row list. When the dialog shows, its sheet is forced
 * expanded with zero peek height, and a callback closes the dialog once the sheet reaches the
 * collapsed state.
 */
package recipe.detail

import com.xwray.groupie.GroupAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.IngredientBottomSheetBinding
import app.recipe6.KitchenModeIngredientItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class RecipeBottomSheet : BottomSheetDialogFragment() {

    companion object Factory {
        private const val KEY_ARG_RECIPE_DATA = "key_arg_recipe_data"

        /**
         * Passes the recipe as a parcelable argument, which the fragment manager restores when it
         * recreates the fragment; an instance built with the bare constructor has no arguments and
         * fails on its first read of recipe.
         */
        fun create(recipe: RecipeDto): RecipeBottomSheet {
            val fragment = RecipeBottomSheet()
            fragment.arguments = Bundle().apply {
                putParcelable(KEY_ARG_RECIPE_DATA, recipe)
            }
            return fragment
        }
    }

    private var _binding: IngredientBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: IngredientBottomSheetBinding get() = _binding!!

    private val recipeLazy = lazy {
        // Evaluated once, on first access; throws if the arguments are missing or hold no recipe
        // under the key.
        requireArguments().getParcelable<RecipeDto>(KEY_ARG_RECIPE_DATA)!!
    }
    private val recipe get() = recipeLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = IngredientBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing can be set up without a context
        val context = context ?: return

        with(binding) {
            closeButton.setOnClickListener(this@RecipeBottomSheet::onCloseClicked)

            with(servingsText) {
                // The text becomes the last entry whose servings is 1 and whose name is not blank,
                // run through serving_format. For example, entries (2, "A") then (1, "B") format
                // "B". If no entry matches, the layout's text is kept.
                if (recipe.recipeServings == null) {
                    text = ""
                } else {
                    recipe.recipeServings?.forEach {
                        if (it.servings == 1 && !it.name.isBlank()) {
                            text = this.context.getString(R.string.serving_format, it.name)
                        }
                    }
                }
            }

            with(recyclerView) {

                // The whole recipe is one group item, so the list holds exactly one row.
                adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
                    add(KitchenModeIngredientItem(recipe))
                }

                layoutManager = LinearLayoutManager(context)
            }
        }
        applyBackground()
    }

    /**
     * Supplies the style the dialog is built with.
     */
    override fun getTheme(): Int = R.style.ShapeAppearanceOverlay_DK_MenuBottomSheet

    /**
     * Rounds only the top corners, both with the same dimension, and fills with white, replacing
     * the root's background.
     */
    private fun applyBackground() {
        val shapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel
                .builder()
                .setTopLeftCorner(
                    CornerFamily.ROUNDED,
                    resources.getDimension(R.dimen.menu_bottom_sheet_corner_radius),
                )
                .setTopRightCorner(
                    CornerFamily.ROUNDED,
                    resources.getDimension(R.dimen.menu_bottom_sheet_corner_radius),
                ).build(),
        )
        with(shapeDrawable) {
            fillColor = ColorStateList.valueOf(Color.WHITE)
        }
        binding.root.background = shapeDrawable
    }

    /**
     * 閉じる
     */
    private fun close() {
        dismiss()
    }

    /**
     * 閉じるボタン
     */
    private fun onCloseClicked(view: View) {
        close()
    }

    /**
     * The cast throws if the superclass returns another dialog type. Sheet setup waits for the
     * show listener, where the sheet container is looked up in the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super
        .onCreateDialog(savedInstanceState)
        .apply {
            this as BottomSheetDialog
            setOnShowListener(::setupBottomSheet)
        }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        (dialogInterface as BottomSheetDialog)
            .findViewById<View>(
                R.id.design_bottom_sheet,
            )?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).apply {

                    // With peek height 0, the collapsed state has no visible height, so dragging
                    // down reaches it and the callback closes the dialog. If design_bottom_sheet
                    // is not found, nothing here is applied.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(HiddenStateCallback(this@RecipeBottomSheet))
                    peekHeight = 0
                }
            }
    }

    private class HiddenStateCallback(private val recipeBottomSheet: RecipeBottomSheet) :
        BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Only STATE_COLLAPSED closes the dialog; every other state is ignored.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Dismiss once the sheet is dragged down to its collapsed state
                BottomSheetBehavior.STATE_COLLAPSED -> recipeBottomSheet.close()
                else -> Unit
            }
        }

        /**
         * Slide progress is not used.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
}
