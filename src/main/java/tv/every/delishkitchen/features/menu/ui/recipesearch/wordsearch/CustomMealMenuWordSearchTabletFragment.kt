/*
 * Runs a tablet keyword search screen for the custom meal menu: a search view with a suggestion
 * child fragment, a filter dialog, annotation chips and a three-column results grid. The view
 * model's searchFilter is the shared state. Chip toggles and dialog results write a new filter
 * into it, and its observer then rewrites the query text, rebuilds the chips and toggles the
 * filtered dot. Fragment-result listeners are registered in onCreate, before the suggestion child
 * is added. The view binding is only valid between onCreateView and onDestroyView.
 */
package tv.every.delishkitchen.features.menu.ui.recipesearch.wordsearch

import searchfilter.SearchFilter
import searchfilter.SearchFilterDialog
import suggestion.SuggestionFragment
import premium.PremiumPortalRequest
import navargs.CustomMealMenuWordSearchTabletFragmentArgs
import extension.addChildFragment
import image.ImageUrlBuilder
import selection.SelectionState
import analytics.AnalyticsTracker
import viewmodel.SearchHistoryViewModel
import viewmodel.UserStatusViewModel
import router.DealsReceiptRouter
import databinding.CustomMealMenuWordSearchTabletBinding
import databinding.RecipeCardBinding
import menu.R
import V7.e_2
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.type.CookingSec
import tv.every.delishkitchen.core.type.PremiumPortalCampaign
import tv.every.delishkitchen.core.type.PremiumPortalFeature
import tv.every.delishkitchen.core.type.Screen
import tv.every.delishkitchen.core.type.SourceType

class CustomMealMenuWordSearchTabletFragment : Fragment() {

    /**
     * The keyword argument is used twice: to prefill the query text and as the keyword of the
     * initial SearchFilter.
     */
    private val navArgs by navArgs<CustomMealMenuWordSearchTabletFragmentArgs>()
    private val customMealMenuViewModel by viewModel<CustomMealMenuViewModel>()
    private val searchHistoryViewModel: SearchHistoryViewModel by inject()
    private val analyticsTracker = AnalyticsTracker.create()
    private val userStatusViewModel: UserStatusViewModel by inject()
    private val premiumPortalLauncher: DealsReceiptRouter by inject()
    /**
     * This one instance is handed to the adapter and updated from the selections observer, so it
     * outlives each view.
     */
    private val selectionState = SelectionState()

