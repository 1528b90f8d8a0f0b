/*
 * Shows a recipe keyword search screen for the custom meal menu: a search box, a suggestion child
 * fragment, annotation filter chips and a two-column grid of paged results. Typing feeds the
 * suggestion fragment, and submitting a query or tapping a suggestion saves the keyword to history
 * and navigates to a result screen. Filter changes from the filter dialog, the chips and the
 * initial seeding all go through viewModel.updateFilter, and the filter observer then redraws the
 * query text, the chips and the filtered dot. Binding is valid only between onCreateView and
 * onDestroyView.
 */
package tv.every.delishkitchen.features.menu.ui.recipesearch.wordsearch

import searchfilter.SearchFilter
import searchfilter.SearchFilterDialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import navargs.CustomMealMenuWordSearchFragmentArgs

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

import util.FragmentHelper
import util.isTablet

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.type.CookingSec
import tv.every.delishkitchen.core.type.PremiumPortalCampaign
import tv.every.delishkitchen.core.type.PremiumPortalFeature
import tv.every.delishkitchen.core.type.Screen
import tv.every.delishkitchen.core.type.SourceType

import repository.PremiumState
import repository.SearchHistory

import menu.R

import router.DealsReceiptRouter

import databinding.CustomMealMenuWordSearchBinding
import databinding.ItemRecipeBinding

import analytics.AnalyticsTracker

import image.JdlImageNameExtractor

import paging.ResultAdapter

import premium.PremiumPortalArgs

import suggestion.SuggestionFragment

class CustomMealMenuWordSearchFragment : Fragment() {

    private var _binding: CustomMealMenuWordSearchBinding? = null
    /**
     * Throws if read outside the view lifecycle, for example after onDestroyView has set _binding
     * to null.
     */
    private val binding get() = _binding!!

    private val navArgs: CustomMealMenuWordSearchFragmentArgs by navArgs()
    private val viewModel: CustomMealMenuWordSearchViewModel by viewModel()
    private val searchHistory: SearchHistory by inject()
    private val analytics = AnalyticsTracker.instance
    private val premiumState: PremiumState by inject()
    private val premiumPortal: DealsReceiptRouter by inject()

    /**
     * Created once per fragment instance, so it outlives view recreation; each onViewCreated wraps
     * it in a new GroupAdapter.
     */
    private val resultAdapter = ResultAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on childFragmentManager with this fragment as lifecycle owner, so results
        // reach it from children shown on that manager, such as the filter dialog opened in
        // onViewCreated.
        childFragmentManager.setFragmentResultListener(
            "key_search_filter_request",
            this
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above uses the typed getParcelable; older versions use the untyped
                // call and a safe cast, so a missing or foreign value becomes null and is ignored.
                bundle.getParcelable("key_search_filter_result", SearchFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("key_search_filter_result") as? SearchFilter
            }
            result?.let {
                viewModel.updateFilter(it)
            }
        }

        childFragmentManager.setFragmentResultListener(
            "key_suggest_tap_request",
            this
        ) { _, bundle ->
            bundle.getString("key_suggest_tap_result_keyword")?.let { keyword ->
                val index = bundle.getInt("key_suggest_tap_result_index")
                analytics.trackSuggestTap(Screen.CUSTOM_MEAL_MENU_SEARCH, keyword, index)
                searchWithKeyword(keyword)
            }
        }

