/*
 * Shows search results for one keyword as sort-order tabs in a pager. It pairs them with a search
 * box that overlays a suggestion list and a row of annotation chips that narrow the results. The
 * keyword, search type, origin tab and sort key arrive as intent extras, which are read lazily and
 * also handed to the view model. Filter state lives in the view model's search params: chips, the
 * filter sheet result and the filter button all read or replace it, and two observers rebuild the
 * chips from it. A new query, whether typed or tapped as a suggestion, is saved to history and
 * logged as a referrer, then a fresh instance of this activity is started and the current one
 * finishes.
 */
package tv.every.delishkitchen.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.PremiumSortTabItemBinding
import app.binding.SearchBindingBase
import app.config.BaseActivity
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.extension.addFragment
import app.extension.observeFragmentResult
import app.history2.SearchHistoryStore
import app.logging.AnalyticsTracker
import app.menu.FavoriteCampaignKind
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.ScreenTab
import app.menu.SearchSource
import app.menu.SearchType
import app.menu.SortOrder
import app.menu.TapAction
import app.param.PremiumLandingPageParams
import app.recipe.search.ListLayout
import app.recipe.search.RecipeAnnotationsViewModel
import app.recipe.search.SearchResultPagerAdapter
import app.search.filter.SearchFilterSheet
import app.search.filter.SearchParams
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import navigation.AppRouter
import org.koin.android.ext.android.inject as koinInject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import search.suggest.SearchFragment
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto

class SearchResultActivity : BaseActivity() {

    companion object {

        /**
         * Builds the only intent shape this activity reads back; the two enums travel as strings
         * and are turned back into enums by the lazy properties below.
         */
        fun createIntent(
            context: Context,
            keyword: String,
            from: ScreenTab,
            searchType: SearchType,
            sortType: String
        ): Intent {
            return Intent(context, SearchResultActivity::class.java)
                .apply {
                    putExtra(EXTRA_SEARCH_KEYWORD, keyword)
                    putExtra(EXTRA_SEARCH_TYPE, searchType.label)
                    putExtra(EXTRA_SEARCH_FROM, from.label)
                    putExtra(EXTRA_SORT_TYPE, sortType)
                }
        }

        /**
         * These keys must stay identical between createIntent and the lazy readers, or the extras
         * come back null.
         */
        private const val EXTRA_SEARCH_KEYWORD = "search_keyword"
        private const val EXTRA_SEARCH_TYPE = "search_type"
        private const val EXTRA_SEARCH_FROM = "search_from"
        private const val EXTRA_SORT_TYPE = "sort_type"

        /**
         * Tag given when the suggestion fragment is added; later lookups find it by container id
         * instead.
         */
        private const val TAG_SUGGESTION_FRAGMENT = "tag_suggestion_fragment"
    }

    private lateinit var binding: SearchBindingBase
    /**
     * The non-null assertion means the activity must be started with this extra set; without it,
     * the first access throws a NullPointerException.
     */
    private val keyword: String by lazy { intent.getStringExtra(EXTRA_SEARCH_KEYWORD)!! }
    private val sortType: String by lazy { intent.getStringExtra(EXTRA_SORT_TYPE)!! }
    private val searchFrom: ScreenTab by lazy { ScreenTab.companion.fromLabel(intent.getStringExtra(EXTRA_SEARCH_FROM)) }
    private val searchType: SearchType by lazy { SearchType.companion.fromKey(intent.getStringExtra(EXTRA_SEARCH_TYPE)!!) }
    private val promoNavigator: AppRouter by koinInject()
    private val trackingLogger: AnalyticsTracker by koinInject()
    private val searchRepository: SearchHistoryStore by koinInject()
    /**
     * The view model gets the sort key, keyword and source. For example, SearchType.URL_SCHEME
     * yields SearchSource.SCHEME, and every other type, KEYWORD or SUGGEST included, yields
     * SearchSource.SEARCH.
     */
    private val viewModel: RecipeAnnotationsViewModel by viewModel {
        parametersOf(
            sortType,
            keyword,
            if (searchType == SearchType.URL_SCHEME) SearchSource.SCHEME else SearchSource.SEARCH
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before any setup below, since every helper reads views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result_toolbar)
        // The suggestion fragment is attached here but shown only when the query has text or the
        // box gains focus.
        addFragment(
            R.id.container_suggestion_layout, SearchFragment.newInstance(true), TAG_SUGGESTION_FRAGMENT
        )

        setupSearchView()

        setupViewPager(searchType)

        // Receives taps on suggestion entries from the suggestion fragment.
        observeFragmentResult("key_suggest_tap_request", this) { requestKey, result ->
            onSuggestTapResult(requestKey, result)
        }

        // Receives the params chosen in the filter sheet opened by onSearchFilterClicked.
        supportFragmentManager.setFragmentResultListener("key_search_filter_request", this) { requestKey, result ->
            onSearchFilterResult(requestKey, result)
        }

        // Each observer reads the other LiveData's current value, so the chips are rebuilt with
        // the latest of both, whichever changes last.
        viewModel.getSearchParamsState().observe(this) { searchParams ->
            if (searchParams == null) return@observe
            // If annotations have not loaded yet, this is empty and only the selected chips are
            // drawn.
            val allAnnotations = viewModel.getAnnotations().value ?: emptyList()
            val selected = viewModel.getSearchParamsState().value?.annotationKinds ?: emptyList()
            bindAnnotationChips(allAnnotations, selected)
            // The dot on the search view marks that a filter is active, as reported by the view
            // model.
            binding.searchView.filteredDotVisibility = if (viewModel.hasActiveFilter()) View.VISIBLE else View.GONE
        }

        viewModel.getAnnotations().observe(this) { allAnnotations ->
            if (allAnnotations == null) return@observe
            val params = viewModel.getSearchParamsState().value
            val selected = params?.annotationKinds ?: emptyList()
            bindAnnotationChips(allAnnotations, selected)
        }

        binding.searchView.setSearchFilterOnClickListener {
            onSearchFilterClicked(it)
        }
    }

