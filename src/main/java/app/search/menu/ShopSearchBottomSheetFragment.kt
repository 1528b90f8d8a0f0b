/*
 * Shows a full-height bottom sheet that lists the search categories and reports the one the user
 * taps. The fragment takes an optional callback and inflates its binding in onCreateView. In
 * onViewCreated it fills the RecyclerView with a CategoryAdapter, whose rows pass their category
 * through OnCategoryClickListener to that callback before the sheet dismisses itself.
 * onCreateDialog sizes the sheet once it is shown, and the close button dismisses it without
 * calling the callback.
 */
package app.search.menu

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AppCompatTextViewBinding
import app.binding.ShopSearchBottomSheetBinding
import app.binding.ShopSearchCategoryItemBinding
import app.adapter.BaseBindingItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import tv.every.delishkitchen.R

/**
 * Because the only parameter defaults to null, Kotlin generates a no-argument constructor, which
 * the system needs to recreate the fragment; that recreated instance carries no callback.
 */
class ShopSearchBottomSheetFragment(
    private val onClick: ((category: SearchCategory) -> Unit)? = null,
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be used before the view
     * exists.
     */
    private lateinit var binding: ShopSearchBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the callback, so it closes; the caller opens it again.
        if (onClick == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ShopSearchBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            adapter = CategoryAdapter(object : CategoryAdapter.OnCategoryClickListener {
                override fun onCategoryClick(category: SearchCategory) {
                    onClick?.invoke(category)
                    // For every category tap, the callback runs first and the sheet is dismissed after it.
                    dismiss()
                }
            })
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // With split touches disabled, a multi-finger gesture stays on one row, so two
            // categories cannot be tapped at the same moment.
            isMotionEventSplittingEnabled = false
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, and this cast relies on that.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            // Stretch the sheet to the full screen height
            val bottomSheetDialog = di as? BottomSheetDialog ?: return@setOnShowListener
            // The container is looked up by the Material library's sheet id; if it is absent, the
            // listener returns and the sheet keeps its default sizing.
            val bottomSheetView =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            bottomSheetView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // When the peek height equals the screen height, for example 2400 px on a 2400 px tall
            // display, the collapsed state already shows the whole sheet.
            val displayHeight = Resources.getSystem().displayMetrics.heightPixels
            BottomSheetBehavior.from(bottomSheetView).peekHeight = displayHeight
        }
        return dialog
    }

    /**
     * Each constant becomes one row, labelled by its string resource.
     */
    enum class SearchCategory(@StringRes val labelResId: Int) {
        MyArea(R.string.flyer_shop_search_category_my_area),
        MyLocation(R.string.flyer_shop_search_category_my_location),
        Keyword(R.string.flyer_shop_search_category_keyword),
    }

    class CategoryAdapter(private val listener: OnCategoryClickListener) : GroupAdapter<GroupieViewHolder>() {

        interface OnCategoryClickListener {
            fun onCategoryClick(category: SearchCategory)
        }

        private val titleSection = Section()
        private val categorySection = Section()

        /**
         * titleSection is added first, which puts the title row above the category rows.
         */
        init {
            add(titleSection)
            add(categorySection)
            titleSection.add(TitleItem())
            // One CategoryItem is made per constant in declaration order, giving three rows:
            // MyArea, MyLocation, Keyword.
            categorySection.update(SearchCategory.values().map { category ->
                CategoryItem(category, listener)
            })
        }

        private class TitleItem : BaseBindingItem<AppCompatTextViewBinding>() {

            override fun getLayoutRes(): Int = R.layout.layout_shop_search_bottom_sheet_title

            /**
             * Binds nothing, so the row shows only what its layout defines.
             */
            override fun bind(viewBinding: AppCompatTextViewBinding, position: Int) {
            }

            override fun createBinding(view: View): AppCompatTextViewBinding =
                AppCompatTextViewBinding.bind(view)
        }

        private class CategoryItem(
            private val category: SearchCategory,
            private val listener: OnCategoryClickListener,
        ) : BaseBindingItem<ShopSearchCategoryItemBinding>() {

            override fun getLayoutRes(): Int = R.layout.layout_shop_search_bottom_sheet_item

            override fun bind(viewBinding: ShopSearchCategoryItemBinding, position: Int) {
                viewBinding.labelText.setText(category.labelResId)
                // The listener is set again on every bind, so a recycled row always reports the
                // category it currently shows.
                viewBinding.root.setOnClickListener {
                    listener.onCategoryClick(category)
                }
            }

            override fun createBinding(view: View): ShopSearchCategoryItemBinding =
                ShopSearchCategoryItemBinding.bind(view)
        }
    }
}