    /**
     * Cleared in onDestroyView; the binding getter throws if any callback touches it while no view
     * exists.
     */
    private var _binding: CustomMealMenuWordSearchTabletBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter dialog, shown on childFragmentManager, posts its result under this key. The
        // typed getParcelable is used on API 33 and above, an untyped read plus cast below that,
        // and a missing or non-SearchFilter value is ignored.
        childFragmentManager.setFragmentResultListener("key_search_filter_request", this) { _, bundle ->
            val searchFilter =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "key_search_filter_result",
                        SearchFilter::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>("key_search_filter_result") as? SearchFilter
                } ?: return@setFragmentResultListener
            customMealMenuViewModel.setSearchFilter(searchFilter)
        }
        // The suggestion child posts the tapped keyword and its index. A null keyword ends the
        // handler, and a missing index reads as 0 through Bundle.getInt's default.
        childFragmentManager.setFragmentResultListener("key_suggest_tap_request", this) { _, bundle ->
            val keyword = bundle.getString("key_suggest_tap_result_keyword")
                ?: return@setFragmentResultListener
            val index = bundle.getInt("key_suggest_tap_result_index")
            analyticsTracker.trackSuggestTap(
                screen = Screen.CUSTOM_MEAL_MENU_SEARCH,
                keyword = keyword,
                index = index
            )
            // After tracking, a tapped suggestion takes the same path as a submitted query.
            searchByKeyword(keyword)
        }
        // The tag given here is the one the query and focus listeners use to find the suggestion
        // fragment.
        addChildFragment(
            R.id.suggestion_container,
            SuggestionFragment.newInstance(true),
            "tag_suggestion_fragment"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = CustomMealMenuWordSearchTabletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false fills the text without submitting, so no navigation happens on entry.
        binding.searchView.setQuery(navArgs.keyword, false)
        // While the field has focus the icon collapses it; otherwise it acts as back.
        binding.searchView.setIconImageOnClickListener {
            if (binding.searchView.hasFocus()) {
                binding.searchView.collapse()
            } else {
                requireActivity().onBackPressed()
            }
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every keystroke re-filters the suggestions; returning false leaves the SearchView's
            // default handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                val suggestionFragment = childFragmentManager.findFragmentByTag(
                    "tag_suggestion_fragment"
                ) as? SuggestionFragment
                suggestionFragment?.filterSuggestions(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query returns false without searching; any other query navigates, and
                // both paths report false.
                query?.let { searchByKeyword(it) } ?: return false
                return false
            }
        })
        // Gaining focus shows the suggestion container filtered by the current query; losing focus
        // hides it.
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            val suggestionFragment = childFragmentManager.findFragmentByTag(
                "tag_suggestion_fragment"
            ) as? SuggestionFragment
            suggestionFragment?.onFocusChanged(hasFocus)

            if (hasFocus) {
                suggestionFragment?.filterSuggestions(binding.searchView.query)
                binding.suggestionContainer.visibility = View.VISIBLE
            } else {
                binding.suggestionContainer.visibility = View.GONE
            }
        }

        val adapter = e_2()
        adapter.W(selectionState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // The dialog opens with the current filter and does nothing before one is set; its result
        // comes back through the key_search_filter_request listener.
        binding.searchView.setSearchFilterOnClickListener {
            val searchFilter = customMealMenuViewModel.searchFilter.value ?: return@setSearchFilterOnClickListener
            val dialog = SearchFilterDialog.newInstance(searchFilter, Screen.CUSTOM_MEAL_MENU_SEARCH)
            dialog.show(childFragmentManager, dialog.dialogTag())
            binding.searchView.collapse()
        }

        // The chips depend on both annotationKinds and searchFilter, so both observers re-render
        // them.
        customMealMenuViewModel.annotationKinds.observe(viewLifecycleOwner) {
            it ?: return@observe
            renderAnnotationChips()
        }
        customMealMenuViewModel.searchFilter.observe(viewLifecycleOwner) {
            it ?: return@observe
            // setQuery with false keeps the field in step with the filter without triggering a
            // submit.
            binding.searchView.setQuery(it.keyword, false)
            renderAnnotationChips()
            binding.searchView.setFilteredDotVisibility(
                if (it.filtered) View.VISIBLE else View.GONE
            )
        }

        customMealMenuViewModel.selections.observe(viewLifecycleOwner) {
            it ?: return@observe
            selectionState.updateSelection(it)
        }
        // Opens recipe detail with the whole recipe list and the position of the loaded recipe in
        // it, found by equality through indexOf.
        customMealMenuViewModel.recipeResource.observe(viewLifecycleOwner) {
            it ?: return@observe
            val data = it.data ?: return@observe
            val recipes = customMealMenuViewModel.recipes
            findNavController().navigate(
                CustomMealMenuWordSearchTabletFragmentDirections.actionRecipeDetail(
                    recipes.toTypedArray(),
                    recipes.indexOf(data)
                )
            )
        }

        customMealMenuViewModel.contentState.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                CustomMealMenuViewModel.ContentState.NO_ITEM -> {
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyMessage.visibility = View.VISIBLE
                }

                CustomMealMenuViewModel.ContentState.NORMAL -> {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    binding.emptyMessage.visibility = View.GONE
                }
                else -> {
                }
            }
        }

        // This runs on every view creation, so a recreated view again passes a filter built from
        // the argument keyword, with an empty idList, filtered set to true, no cooking time and no
        // annotation kinds.
        customMealMenuViewModel.setSearchFilter(
            SearchFilter(
                keyword = navArgs.keyword,
                idList = "",
                filtered = true,
                cookingHour = CookingSec.NONE.sec,
                annotationKinds = emptyList(),
                source = SourceType.CUSTOM_MEAL_MENU_SEARCH.type
            )
        )
    }

    /**
     * Rebuilds every chip from scratch, selected kinds first and then the available ones, with
     * exact duplicates removed by distinct. For example, available A, B, C with C selected gives
     * the order C, A, B, with only C checked, provided the selected C equals the listed one.
     */
    private fun renderAnnotationChips() {
        val annotationKinds = customMealMenuViewModel.annotationKinds.value ?: emptyList()
        val selectedAnnotationKinds =
            customMealMenuViewModel.searchFilter.value?.annotationKinds ?: emptyList()
        binding.annotationChips.removeAllViews()
        listOfNotNull(selectedAnnotationKinds.toList(), annotationKinds)
            .flatten()
            .distinct()
            .forEach {
                // A premium kind seen by a non-premium user gets the premium layout and a click
                // handler that opens the portal instead of toggling.
                val layout = if (!userStatusViewModel.isPremiumUser && it.isPremium) {
                    R.layout.item_annotation_chip_premium
                } else {
                    R.layout.item_annotation_chip
                }
                val chip = View.inflate(context, layout, null) as Chip
                chip.text = it.name
                // The checked state is matched by id, not by object equality.
                chip.isChecked =
                    selectedAnnotationKinds.indexOfFirst { kind -> kind.id == it.id } != -1

                if (!userStatusViewModel.isPremiumUser && it.isPremium) {
                    chip.setOnClickListener { view ->
                        onPremiumAnnotationClicked(it, view)
                    }
                } else {
                    // The listener is attached after isChecked is set, so setting the initial
                    // state does not call onAnnotationChecked.
                    chip.setOnCheckedChangeListener { button, checked ->
                        onAnnotationChecked(it, button, checked)
                    }
                }

                binding.annotationChips.addView(chip)
            }
    }

    /**
     * Tracks the toggle, then stores a copy of the filter with the kind added or removed by id. An
     * add happens only when the id is absent and a removal only when it is present, so a repeated
     * event never duplicates or drops a kind. The new filter reaches the searchFilter observer,
     * which rebuilds the chips.
     */
    private fun onAnnotationChecked(
        kind: RecipeAnnotationKindDto,
        button: CompoundButton,
        checked: Boolean
    ) {
        analyticsTracker.trackAnnotationFilter(
            annotationKindId = kind.id,
            selected = checked,
            premiumUser = userStatusViewModel.isPremiumUser,
            screen = Screen.CUSTOM_MEAL_MENU_SEARCH
        )
        val searchFilter = customMealMenuViewModel.searchFilter.value ?: return
        val annotationKinds = searchFilter.annotationKinds.toMutableList()
        val index = annotationKinds.indexOfFirst { it.id == kind.id }
        if (checked && index == -1) {
            annotationKinds.add(kind)
        } else if (!checked && index != -1) {
            annotationKinds.removeAt(index)
        }
        customMealMenuViewModel.setSearchFilter(
            searchFilter.copy(annotationKinds = annotationKinds)
        )
    }

    /**
     * Reports the tap as a selection but leaves the filter untouched; the kind id goes to the
     * portal as the object id.
     */
    private fun onPremiumAnnotationClicked(kind: RecipeAnnotationKindDto, view: View) {
        analyticsTracker.trackAnnotationFilter(
            annotationKindId = kind.id,
            selected = true,
            premiumUser = userStatusViewModel.isPremiumUser,
            screen = Screen.CUSTOM_MEAL_MENU_SEARCH
        )
        premiumPortalLauncher.launch(
            requireContext(),
            PremiumPortalRequest(
                feature = PremiumPortalFeature.PROMO_CAMPAIGN.feature,
                campaign = PremiumPortalCampaign.CUSTOM_MEAL_MENU_SEARCH.campaign,
                objectId = kind.id.toString()
            )
        )
    }

    private fun searchByKeyword(keyword: String) {
        // Clearing focus fires the focus listener, which hides the suggestion container before the
        // keyword is saved to history and the word search is opened.
        binding.searchView.clearFocus()
        searchHistoryViewModel.saveKeyword(keyword)
        findNavController().navigate(
            CustomMealMenuWordSearchTabletFragmentDirections.actionWordSearch(keyword)
        )
    }

    /**
     * A grid card for one recipe; a tap anywhere on the card passes that recipe to listener.
     */
    class RecipeCardItem(
        val recipe: RecipeDto,
        private val listener: (RecipeDto) -> Unit
    ) : W7.a_2<RecipeCardBinding>() {

        /**
         * Returns the card layout that this item inflates.
         */
        override fun n(): Int {
            return R.layout.item_recipe_card
        }

        /**
         * Wraps an already inflated card view in its binding.
         */
        override fun E(view: View): RecipeCardBinding {
            return RecipeCardBinding.bind(view)
        }

        /**
         * Fills a possibly recycled card. Optional views are hidden first and shown only when this
         * recipe has the data, so nothing is left over from a previous recipe.
         */
        override fun B(viewBinding: RecipeCardBinding, position: Int) {
            val context = viewBinding.root.context ?: return

            // The poster is built from ImageUrlBuilder at MEDIUM size, with the default thumbnail
            // drawable passed to the request.
            val url = ImageUrlBuilder.build(recipe.squareVideo.posterUrl, ImageUrlBuilder.Size.MEDIUM)
            Glide.with(context)
                .load(url)
                .h0(R.drawable.recipe_thumbnail_default)
                .into(viewBinding.posterImageView)

            viewBinding.publisherIconImageView.visibility = View.GONE
            recipe.advertiser?.let {
                Glide.with(context)
                    .load(it.url)
                    .e()
                    .i()
                    .into(viewBinding.publisherIconImageView)
                viewBinding.publisherIconImageView.visibility = View.VISIBLE
            }

            // Lead and title are joined with no separator.
            viewBinding.titleText.text = recipe.lead + recipe.title
            // Names from all ingredient groups are flattened and joined with commas; null groups
            // leave the text null.
            viewBinding.ingredientsTextView.text = recipe.ingredientGroups?.flatMap {
                it.recipeIngredients.map { ingredient -> ingredient.name }
            }?.joinToString(",")
            viewBinding.root.setOnClickListener { onItemClick(it) }

            viewBinding.primaryAnnotationChip.visibility = View.GONE
            // Only the first primary annotation kind is shown.
            recipe.primaryAnnotationKinds?.getOrNull(0)?.let {
                viewBinding.primaryAnnotationChip.text = it.name
                viewBinding.primaryAnnotationChip.visibility = View.VISIBLE
            }

            // The premium ribbon shows for non-public recipes, and the padlock shows when
            // isBlockedFreeUser is true.
            viewBinding.premiumRibbonIconImageView.visibility =
                if (recipe.isPublicRecipe) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            viewBinding.padlockLayout.visibility = if (recipe.isBlockedFreeUser) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        private fun onItemClick(view: View) {
            listener.invoke(recipe)
        }
    }
}
