/*
 * Shows a bottom sheet dialog that hosts CustomMealMenuRecipeChangeFragment and hands it a dish
 * type, ingredient names, recipes and annotation kind ids. newInstance packs these into the
 * fragment arguments, and lazy properties unpack them the first time onViewCreated reads them.
 * onCreateView inflates the binding, and onViewCreated then rounds the top corners and places the
 * child fragment in the frame container. When the dialog is shown, a show listener opens the sheet
 * fully, sets its peek height to zero and dismisses the fragment once the sheet collapses.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.binding3.IngredientFrameBinding
import res.Dimens
import app.res.StyleIds
import app.res.ViewIds
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.type.DishType
import extension.replaceChildFragment

class RecipeSuggestBottomSheet: BottomSheetDialogFragment() {

    companion object {
        /**
         * Values go into the arguments Bundle rather than constructor parameters because Fragment
         * arguments are kept when the fragment is recreated. The lists are copied into ArrayLists
         * because the Bundle list setters take ArrayList, and the ids are stored as a primitive
         * long array.
         */
        fun newInstance(
            dishType: DishType,
            ingredients: List<String>,
            recipes: List<RecipeDto>,
            annotationKindIds: List<Long>
        ): RecipeSuggestBottomSheet {
            val bottomSheet = RecipeSuggestBottomSheet()
            val bundle = Bundle()
            // DishType is stored as a Serializable, so the dishType property casts it back when
            // reading.
            bundle.putSerializable(
                ARG_DISH_TYPE,
                dishType
            )
            bundle.putStringArrayList(
                ARG_INGREDIENTS,
                ArrayList(ingredients)
            )
            bundle.putParcelableArrayList(
                ARG_RECIPES,
                ArrayList(recipes)
            )
            bundle.putLongArray(
                ARG_ANNOTATION_KIND_IDS,
                annotationKindIds.toLongArray()
            )
            bottomSheet.arguments = bundle
            return bottomSheet
        }

        /**
         * Runs from the dialog's show listener, when the sheet container view already exists in
         * the dialog. If the container id cannot be found, it returns and leaves the default sheet
         * behaviour unchanged.
         */
        private fun setupBottomSheet(
            fragment: RecipeSuggestBottomSheet,
            dialogInterface: DialogInterface
        ) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val view = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return
            val behavior = BottomSheetBehavior.from(view)
            // Expanding first makes the sheet open at full height even though its peek height is
            // set to zero below.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // With a peek height of 0, collapsing the sheet closes the dialog
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        fragment.dismiss()
                    }
                }
            })
            // Set after the callback is registered, so the collapse-to-dismiss rule applies to
            // every later state change.
            behavior.peekHeight = 0
        }

        /**
         * These keys must match between newInstance and the lazy readers. A mismatched key makes a
         * reader get null and fail on its cast or `!!`.
         */
        private val ARG_DISH_TYPE = "key_arg_dish_type"
        private val ARG_INGREDIENTS = "key_arg_ingredients"
        private val ARG_RECIPES = "key_arg_recipes"
        private val ARG_ANNOTATION_KIND_IDS = "key_arg_annotation_kind_ids"
    }

    /**
     * Holds the binding from onCreateView onward. The non-null binding getter throws if it is read
     * before then.
     */
    private var _binding: IngredientFrameBinding? = null

    private val binding: IngredientFrameBinding
        get() = _binding!!

    /**
     * Each lazy property reads the arguments once, on first access. requireArguments throws when
     * no arguments were set, and the `!!` reads throw when a key is absent, so the fragment must
     * be built through newInstance.
     */
    private val dishType by lazy { requireArguments().getSerializable(ARG_DISH_TYPE) as DishType }
    private val ingredients: List<String> by lazy {
        requireArguments().getStringArrayList(ARG_INGREDIENTS)!!
    }
    private val recipes: List<RecipeDto> by lazy { requireArguments().getParcelableArrayList<RecipeDto>(ARG_RECIPES)!! }
    private val annotationKindIds by lazy { requireArguments().getLongArray(ARG_ANNOTATION_KIND_IDS)!!.toList() }

    /**
     * Only the top two corners get the radius from Dimens.bottomSheetCornerRadius, and the bottom
     * corners stay square. The fill is white. This needs the binding, so it can only run after
     * onCreateView.
     */
    private fun setRoundedBackground() {
        val shapeModel = ShapeAppearanceModel.Builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, resources.getDimension(Dimens.bottomSheetCornerRadius))
            .setTopRightCorner(CornerFamily.ROUNDED, resources.getDimension(Dimens.bottomSheetCornerRadius))
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeModel)
        shapeDrawable.fillColor = ColorStateList.valueOf(Color.WHITE)
        binding.root.background = shapeDrawable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the root view is returned as the dialog's content.
        _binding = IngredientFrameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        setRoundedBackground()
        // The child fragment receives the same four values this sheet was created with and fills
        // ViewIds.frameContainer in the inflated layout.
        replaceChildFragment(
            ViewIds.frameContainer,
            CustomMealMenuRecipeChangeFragment.newInstance(
                dishType,
                ingredients,
                recipes,
                annotationKindIds
            )
        )
    }

    override fun getTheme(): Int = StyleIds.bottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Passing this lets the static helper dismiss this fragment from the sheet callback.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            RecipeSuggestBottomSheet
                .setupBottomSheet(
                    this,
                    dialogInterface
                )
        }
        return bottomSheetDialog
    }

}
