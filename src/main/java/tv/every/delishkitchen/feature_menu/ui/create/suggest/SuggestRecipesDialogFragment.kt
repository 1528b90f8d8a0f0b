/*
 * Shows a dialog with a three-column grid of recipe images and titles, plus a close button.
 * newInstance puts the recipes into the fragment's arguments as a Parcelable list. onViewCreated
 * reads them back and turns each one into a Groupie item. onStart widens the dialog window and
 * clears its background. The view binding is valid only between onCreateView and onDestroyView.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.bumptech.glide.Glide
import databinding.CustomMealMenuSuggestBinding
import app.binding3.ShapeTextItemBinding
import resource.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class SuggestRecipesDialogFragment : AppCompatDialogFragment() {

    private var _binding: CustomMealMenuSuggestBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws NullPointerException.
     */
    private val binding: CustomMealMenuSuggestBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = CustomMealMenuSuggestBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding on to a destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. Its width is set to fill the screen while the
        // height wraps the content. A transparent background leaves only the inflated layout
        // visible.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.also { recyclerView ->
            val adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
                val items =
                    requireArguments().getParcelableArrayList<RecipeDto>(KEY_ARG_RECIPES)?.map {
                        RecipeSuggestItem(it)
                    }.orEmpty()
                update(items)
            }
            recyclerView.adapter = adapter
            // The grid always has three columns, so the items fill rows of three.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as AppCompatDialog).apply {
            // The title bar is removed when the dialog is created, before any content is set, as
            // window features require.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    companion object {

        private const val KEY_ARG_RECIPES = "key_arg_recipes"

        fun newInstance(recipes: List<RecipeDto>): SuggestRecipesDialogFragment {
            val fragment = SuggestRecipesDialogFragment()
            val args = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // that type.
            args.putParcelableArrayList(KEY_ARG_RECIPES, ArrayList(recipes))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each item is one grid cell, bound to the shape_text_item layout.
     */
    class RecipeSuggestItem(private val recipe: RecipeDto) :
        BindableItem<ShapeTextItemBinding>() {

        override fun getLayout(): Int = R.layout.shape_text_item

        override fun bind(viewBinding: ShapeTextItemBinding, position: Int) {
            viewBinding.run {
                // The request is tied to the cell's context, and the placeholder shows until the
                // poster image has loaded.
                Glide.with(root.context)
                    .load(recipe.squareVideo.posterUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(shapeImage)
                label.text = recipe.title
            }
        }

        override fun initializeViewBinding(view: View): ShapeTextItemBinding =
            ShapeTextItemBinding.bind(view)
    }
}