        // The tag given here is the one used by the lookups in the query and focus listeners.
        FragmentHelper.add(
            this,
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
        _binding = CustomMealMenuWordSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the box with the navigation keyword; the filter observer later overwrites it with
        // filter.keyword.
        binding.searchView.setQuery(navArgs.keyword, false)
        // A first tap on the icon while focused only drops focus, which hides suggestions through
        // the focus listener; a tap while unfocused goes back.
        binding.searchView.setIconImageOnClickListener {
            if (binding.searchView.hasFocus()) {
                binding.searchView.clearQueryFocus()
            } else {
                requireActivity().onBackPressed()
            }
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is ignored; both branches return false, so the listener never
                // reports the submit as handled.
                return if (query == null) {
                    false
                } else {
                    searchWithKeyword(query)
                    false
                }
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Looked up by tag on every change; if the child is absent or of another type, the
                // safe cast yields null and the update is skipped.
                val suggestionFragment =
                    childFragmentManager.findFragmentByTag("tag_suggestion_fragment") as? SuggestionFragment
                suggestionFragment?.updateKeyword(newText)
                return false
            }
        })
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            val suggestionFragment =
                childFragmentManager.findFragmentByTag("tag_suggestion_fragment") as? SuggestionFragment
            suggestionFragment?.setSearchFocused(hasFocus)
            // On gaining focus the current query is pushed to the suggestions so they match
            // existing text before any typing; container visibility follows focus.
            if (hasFocus) {
                suggestionFragment?.updateKeyword(binding.searchView.query)
                binding.suggestionContainer.visibility = View.VISIBLE
            } else {
                binding.suggestionContainer.visibility = View.GONE
            }
        }
        binding.recyclerView.apply {
            adapter = GroupAdapter<GroupieViewHolder>().apply { add(resultAdapter) }
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        binding.searchView.setSearchFilterOnClickListener {
            // The dialog opens only once a filter exists, which the seeding at the end of
            // onViewCreated provides.
            val currentFilter = viewModel.filter.value ?: return@setSearchFilterOnClickListener

            SearchFilterDialog.newInstance(currentFilter, Screen.CUSTOM_MEAL_MENU_SEARCH).apply {
                show(this@CustomMealMenuWordSearchFragment.childFragmentManager, tag)
            }

            // Dropping focus hides the suggestion container while the dialog is shown.
            binding.searchView.clearQueryFocus()
        }

        // viewModel
        viewModel.annotations.observe(viewLifecycleOwner) { annotations ->
            annotations ?: return@observe
            // Chips depend on both the annotations and the filter, so both observers rebuild them.
            renderAnnotationChips()
        }
        viewModel.filter.observe(viewLifecycleOwner) { filter ->
            filter ?: return@observe
            // Submit flag false, so restoring the keyword does not trigger onQueryTextSubmit and
            // navigate again.
            binding.searchView.setQuery(filter.keyword, false)
            renderAnnotationChips()
            binding.searchView.setFilteredDotVisibility(if (filter.isFiltered()) View.VISIBLE else View.GONE)
        }
        viewModel.pagingData.observe(viewLifecycleOwner) { pagingData ->
            pagingData ?: return@observe
            resultAdapter.submitData(pagingData)
        }
        viewModel.recipeSelected.observe(viewLifecycleOwner) { event ->
            event ?: return@observe

            // The event yields its recipe only once, so re-observing after returning to this
            // screen does not navigate a second time.
            val recipe = event.getContentIfNotHandled() ?: return@observe

            // The whole loaded list and the tapped position are passed; indexOf gives -1 if the
            // recipe is no longer in viewModel.recipes.
            val allRecipes = viewModel.recipes

            findNavController().navigate(
                CustomMealMenuWordSearchFragmentDirections.actionToRecipe(
                    allRecipes.toTypedArray(),
                    allRecipes.indexOf(recipe)
                )
            )
        }
        viewModel.resultState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // States other than NORMAL and NO_ITEM leave visibility as it was.
            when (state) {
                CustomMealMenuWordSearchViewModel.ResultState.NORMAL -> {
                    binding.recyclerView.isVisible = true
                    binding.emptyView.isVisible = false
                    binding.emptyMessage.isVisible = false
                }
                CustomMealMenuWordSearchViewModel.ResultState.NO_ITEM -> {
                    binding.recyclerView.isVisible = false
                    binding.emptyView.isVisible = true
                    binding.emptyMessage.isVisible = true
                }
                else -> Unit
            }
        }

        // Seeds a filter only when none exists yet; the view model is kept across configuration
        // changes, so a recreated view keeps the user's current filter instead of resetting it.
        if (viewModel.filter.value?.annotationKinds == null) {
            viewModel.updateFilter(
                SearchFilter(
                    navArgs.keyword,
                    "",
                    true,
                    CookingSec.NONE.sec,
                    emptyList(),
                    SourceType.CUSTOM_MEAL_MENU_SEARCH.type
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun searchWithKeyword(keyword: String) {
        // Focus is cleared first so the suggestion container is hidden before leaving the screen.
        binding.searchView.clearFocus()
        searchHistory.save(keyword)
        findNavController().navigate(
            CustomMealMenuWordSearchFragmentDirections.actionToResult(keyword)
        )
    }

    private fun renderAnnotationChips() {
        // On tablets the banner is hidden and no chips are built.
        if (requireContext().isTablet) {
            binding.bannerView.isVisible = false
            return
        }
        val annotations = viewModel.annotations.value ?: emptyList()
        val filteredAnnotations = viewModel.filter.value?.annotationKinds ?: emptyList()
        binding.chipGroup.removeAllViews()
        // Selected annotations come first, then the available ones, with equal items merged by
        // distinct. Example: selected [B] and available [A, B] give chips B then A, with only B
        // checked.
        listOf(filteredAnnotations.toList(), annotations)
            .flatten()
            .distinct()
            .forEach { item ->
                val chipId = if (!premiumState.isPremium && item.isPremium) {
                    R.layout.layout_custom_meal_annotation_chip_premium
                } else {
                    R.layout.layout_custom_meal_annotation_chip
                }
                val chip = View.inflate(context, chipId, null) as Chip
                chip.text = item.name
                // Checked state is matched by id, not by object equality.
                chip.isChecked = filteredAnnotations.indexOfFirst { it.id == item.id } != -1
                if (!premiumState.isPremium && item.isPremium) {
                    chip.setOnClickListener {
                        // Tracked as checked even though the chip does not toggle the filter.
                        analytics.trackAnnotation(
                            item.id,
                            true,
                            premiumState.isPremium,
                            Screen.CUSTOM_MEAL_MENU_SEARCH
                        )
                        premiumPortal.openPremiumPortal(
                            requireContext(),
                            PremiumPortalArgs(
                                feature = PremiumPortalFeature.PROMO_CAMPAIGN.feature,
                                campaignId = PremiumPortalCampaign.CUSTOM_MEAL_MENU_SEARCH.campaign,
                                featureId = item.id.toString()
                            )
                        )
                    }
                } else {
                    // Set after isChecked is assigned, so the initial state does not fire tracking
                    // or a filter update.
                    chip.setOnCheckedChangeListener { _, isChecked ->
                        analytics.trackAnnotation(
                            item.id,
                            isChecked,
                            premiumState.isPremium,
                            Screen.CUSTOM_MEAL_MENU_SEARCH
                        )
                        val currentFilter = viewModel.filter.value ?: return@setOnCheckedChangeListener
                        val currentAnnotations = currentFilter.annotationKinds.toMutableList()
                        // Adds only when absent and removes only when present, so repeated events
                        // cannot create duplicates. The update triggers the filter observer, which
                        // rebuilds every chip.
                        val index = currentAnnotations.indexOfFirst { it.id == item.id }
                        if (isChecked && index == -1) {
                            currentAnnotations.add(item)
                        } else if (!isChecked && index != -1) {
                            currentAnnotations.removeAt(index)
                        }
                        viewModel.updateFilter(currentFilter.copy(annotationKinds = currentAnnotations))
                    }
                }
                binding.chipGroup.addView(chip)
            }
    }

    /**
     * Groupie grid cell for one recipe; the listener receives the recipe when the cell is tapped.
     */
    class RecipeItem(
        val recipe: RecipeDto,
        private val listener: (RecipeDto) -> Unit
    ) : BindableItem<ItemRecipeBinding>() {

        override fun initializeViewBinding(view: View) =
            ItemRecipeBinding.bind(view)

        override fun bind(viewBinding: ItemRecipeBinding, position: Int) {
            val context = viewBinding.root.context ?: return

            // The poster URL is passed through the extractor for the medium size; the placeholder
            // shows while Glide loads.
            val url =
                JdlImageNameExtractor.extract(recipe.squareVideo.posterUrl, JdlImageNameExtractor.Size.MEDIUM)
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder_recipe)
                .into(viewBinding.thumbnail)
            viewBinding.titleText.text = recipe.title
            viewBinding.root.setOnClickListener { listener(recipe) }

            val chip = viewBinding.annotationChip
            // Hidden first because cells are reused; only the first primary annotation, if any, is
            // shown.
            chip.isVisible = false
            val annotationKindDto =
                recipe.primaryAnnotationKinds?.getOrNull(0)
            annotationKindDto?.let {
                chip.text = it.name
                chip.isVisible = true
            }
            // The private badge shows for non-public recipes, and the premium badge shows when the
            // recipe is blocked for free users.
            viewBinding.privateBadge.isGone = recipe.isPublicRecipe
            viewBinding.premiumBadge.isVisible = recipe.isBlockedFreeUser
        }

        override fun getLayout() = R.layout.item_recipe
    }
}
