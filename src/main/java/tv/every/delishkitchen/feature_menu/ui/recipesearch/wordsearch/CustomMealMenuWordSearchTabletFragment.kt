/*
 * Runs a tablet recipe word search with a search toolbar, a child suggestion fragment, annotation
 * filter chips and a three-column result grid. The search parameters live in
 * CustomMealMenuViewModel. The filter sheet result, chip toggles and the first-view seeding all
 * write them through updateSearchParams. Observers then redraw the toolbar query, the chips and
 * the filter dot from them. Submitting a keyword, typed or tapped in the suggestions, saves it to
 * history and navigates to a new search, and a selected recipe opens the detail screen. The
 * binding exists only between onCreateView and onDestroyView.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.wordsearch

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import app.menu.PopupCategory
import app.menu.ScreenName
import app.menu.ScreenKey
import app.menu.SearchSource
import app.menu.ThresholdLevel
import app.binding3.CardChipBinding
import app.binding3.SearchFilterBinding
import extension.replaceChildFragment
import app.core.BitmapUtils
import app.navigation.CustomMealMenuViewModel
import menusearch.WordSearchTabletFragmentArgs
import menusearch.WordSearchTabletFragmentDirections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.margin.RankingListItem
import app.param.PremiumLandingPageParams
import resources.R
import navigation.AppRouter
import app.search.filter.SearchParams
import app.search.filter.SearchFilterSheet
import app.history2.CommonPrefs
import app.history2.SearchHistoryStore
import search.suggest.SearchFragment
import app.logging.AnalyticsTracker
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class CustomMealMenuWordSearchTabletFragment : Fragment() {

    private var binding: SearchFilterBinding? = null
    /**
     * The non-null assertion throws if this is read while no view exists, so every caller must run
     * while the view is alive.
     */
    private val getBinding: SearchFilterBinding get() = binding!!
    /**
     * Despite its name this holds the navigation arguments, and only its keyword is read.
     */
    private val searchViewModel: WordSearchTabletFragmentArgs by navArgs()

    private val recipeSearchViewModel by viewModel<CustomMealMenuViewModel>()

    private val searchHistoryRepository: SearchHistoryStore by inject()
    private val analytics: AnalyticsTracker by inject()
    private val userInfo: CommonPrefs by inject()
    private val promoNavigator: AppRouter by inject()

    /**
     * This is a field, so the same item outlives view recreation and is added to a fresh
     * GroupAdapter in each onViewCreated.
     */
    private val suggestionAdapter = RankingListItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter sheet is shown on childFragmentManager, so its result reaches this
        // child-level listener, and a bundle without params is ignored.
        childFragmentManager.setFragmentResultListener(
            "key_search_filter_request",
            this
        ) { _, bundle ->
            bundle.getParcelable<SearchParams>("key_search_filter_result")
                ?.let { recipeSearchViewModel.updateSearchParams(it) }
        }
        // A result without a keyword is dropped, and a missing index reads as 0 through getInt.
        childFragmentManager.setFragmentResultListener("key_suggest_tap_request", this) { _, bundle ->
            val keyword =
                bundle.getString("key_suggest_tap_result_keyword") ?: return@setFragmentResultListener
            val index = bundle.getInt("key_suggest_tap_result_index")
            analytics.trackTappedSuggestKeyword(
                ScreenName.CUSTOM_MEAL_MENU_SEARCH,
                keyword, index
            )
            performSearch(keyword)
        }
        // The tag lets the toolbar listeners find this fragment later with findFragmentByTag.
        replaceChildFragment(
            R.id.searchContainer,
            SearchFragment.newInstance(true),
            TAG_SUGGESTION_FRAGMENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFilterBinding.inflate(inflater)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false only fills the field and does not submit the query.
        getBinding.toolbar.setQuery(searchViewModel.keyword, false)
        // The first press while focused only drops focus, which hides the suggestions through the
        // focus listener, and a press without focus goes back.
        getBinding.toolbar.setIconImageOnClickListener {
            if (getBinding.toolbar.hasFocus()) {
                getBinding.toolbar.clearQueryFocus()
            } else {
                requireActivity().onBackPressed()
            }
        }
        getBinding.toolbar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke is forwarded to the suggestion fragment, and returning false keeps
            // the SearchView's default handling.
            override fun onQueryTextChange(newText: String?): Boolean {
                (childFragmentManager.findFragmentByTag(
                    TAG_SUGGESTION_FRAGMENT
                ) as? SearchFragment)?.submitQuery(
                    newText
                )
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false after searching also leaves the SearchView's default submit
                // behaviour in place.
                query ?: return false
                performSearch(query)
                return false
            }
        })
        // On gaining focus the suggestion fragment switches to keyword mode, gets the current text
        // and the container is shown, and on losing focus the container is hidden again.
        getBinding.toolbar.setOnQueryTextFocusChangeListener { _, hasFocus ->
            val fragment =
                childFragmentManager.findFragmentByTag(TAG_SUGGESTION_FRAGMENT) as? SearchFragment
            fragment?.setKeywordMode(hasFocus)
            if (hasFocus) {
                fragment?.submitQuery(getBinding.toolbar.getQuery())
                getBinding.container.visibility = View.VISIBLE
            } else {
                getBinding.container.visibility = View.GONE
            }
        }

        getBinding.recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(suggestionAdapter)
        }
        getBinding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        getBinding.toolbar.setSearchFilterOnClickListener {
            // Before any params have been posted the button does nothing, because the sheet needs
            // the current params to start from.
            val params = recipeSearchViewModel.getSearchParams().value ?: return@setSearchFilterOnClickListener
            SearchFilterSheet.create(params, ScreenName.CUSTOM_MEAL_MENU_SEARCH)
                .apply { show(this@CustomMealMenuWordSearchTabletFragment.childFragmentManager, tag) }
            // Dropping focus hides the suggestion container while the sheet is open.
            getBinding.toolbar.clearQueryFocus()
        }

        // The chips depend on both the available kinds and the checked kinds in the params, so
        // either observer rebuilds them.
        recipeSearchViewModel.getAnnotationKinds().observe(viewLifecycleOwner) {
            it ?: return@observe
            refreshAnnotationChips()
        }
        recipeSearchViewModel.getSearchParams().observe(viewLifecycleOwner) {
            it ?: return@observe
            getBinding.toolbar.setQuery(it.searchQuery, false)
            refreshAnnotationChips()
            // The dot reflects whether the current params count as active filtering.
            getBinding.toolbar.filteredDotVisibility =
                if (it.isActive()) View.VISIBLE else View.GONE
        }
        recipeSearchViewModel.getPagedList().observe(viewLifecycleOwner) {
            it ?: return@observe
            suggestionAdapter.update(it)
        }

        recipeSearchViewModel.getRecipeSelectedEvent().observe(viewLifecycleOwner) {
            it ?: return@observe
            // takeOnce yields the recipe only the first time, so re-observing after view
            // recreation does not navigate again.
            val recipe = it.takeOnce() ?: return@observe
            val recipes = recipeSearchViewModel.getCurrentItems()
            // The position comes from indexOf over the current items and is -1 if the recipe is
            // not among them.
            val directions = WordSearchTabletFragmentDirections.actionRecipeSearchToRecipeDetail(
                recipes = recipes.toTypedArray(),
                position = recipes.indexOf(recipe),
                animate = false
            )
            findNavController().navigate(directions)
        }

        recipeSearchViewModel.getListState().observe(viewLifecycleOwner) {
            it ?: return@observe
            // Any other state leaves the list, icon and label visibility as they were.
            when (it) {
                CustomMealMenuViewModel.ListState.NORMAL -> {
                    getBinding.recyclerView.visibility = View.VISIBLE
                    getBinding.icon.visibility = View.GONE
                    getBinding.label.visibility = View.GONE
                }
                CustomMealMenuViewModel.ListState.NO_ITEM -> {
                    getBinding.recyclerView.visibility = View.GONE
                    getBinding.icon.visibility = View.VISIBLE
                    getBinding.label.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }

        // Posted only while no params exist yet: the keyword from the nav args, NONE threshold, no
        // annotation kinds and this screen's source id.
        if (recipeSearchViewModel.getSearchParams().value == null) recipeSearchViewModel.updateSearchParams(
            SearchParams(
                searchViewModel.keyword,
                "",
                true,
                ThresholdLevel.NONE.value,
                emptyList(),
                SearchSource.CUSTOM_MEAL_MENU_SEARCH.id
            )
        )
    }

    /**
     * Clearing focus hides the suggestions before the keyword is stored and a fresh search screen
     * for it is pushed.
     */
    private fun performSearch(keyword: String) {
        getBinding.toolbar.clearFocus()
        searchHistoryRepository.addKeyword(keyword)
        findNavController().navigate(
            WordSearchTabletFragmentDirections.actionSearchToSearch(
                keyword
            )
        )
    }

    /**
     * Removes every chip and rebuilds them. Checked kinds come first, then the available ones,
     * with equal entries removed by distinct. For example, checked [A] and available [B, A] give
     * chips A and B.
     */
    private fun refreshAnnotationChips() {
        val annotationKinds = recipeSearchViewModel.getAnnotationKinds().value.orEmpty()
        val checked = recipeSearchViewModel.getSearchParams().value?.annotationKinds.orEmpty()
        getBinding.chipGroup.removeAllViews()
        listOf(checked.toList(), annotationKinds).flatten().distinct().forEach { kind ->
            // Premium kinds are shown locked to free users
            val chip = View.inflate(
                context,
                if (userInfo.isPremium || !kind.isPremium) {
                    R.layout.view_annotation_chip
                } else {
                    R.layout.view_annotation_chip_premium
                },
                null
            ) as Chip
            chip.text = kind.name
            // The checked state matches by id rather than by equality, so a checked kind whose
            // other fields differ still shows as checked.
            val isChecked = checked.indexOfFirst { pit -> pit.id == kind.id } != -1
            chip.isChecked = isChecked
            if (userInfo.isPremium || !kind.isPremium) {
                // Each toggle edits a copy of the latest params. A kind is added only if absent
                // and removed only if present, so a repeated event changes nothing. The update
                // then fires the params observer, which rebuilds all chips.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    analytics.trackTappedSearchAnnotation(
                        kind.id, isChecked, userInfo.isPremium, ScreenName.CUSTOM_MEAL_MENU_SEARCH, null
                    )
                    val params =
                        recipeSearchViewModel.getSearchParams().value ?: return@setOnCheckedChangeListener
                    val newAnnotationKinds = params.annotationKinds.toMutableList()
                    val index = newAnnotationKinds.indexOfFirst { al -> al.id == kind.id }
                    if (isChecked && index == -1) {
                        newAnnotationKinds.add(kind)
                    } else if (!isChecked && index != -1) {
                        newAnnotationKinds.removeAt(index)
                    }
                    recipeSearchViewModel.updateSearchParams(
                        params.copy(
                            annotationKinds = newAnnotationKinds
                        )
                    )
                }
            } else {
                // Locked chips never toggle. A tap is logged as a selection and opens the premium
                // landing page with the kind id as a string.
                chip.setOnClickListener {
                    analytics.trackTappedSearchAnnotation(
                        kind.id, true, userInfo.isPremium, ScreenName.CUSTOM_MEAL_MENU_SEARCH, null
                    )
                    promoNavigator.openLoginWith(
                        requireContext(),
                        PremiumLandingPageParams(
                            PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                            ScreenKey.CUSTOM_MEAL_MENU_SEARCH.key,
                            kind.id.toString(), null, null, null, null, null, null, null, null, null, null, null
                        )
                    )
                }
            }
            getBinding.chipGroup.addView(chip)
        }
    }

    /**
     * Binds one recipe to a card_chip card and calls the listener with that recipe on click.
     */
    class RecipeCardItem(
        val recipe: RecipeDto,
        private val listener: (RecipeDto) -> Unit
    ) : BindableItem<CardChipBinding>() {

        override fun getLayout(): Int = R.layout.card_chip

        override fun initializeViewBinding(view: View) = CardChipBinding.bind(view)

        override fun bind(viewBinding: CardChipBinding, position: Int) {
            // A null context stops the binding early and leaves the views as they were.
            val context = viewBinding.root.context ?: return
            val url = BitmapUtils.getImageUrl(recipe.squareVideo.posterUrl, BitmapUtils.ImageWidth.MEDIUM)
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder_image)
                .into(viewBinding.photo)
            // The advertiser image is reset first because bound views are reused, and without this
            // a previous recipe's advertiser icon would stay visible.
            viewBinding.imageView.visibility = View.GONE
            Glide.with(context).clear(viewBinding.imageView)
            recipe.advertiser?.run {
                Glide.with(context)
                    .load(this.url)
                    .circleCrop()
                    .dontAnimate()
                    .into(viewBinding.imageView)
                viewBinding.imageView.visibility = View.VISIBLE
            }
            // The lead and title are joined with no separator.
            viewBinding.subtitle.text = recipe.lead + recipe.title
            // Ingredient names across all groups are joined with commas, and null groups give a
            // null label.
            val ingredients = recipe.ingredientGroups?.run {
                flatMap { group -> group.recipeIngredients.map { it.name } }.joinToString(",")
            }
            viewBinding.label.text = ingredients
            viewBinding.root.setOnClickListener { listener(recipe) }
            // The chip is hidden first and shown only when the recipe has a first primary
            // annotation kind, whose name it then displays.
            viewBinding.chip.visibility = View.GONE
            recipe.primaryAnnotationKinds?.getOrNull(0)?.run {
                viewBinding.chip.text = name
                viewBinding.chip.visibility = View.VISIBLE
            }
            // The icon shows for recipes that are not public, and the frame shows when the recipe
            // is blocked for free users.
            viewBinding.icon.visibility = if (recipe.isPublicRecipe) View.GONE else View.VISIBLE
            viewBinding.frame.visibility = if (recipe.isBlockedFreeUser) View.VISIBLE else View.GONE
        }
    }
}

/**
 * The same tag is used when the suggestion fragment is added and in every lookup of it.
 */
private const val TAG_SUGGESTION_FRAGMENT = "tag_suggestion_fragment"