    private fun onSuggestTapResult(
        @Suppress("UNUSED_PARAMETER") key: String,
        result: Bundle
    ) {
        // A result without a keyword is ignored; a missing index reads as 0, the Bundle default.
        val resultKeyword = result.getString("key_suggest_tap_result_keyword") ?: return
        val resultIndex = result.getInt("key_suggest_tap_result_index")
        trackingLogger.trackTappedSuggestKeyword(ScreenName.WORD_SEARCH, resultKeyword, resultIndex)
        binding.searchView.setQuery(resultKeyword, false)
        // Replaces this screen with a new search for the tapped word; see startResultSearch.
        startResultSearch(resultKeyword, SearchType.SUGGEST)
    }

    private fun onSearchFilterResult(
        @Suppress("UNUSED_PARAMETER") key: String,
        result: Bundle
    ) {
        // A result without params leaves the current filter untouched.
        val searchParams = result.getParcelable<SearchParams>("key_search_filter_result")
        searchParams?.let { viewModel.setSearchParams(it) }
    }

    private fun onSearchFilterClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Until the view model has params, the filter button does nothing.
        val searchParams = viewModel.getSearchParamsState().value ?: return
        val sheet = SearchFilterSheet.create(searchParams, ScreenName.WORD_SEARCH)
        sheet.show(this.supportFragmentManager, sheet.tag)
        binding.searchView.clearQueryFocus()
    }

    private fun setupSearchView() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Prefills the box with the searched keyword without submitting it again.
        binding.searchView.setQuery(keyword, false)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Null or empty text hides the suggestions and brings back the search image; any
                // text does the opposite.
                val hasSearchString = newText.isNullOrEmpty().not()
                binding.suggestionContainer.visibility = if (hasSearchString) View.VISIBLE else View.GONE
                binding.searchView.searchImageVisibility = if (hasSearchString) View.GONE else View.VISIBLE

                // If the suggestion fragment is not attached yet, visibility is still updated but
                // no query reaches it.
                val suggestionFragment =
                    supportFragmentManager.findFragmentById(R.id.container_suggestion_layout) as? SearchFragment
                        ?: return false
                suggestionFragment.submitQuery(newText)
                // Returning false leaves the search view's own default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null submission is ignored; any other text, including an empty string, starts
                // a new search.
                query ?: return false
                startResultSearch(query, SearchType.KEYWORD)
                return false
            }
        })

        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            onQueryFocusChanged(v, hasFocus)
        }

        binding.searchView.setIconImageOnClickListener {
            onSearchIconClicked(it)
        }
    }

    private fun onQueryFocusChanged(
        @Suppress("UNUSED_PARAMETER") v: View,
        hasFocus: Boolean
    ) {
        // Without the suggestion fragment, focus changes leave the suggestion container as it is.
        val suggestionFragment =
            supportFragmentManager.findFragmentById(R.id.container_suggestion_layout) as? SearchFragment ?: return
        suggestionFragment.setKeywordMode(hasFocus)

        if (hasFocus) {
            // Resends the current text on focus so the suggestions match what is already typed.
            suggestionFragment.submitQuery(binding.searchView.getQuery())
            binding.suggestionContainer.visibility = View.VISIBLE
        } else {
            binding.suggestionContainer.visibility = View.GONE
        }
    }

    private fun onSearchIconClicked(
        @Suppress("UNUSED_PARAMETER") it: View
    ) {
        // A first tap while editing only drops focus; a tap without focus leaves the screen
        // through onBackPressed.
        if (binding.searchView.hasFocus()) {
            binding.searchView.clearQueryFocus()
        } else {
            onBackPressed()
        }
    }

    private fun bindAnnotationChips(
        allAnnotations: List<RecipeAnnotationKindDto>,
        selectedAnnotations: List<RecipeAnnotationKindDto>
    ) {
        // Chips are rebuilt from scratch on each call, so the old chips and their listeners are
        // discarded.
        binding.annotationChips.removeAllViews()
        // Selected annotations come first, and distinct drops later entries equal to earlier ones.
        // For example, selected [B] and all [A, B, C] give [B, A, C] when the two B objects are
        // equal.
        val annotations = listOf(selectedAnnotations.toList(), allAnnotations).flatten().distinct()
        annotations.forEach { dto ->
            val isPremiumChip = !commonPreference.isPremium() &&
                dto.isPremium
            val layoutId = if (isPremiumChip) {
                R.layout.item_search_filter_premium_limited_annotation_textsize_12sp_item
            } else {
                R.layout.item_search_filter_annotation_textsize_12sp_item
            }
            val chip = View.inflate(this, layoutId, null) as Chip
            chip.text = dto.name
            // The checked state is matched by id, not by object equality.
            chip.isChecked = selectedAnnotations.indexOfFirst { it.id == dto.id } != -1

            // Limited chips get only a click listener, so tapping them opens the premium page and
            // never changes the filter.
            if (isPremiumChip) {
                chip.setOnClickListener { v ->
                    onPremiumChipClicked(dto, v)
                }
            } else {
                // The listener is attached after isChecked is set above, so drawing a selected
                // chip does not fire an update.
                chip.setOnCheckedChangeListener { buttonView, isChecked ->
                    onChipCheckedChanged(dto, buttonView, isChecked)
                }
            }

            binding.annotationChips.addView(chip)
        }
    }

    private fun onPremiumChipClicked(
        dto: RecipeAnnotationKindDto,
        @Suppress("UNUSED_PARAMETER") v: View
    ) {
        // A limited chip is logged as a tap that selects it, although the filter stays the same.
        trackingLogger.trackTappedSearchAnnotation(
            dto.id, true, commonPreference.isPremium(),
            ScreenName.WORD_SEARCH, ""
        )
        // The annotation id is passed as a string in the positional landing-page params, together
        // with the search screen key.
        promoNavigator.openLoginWith(
            this,
            PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, null, null, null, ScreenKey.SEARCH.key, dto.id.toString(), null, null, null, null, null, null, null, null, null, null, null)
        )
    }

    private fun onChipCheckedChanged(
        dto: RecipeAnnotationKindDto,
        @Suppress("UNUSED_PARAMETER") buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        trackingLogger.trackTappedSearchAnnotation(
            dto.id,
            isChecked,
            commonPreference.isPremium(),
            ScreenName.WORD_SEARCH,
            ""
        )
        updateSelectedAnnotation(dto, isChecked)
    }

    private fun updateSelectedAnnotation(newAnnotation: RecipeAnnotationKindDto, isAdd: Boolean) {
        // With no params yet, the chip toggle is not recorded.
        val currentParams = viewModel.getSearchParamsState().value ?: return
        val currentAnnotations = currentParams.annotationKinds.toMutableList()
        val index = currentAnnotations.indexOfFirst { it.id == newAnnotation.id }

        // The list is only added to when the id is missing and only removed from when it is
        // present. For example, checking an annotation that is already listed leaves the list
        // unchanged, so no duplicates appear.
        if (isAdd && index == -1) {
            currentAnnotations.add(newAnnotation)
        } else if (isAdd.not() && index != -1) {
            currentAnnotations.removeAt(index)
        }
        // The copy replaces the whole params object in the view model with the updated annotation
        // list.
        viewModel.setSearchParams(currentParams.copy(annotationKinds = currentAnnotations))
    }

    private fun setupViewPager(type: SearchType) {
        // The column preference picks the list layout handed to each result page.
        val listLayout = if (commonPreference.isSearchResultColumn()) {
            ListLayout.SINGLE_COLUMN_LIST
        } else {
            ListLayout.DOUBLE_COLUMN_LIST
        }
        binding.pager.adapter = SearchResultPagerAdapter(
            supportFragmentManager,
            keyword,
            searchFrom,
            type,
            listLayout
        )
        // Creates one tab per pager page. The loop below assumes tab positions follow the order of
        // SortOrder.values().
        binding.tabLayout.setupWithViewPager(binding.pager)
        SortOrder.values().forEachIndexed { index, sortOrder ->
            when (sortOrder.key) {
                SortOrder.PREMIUM_POPULAR.key -> {
                    if (!commonPreference.isPremium()) {
                        // Non-premium users get a disabled tab whose custom view opens the premium landing page
                        (binding.tabLayout.getChildAt(0) as ViewGroup)
                            .getChildAt(index)
                            .apply {
                                isEnabled = false
                                setPadding(0, 0, 0, 0)
                            }
                        // The custom view's content layout catches taps on the disabled tab and
                        // routes them to onPopularTabClicked.
                        binding.tabLayout.getTabAt(index)?.apply {
                            val popularBinding =
                                PremiumSortTabItemBinding.inflate(layoutInflater)
                            popularBinding.apply {
                                titleText.text = sortOrder.label

                                contentLayout.setOnClickListener {
                                    onPopularTabClicked(it)
                                }
                            }

                            customView = popularBinding.root
                        }
                    } else {
                        // Premium users get the same custom look with no click handler, so the tab
                        // selects normally.
                        binding.tabLayout.getTabAt(index)?.apply {
                            val popularBinding =
                                PremiumSortTabItemBinding.inflate(layoutInflater)
                            popularBinding.apply {
                                titleText.text = sortOrder.label
                            }
                            customView = popularBinding.root
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun onPopularTabClicked(@Suppress("UNUSED_PARAMETER") it: View) {
        // Unlike the chip path, these params carry the current keyword and the popular-search
        // campaign value.
        promoNavigator
            .openLoginWith(
                this,
                PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, null, null, null, ScreenKey.RANKING_SEARCH.key, FavoriteCampaignKind.POPULAR_SEARCH.value, null, null, null, null, keyword, null, null, null, null, null, null)
            )
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps bus events limited to the resumed
        // state.
        EventRelay.bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        EventRelay.bus.unregister(this)
        // Leaving the screen hides the keyboard and drops focus from whichever view holds it.
        currentFocus?.let { view ->
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            view.clearFocus()
        }
    }

    @Subscribe
    fun subscribe(event: FlyerViewerEvent) {
        // Only scroll events of this type hide the keyboard; any other type, or a state with no
        // focused view, does nothing.
        if (event.type != "SEARCH_KEYWORD_FRAGMENT_SCROLL") return

        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            val view = this@SearchResultActivity.currentFocus ?: return
            hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onBackPressed() {
        // While editing, back clears the focus and the text but keeps the screen; otherwise it
        // closes the activity.
        if (binding.searchView.hasFocus()) {
            binding.searchView.apply {
                clearQueryFocus()
                setQuery("", false)
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The last referrer is removed only when the activity is really finishing, not when it is
        // recreated.
        if (isFinishing) {
            trackingLogger.removeLastReferrer()
        }
    }

    /**
     * The up button drops focus first while editing and otherwise behaves like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            if (binding.searchView.hasFocus()) {
                binding.searchView.clearFocus()
            } else {
                onBackPressed()
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Refreshes the pager and rebuilds the adapter and tab views, then jumps to the given
     * position.
     */
    fun selectTab(position: Int) {
        binding.pager.adapter?.notifyDataSetChanged()
        binding.pager.invalidate()
        setupViewPager(searchType)
        binding.pager.currentItem = position
    }

    /**
     * Saves the query to history and logs a referrer with the current annotation query. It then
     * opens a new result screen from the FIND tab with the default sort, so the current sort and
     * origin are not carried over.
     */
    fun startResultSearch(query: String, type: SearchType) {
        searchRepository.addKeyword(query)
        trackingLogger.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.WORD_SEARCH,
                viewModel.buildAnnotationsQuery(),
                TapAction.SEARCH_WORD,
                query
            )
        )
        val sortType = SortOrder.companion.default.key
        startActivity(createIntent(this, query, ScreenTab.FIND, type, sortType))
        finish()
    }

    override fun showLoadingProgress2() {
        binding.loadingProgress.visibility = View.VISIBLE
    }

    override fun hideLoadingProgress2() {
        binding.loadingProgress.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Asks the adapter for the fragment at the current page and forwards the result to it only
        // if it is a Fragment.
        val currentFragment = binding.pager.adapter
            ?.instantiateItem(binding.pager, binding.pager.currentItem) as? Fragment
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun showSnackbar(text: String, duration: Int) {
        // Anchors the snackbar on the window's content root.
        val rootView = this.findViewById<View>(android.R.id.content)!!
        Snackbar.make(rootView, text, duration).show()
    }
}
