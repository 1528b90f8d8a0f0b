/*
 * Shows a bottom sheet of recommended multi-recipe menus for one date. The date comes from the
 * fragment arguments and is passed to the fragment's own view model, and each menu it emits
 * becomes a RecommendMultipleMenuItem in a RecyclerView. Item clicks go to the activity-scoped
 * shared view model, so the host activity and its other fragments can see the selection. The sheet
 * is forced to expanded when shown. It closes when the outer container is tapped, or when the
 * shared view model's toast message yields a value.
 */
package app.hilt

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.IngredientListBinding
import app.res.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopSharedViewModel
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopViewModel

class CustomMealMenuTopFragment2 : HiltBottomSheetFragment() {

    companion object Factory {
        /**
         * The date is stored under "key_arg_date", the same key targetDate reads, so the two
         * strings must stay in sync.
         */
        fun newInstance(date: String) = CustomMealMenuTopFragment2().apply {
            this.arguments = Bundle().apply {
                putString(
                    "key_arg_date", date
                )
            }
        }
    }

    /**
     * This is read lazily, after arguments exist. The !! throws if the fragment was built without
     * newInstance or without a date.
     */
    private val targetDate: String by lazy {
        requireArguments().getString("key_arg_date")!!
    }

    private val viewModel: CustomMealMenuTopViewModel by viewModels()
    /**
     * This is scoped to the activity, not the fragment, so the same instance outlives this sheet
     * and is shared with the activity's other fragments.
     */
    private val sharedViewModel: CustomMealMenuTopSharedViewModel by activityViewModels()

    private var _binding: IngredientListBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.RecommendMenuBottom

    /**
     * Only the two top corners are rounded, using the d20x dimension as the radius, and the fill
     * is white. This replaces whatever background the layout set on the root.
     */
    private fun setupBackground() {
        val cornerSize = resources.getDimension(R.dimen.d20x)
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize)
            .setTopRightCorner(CornerFamily.ROUNDED, cornerSize)
            .build()
        binding.root.background = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(Color.WHITE)
        }
    }

    private fun expandBottomSheet(contentView: View, dialog: DialogInterface) {
        // This assumes the content view's parent is the bottom-sheet container; the cast throws if
        // the view has no parent View. Expanding skips the default peek height so the whole list
        // is visible.
        val sheet: View = contentView.parent as View
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This uses the fragment's own layoutInflater with no container rather than the inflater
        // argument.
        _binding = IngredientListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a context nothing below is set up: no listeners, no observers, no load.
        val ctx = context ?: return
        // The listener is registered before the dialog is shown, so expansion runs on every show.
        dialog?.setOnShowListener {
            expandBottomSheet(view, it)
        }
        binding.frameContainer.setOnClickListener(::onCloseClicked)
        // Each emission builds a fresh adapter and layout manager, replacing the previous list
        // outright instead of diffing it.
        val menusObserver = Observer<List<RecommendMultipleMenuDto>> { recipeList ->
            binding.recyclerView.apply {
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    recipeList.forEach {
                        add(
                            RecommendMultipleMenuItem(
                                menu = it,
                                listener = sharedViewModel
                            )
                        )
                    }
                }
                layoutManager = LinearLayoutManager(ctx)
            }
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observer never touches a null binding.
        viewModel.menuData.observe(viewLifecycleOwner, menusObserver)
        // The load runs on every onViewCreated, so a recreated view triggers a new request for the
        // same date.
        viewModel.loadRecommendMenus(targetDate)

        sharedViewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            message.takeOnce()?.let {
                dismiss()
            }
        }
        setupBackground()
    }
}
