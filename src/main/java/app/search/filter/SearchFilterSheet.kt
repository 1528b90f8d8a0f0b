/*
 * Shows a full-height bottom sheet of search filters backed by RecipeSearchViewModel, which gets
 * the SearchParams passed to create. The list is rebuilt from the annotation LiveData as three
 * fixed rows (a switch, a seek bar and a keyword field) followed by one chip row per annotation.
 * Each row reads the view model's current values when it is bound and sends user changes back
 * through the view model. The submit button shows the view model's recipe count, and a submit
 * emits a search request event that is passed to the caller as a fragment result before the sheet
 * closes. Premium annotations shown to non-premium users open a landing page instead of being
 * selectable.
 */
package app.search.filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.recipe.binding.ChipRecyclerBinding
import app.recipe.binding.InputFieldBinding
import app.recipe.binding.ServingsSliderBinding
import app.recipe.binding.StepsSectionBinding
import app.recipe.binding.TagListBinding
import app.recipe.binding.ToggleRowBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.param.PremiumLandingPageParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.history2.CommonPrefs
import navigation.AppRouter
import app.logging.AnalyticsTracker
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationDto
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto
import app.menu.FilterDetailType
import app.menu.PopupCategory
import app.menu.ScreenName
import tv.every.delishkitchen.R
import app.menu.ScreenKey
import app.menu.ThresholdLevel
import com.xwray.groupie.GroupAdapter
import util.ScreenUtils
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class SearchFilterSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Builds the sheet with both arguments under the keys that viewModel and screen read back.
         * Both are required: a missing search params value fails on !!, and a missing screen fails
         * on the unchecked cast.
         */
        fun create(searchParams: SearchParams, screen: ScreenName): SearchFilterSheet {
            return SearchFilterSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("key_arg_search_params", searchParams)
                    putSerializable("key_arg_screen", screen)
                }
            }
        }
    }

    /**
     * Set in onCreateView and read with !! by every listener, observer and setupBottomSheet, so
     * those may only run while the view exists.
     */
    private var binding: StepsSectionBinding? = null

    /**
     * Koin creates the view model lazily on first access and passes the SearchParams from the
     * arguments as its construction parameter.
     */
    private val viewModel: RecipeSearchViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<SearchParams>("key_arg_search_params")!!)
    }

    /**
     * A single adapter is kept for the fragment's lifetime; the annotation observer clears and
     * refills it rather than replacing it.
     */
    private val adapter: GroupAdapter<com.xwray.groupie.GroupieViewHolder> by lazy { GroupAdapter() }
    private val screen by lazy { requireArguments().getSerializable("key_arg_screen") as ScreenName }
    private val repository by inject<CommonPrefs>()
    private val analytics by inject<AppRouter>()
    private val filterStore by inject<AnalyticsTracker>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val li = LayoutInflater.from(requireContext())
        // Inflated without a parent; setupBottomSheet later forces the root's height to the screen
        // height.
        binding = StepsSectionBinding.inflate(li)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.endButton.setOnClickListener {
            viewModel.submitSearch()
        }

        binding!!.iconView.setOnClickListener {
            dismiss()
        }

        binding!!.startButton.setOnClickListener {
            viewModel.reset()
        }

        // A reset event rebinds every row, so each row reads the reset values back from the view
        // model in its bind.
        viewModel.getResetEvents().observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        binding!!.stepsList.adapter = adapter

        // The result is posted and the sheet dismissed only when takeOnce yields a value; a null
        // event or a null from takeOnce does nothing.
        viewModel.getSearchRequests().observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            event.takeOnce()?.let {
                setFragmentResult(
                    "key_search_filter_request",
                    bundleOf("key_search_filter_result" to it)
                )
                dismiss()
            }
        }

        // Each emission rebuilds the whole list in a fixed order: the three header rows first,
        // then one row per annotation in the order the view model gives them.
        viewModel.getAnnotations().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            adapter.clear()
            adapter.add(ResetItem())
            adapter.add(ProgressItem())
            adapter.add(KeywordItem())
            adapter.addAll(it.map { annotation ->
                when (annotation.isPremium) {
                    // Premium status is read once, when the list is built, and captured by the
                    // item; a later change shows only after the next annotation emission.
                    true -> PremiumAnnotationItem(annotation, repository.isPremium())
                    else -> AnnotationItem(annotation)
                }
            })
            binding!!.stepsList.adapter = adapter
            binding!!.stepsList.layoutManager = LinearLayoutManager(requireContext())
        }

        viewModel.getRecipeCount().observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Worked values: a count of 37 shows "37", while 200 or 250 show "200+". A count of 0
            // shows "0" and disables the button.
            var integerValue = it.toString()
            if (it >= 200) {
                integerValue = "200+"
            }
            binding!!.endButton.text = binding!!.endButton.resources.getString(
                R.string.search_filter_submit_count, integerValue
            )
            binding!!.endButton.isEnabled = it > 0
        }

        // Only a true loading value changes the button. A false value leaves the text and the
        // enabled state as they are until the next recipe count emission.
        viewModel.getLoading().observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            event.takeOnce()?.let {
                if (it) {
                    binding!!.endButton.text =
                        binding!!.endButton.resources.getString(R.string.search_filter_premium_submit)
                    binding!!.endButton.isEnabled = false
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The material sheet container can be found only once the dialog is shown, so the
            // setup waits for the show listener.
            setOnShowListener { setupBottomSheet(this, it) }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // setFlags with 0 as the value and FLAG_DIM_BEHIND as the mask clears the dim flag, so
            // the screen behind the sheet is not darkened.
            window?.setFlags(
                0,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
        }
    }

    /**
     * Looks up the material bottom sheet container by its library id; the cast to FrameLayout
     * throws if that view is absent.
     */
    private fun setupBottomSheet(rDialog: Dialog, di: DialogInterface) {
        val bottomSheet =
            rDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // With the peek height equal to the screen height, even the collapsed state would be full
        // height.
        behavior.setPeekHeight(ScreenUtils.getScreenHeight(requireContext()))
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Keeps the sheet expanded: a collapse is turned back into the expanded state
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        })
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // The root is also sized to the screen height so the content fills the fully expanded
        // sheet.
        binding!!.root.layoutParams = binding!!.root.layoutParams.apply {
            height = ScreenUtils.getScreenHeight(requireContext())
        }
    }

    /**
     * Header row with a switch that mirrors getFilterEnabled; a null value shows as unchecked.
     */
    inner class ResetItem : BindableItem<ToggleRowBinding>() {

        override fun getLayout(): Int {
            return R.layout.search_filter_reset
        }

        override fun initializeViewBinding(view: View): ToggleRowBinding {
            return ToggleRowBinding.bind(view)
        }

        override fun bind(viewBinding: ToggleRowBinding, position: Int) {
            // A click asks the view model to toggle instead of passing isChecked, so the observed
            // value, not the tap, decides what the switch finally shows.
            viewBinding.switchView.setOnClickListener(::onResetClick)
            viewModel.getFilterEnabled().observe(viewLifecycleOwner) {
                viewBinding.switchView.isChecked = it == true
            }
        }

        private fun onResetClick(view: View) {
            viewModel.toggleFilter()
        }
    }

    inner class ProgressItem : BindableItem<ServingsSliderBinding>() {

        override fun getLayout(): Int {
            return R.layout.search_filter_progress
        }

        override fun initializeViewBinding(view: View): ServingsSliderBinding {
            return ServingsSliderBinding.bind(view)
        }

        /**
         * Worked mapping: a stored value whose level has ordinal 0 sets progress 1, and ordinal 2
         * sets progress 3. Nothing is set when no section is selected.
         */
        override fun bind(viewBinding: ServingsSliderBinding, position: Int) {
            viewModel.getSelectedSection().value?.let {
                viewBinding.seekBar.progress = ThresholdLevel.companion.fromValue(it).ordinal + 1
            }
            viewBinding.seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
                    // Progress 0 is not a level; levels start at 1
                    if (i < 1) {
                        seekBar.progress = 1
                        return
                    }
                    // Reverse mapping: progress 3 selects ThresholdLevel.values()[2]. A progress
                    // beyond the last level gives null from getOrNull, and nothing is selected.
                    viewModel.selectSection(ThresholdLevel.values().getOrNull(i - 1) ?: return)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }
    }

    /**
     * Chip row for a non-premium annotation, with one chip per kind of the annotation.
     */
    inner class AnnotationItem(
        private val annotation: RecipeAnnotationDto
    ) : BindableItem<ChipRecyclerBinding>() {

        override fun getLayout(): Int {
            return R.layout.search_filter_annotation
        }

        override fun initializeViewBinding(view: View): ChipRecyclerBinding {
            return ChipRecyclerBinding.bind(view)
        }

        override fun bind(viewBinding: ChipRecyclerBinding, position: Int) {
            viewBinding.textView.text = annotation.name
            // The selection is read once per bind; chips are matched to it by kind id, not by
            // object equality.
            val kinds = viewModel.getSelectedAnnotations().value ?: listOf()
            // Chips checked from the stored selection; checking them is not tracked as a tap
            val checkedChips = kotlin.collections.mutableListOf<Chip>()
            with(viewBinding.chipGroup) {
                // When canMultipleSelect is false, the ChipGroup keeps at most one chip checked.
                isSingleSelection = !annotation.canMultipleSelect
                // Chips are recreated on every bind, so a recycled row never keeps chips or
                // listeners from another annotation.
                removeAllViews()
                annotation.kinds.forEach { kind ->
                    val newChip = View.inflate(
                        context, R.layout.search_filter_chip, null
                    ) as Chip
                    newChip.text = kind.name
                    if (kinds.indexOfFirst { it.id == kind.id } != -1) {
                        checkedChips.add(newChip)
                    }
                    newChip.setOnCheckedChangeListener { button, isChecked ->
                        onChipChecked(checkedChips, newChip, kind, button, isChecked)
                    }
                    addView(newChip)
                }

                // Checking fires each chip's listener while it is still in checkedChips, so
                // restored selections reach the view model without being tracked as taps.
                checkedChips.forEach { chip ->
                    check(chip.id)
                }
                // Emptied after restoring, so any later user tap on these chips is tracked.
                checkedChips.clear()
            }
        }

        /**
         * Clears the group's listener when the row is recycled; the per-chip listeners go away
         * when bind removes and recreates the chips.
         */
        override fun unbind(viewHolder: GroupieViewHolder<ChipRecyclerBinding>) {
            super.unbind(viewHolder)
            viewHolder.binding.chipGroup.setOnCheckedChangeListener(null)
        }

        /**
         * Handles every check change of a chip in this row, whether it comes from restoring the
         * selection or from a tap.
         */
        private fun onChipChecked(
            checkedChips: MutableList<Chip>,
            newChip: Chip,
            kind: RecipeAnnotationKindDto,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // The tap is tracked only for chips that are not being restored; for example, a chip
            // checked from the stored selection during bind is skipped.
            if (checkedChips.contains(newChip).not()) {
                filterStore.trackTappedSearchAnnotation(
                    kind.id,
                    isChecked,
                    repository.isPremium(),
                    screen,
                    FilterDetailType.SEARCH_FILTER_DETAIL.label
                )
            }
            // Runs in both cases, so the view model also sees restored and unchecked kinds.
            viewModel.toggleAnnotation(kind, isChecked)
        }
    }

    /**
     * Chip row for a premium annotation; premium is the user's status captured when the list was
     * built.
     */
    inner class PremiumAnnotationItem(
        private val annotation: RecipeAnnotationDto,
        private val premium: Boolean,
    ) : BindableItem<TagListBinding>() {

        override fun getLayout(): Int {
            return R.layout.search_filter_premium
        }

        override fun initializeViewBinding(view: View): TagListBinding {
            return TagListBinding.bind(view)
        }

        override fun unbind(viewHolder: GroupieViewHolder<TagListBinding>) {
            super.unbind(viewHolder)
            viewHolder.binding.chipGroup.setOnCheckedChangeListener(null)
            viewHolder.binding.chipGroup.setOnClickListener(null)
        }

        override fun bind(viewBinding: TagListBinding, position: Int) {
            viewBinding.textView.text = annotation.name
            val kinds = viewModel.getSelectedAnnotations().value ?: listOf()
            // Chips checked from the stored selection; checking them is not tracked as a tap
            val checkedChips = kotlin.collections.mutableListOf<Chip>()
            with(viewBinding.chipGroup) {
                isSingleSelection = !annotation.canMultipleSelect
                removeAllViews()
                annotation.kinds.forEach { kind ->
                    val newChip = View.inflate(
                        context,
                        if (premium) R.layout.search_filter_chip else R.layout.search_filter_chip_clickable,
                        null
                    ) as Chip
                    newChip.text = kind.name
                    if (kinds.indexOfFirst { it.id == kind.id } != -1) {
                        checkedChips.add(newChip)
                    }
                    // Non-premium users get a promotion page instead of a selectable chip
                    if (premium) {
                        newChip.setOnCheckedChangeListener { button, isChecked ->
                            onChipChecked(checkedChips, newChip, kind, button, isChecked)
                        }
                    } else {
                        // These chips have no check listener, so a tap never changes the selection
                        // in the view model.
                        newChip.setOnClickListener { onPromoChipClick(kind, this, it) }
                    }
                    addView(newChip)
                }

                checkedChips.forEach { chip ->
                    check(chip.id)
                }
                checkedChips.clear()
            }
        }

        /**
         * Tracks the tap as a selection (isChecked true) and opens the landing page with the
         * tapped kind's id.
         */
        private fun onPromoChipClick(
            kind: RecipeAnnotationKindDto,
            thisApply: ChipGroup,
            view: View
        ) {
            filterStore.trackTappedSearchAnnotation(
                kind.id,
                true,
                repository.isPremium(),
                screen,
                FilterDetailType.SEARCH_FILTER_DETAIL.label
            )
            // Only the word search and custom meal menu search screens map to a screen key; any
            // other screen passes null.
            val screenKeyString = when (screen) {
                ScreenName.WORD_SEARCH -> ScreenKey.SEARCH_FILTER.key
                ScreenName.CUSTOM_MEAL_MENU_SEARCH -> ScreenKey.CUSTOM_MEAL_MENU_SEARCH_FILTER.key
                else -> null
            }
            analytics.openLoginWith(
                thisApply.context, PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, null, null, null, screenKeyString, kind.id.toString(), null, null, null, null, null, null, null, null, null, null, null)
            )
        }


        /**
         * Same logic as AnnotationItem.onChipChecked: taps are tracked unless the chip is being
         * restored, and every change is sent to the view model.
         */
        private fun onChipChecked(
            checkedChips: MutableList<Chip>,
            newChip: Chip,
            kind: RecipeAnnotationKindDto,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            if (checkedChips.contains(newChip).not()) {
                filterStore.trackTappedSearchAnnotation(
                    kind.id,
                    isChecked,
                    repository.isPremium(),
                    screen,
                    FilterDetailType.SEARCH_FILTER_DETAIL.label
                )
            }
            viewModel.toggleAnnotation(kind, isChecked)
        }
    }

    /**
     * Keyword row whose text field writes each edit to the view model.
     */
    inner class KeywordItem : BindableItem<InputFieldBinding>() {

        override fun getLayout(): Int {
            return R.layout.search_filter_keyword
        }

        override fun initializeViewBinding(view: View): InputFieldBinding {
            return InputFieldBinding.bind(view)
        }

        override fun bind(viewBinding: InputFieldBinding, position: Int) {
            with(viewBinding.editText) {
                // The stored keyword is set before this bind adds its watcher, so the initial text
                // is not sent back through it; a null keyword shows as empty.
                setText(viewModel.getKeyword().value ?: "")
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Every edit stores the full current text; a null Editable is stored as
                        // "".
                        viewModel.setKeyword(s?.toString() ?: "")
                    }
                })
            }
            // Tapping the divider clears the field.
            viewBinding.divider.setOnClickListener {
                clearText(viewBinding, it)
            }
        }

        private fun clearText(viewBinding: InputFieldBinding, view: View) {
            // Clearing the editable fires afterTextChanged, so the view model's keyword also
            // becomes "".
            viewBinding.editText.editableText.clear()
        }
    }
}
