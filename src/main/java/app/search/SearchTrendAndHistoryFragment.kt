/*
 * Shows trending search terms and the user's keyword history in one RecyclerView, fed by LiveData
 * from a fragment-scoped SearchTrendAndHistoryViewModel. Trends reload on every resume, while
 * history loads only when the host calls startRequest(true). The observers in onViewCreated push
 * data into the adapter and route taps outward: a tapped PR word becomes a fragment result, a
 * history tap goes to the activity-shared TopSharedViewModel, dismissed keywords are logged, and a
 * close event opens the login flow. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.KeywordHistoryFragmentBinding
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.logging.AnalyticsTracker
import app.menu.FavoriteCampaignKind
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import navigation.AppRouter
import app.param.PremiumLandingPageParams
import app.recipe2.TrendItemDecoration
import app.recipe2.TrendSearchAdapter
import javax.inject.Inject
import app.param.ExperimentParamsHolder
import app.param.ImageContextHolder
import tv.every.delishkitchen.ui.top.TopActivity
import tv.every.delishkitchen.ui.top.TopSharedViewModel
import tv.every.delishkitchen.ui.top.search.SearchTrendAndHistoryViewModel
import navigation.ActivityNavigator
import util.ScreenUtils

class SearchTrendAndHistoryFragment : HiltFragment() {

    /**
     * Cleared in onDestroyView so the destroyed view hierarchy is not retained, which is why every
     * later access goes through safe calls.
     */
    private var binding: KeywordHistoryFragmentBinding? = null
    private val searchTrendAndHistoryViewModel: SearchTrendAndHistoryViewModel by viewModels()
    /**
     * Activity-scoped, so searches posted here are seen by other components of the same activity.
     */
    private val topSharedViewModel: TopSharedViewModel by activityViewModels()

    @Inject
    lateinit var logger: AnalyticsTracker

    @Inject
    lateinit var commonPreference: CommonPrefs

    @Inject
    lateinit var abTestPreference: SettingsStore

    @Inject
    lateinit var router: AppRouter
    /**
     * Lazy, so requireContext runs on first use; using the adapter before the fragment is attached
     * throws.
     */
    private val searchTrendAdapter by lazy {
        TrendSearchAdapter(
            requireContext(),
            searchTrendAndHistoryViewModel
        )
    }
    /**
     * The application context must implement this holder interface or the cast throws; the
     * experiment params it returns may still be null and are read with safe calls.
     */
    private val experimentParams by lazy {
        (requireContext().applicationContext as ExperimentParamsHolder).experimentParams
    }
    private val imageContext by lazy {
        (requireContext().applicationContext as ImageContextHolder).imageContext
    }

    companion object {

        fun createFragment(): SearchTrendAndHistoryFragment {
            return SearchTrendAndHistoryFragment()
        }
    }

    /**
     * Hides the soft keyboard, but only while the fragment is attached to an activity.
     */
    private fun finishActivityOnClick(view: View) {
        activity?.let {
            ActivityNavigator.hideKeyboard(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = KeywordHistoryFragmentBinding.inflate(layoutInflater)
        // The binding was assigned on the previous line, so the !! does not throw.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun startRequest(isVisible: Boolean) {
        // A false flag does nothing, so history loads only when the host reports the fragment as
        // visible.
        if (isVisible) {
            searchTrendAndHistoryViewModel.loadKeywordHistory()
        }
    }

    fun requestHasFocus(isEmptyState: Boolean) {
        // The same flag drives both the detail visibility and the adapter's active state, so the
        // two never disagree.
        searchTrendAdapter.setDetailVisible(isEmptyState)
        searchTrendAdapter.isActive = isEmptyState
    }

    override fun onResume() {
        super.onResume()
        // Trends reload on every resume, and the PR-word loading state is reset along with them.
        searchTrendAndHistoryViewModel.loadSearchTrends()
        searchTrendAdapter.resetPrWordsLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.let {
            it.adapter = searchTrendAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(TrendItemDecoration(requireContext()))
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The keyboard is hidden once the user starts dragging the list.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        activity?.also {
                            ActivityNavigator.hideKeyboard(it)
                        }
                    }
                }
            })
            binding?.keywordHistoryLayout?.setOnClickListener { finishActivityOnClick(it) }
        }


        searchTrendAndHistoryViewModel.searchTrend
            .observe(
                viewLifecycleOwner
            ) { trend ->
                trend ?: return@observe
                // Premium users and tablets get no banner. Otherwise a blank experiment store
                // string selects the default banner URL, and a non-blank one selects the
                // experiment's image. For example, a non-premium phone user with a blank store
                // gets imageContext's URL.
                val banner = if (commonPreference.isPremium() || ScreenUtils.isTablet(requireContext())) {
                    null
                } else {
                    if (abTestPreference.premiumAttachSearchWindowBannerParameterStore.isBlank()) {
                        imageContext?.premiumSearchSuggestWindowBannerUrl
                    } else {
                        experimentParams?.puAttachSearchWindowBannerParameterStore?.image
                    }
                }
                searchTrendAdapter.updateTrends(
                    trend.trendIngredients,
                    trend.trendKeywords,
                    trend.prWords,
                    banner,
                )
            }
        searchTrendAndHistoryViewModel.keywordHistory
            .observe(
                viewLifecycleOwner
            ) { history ->
                history ?: return@observe
                searchTrendAdapter.setHistory(history)
            }
        searchTrendAndHistoryViewModel.prWordsEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The listener for "key_pr_word_tap_request" gets the keyword from the pair's first
            // value and its index from the second.
            val bundle = bundleOf(
                "key_pr_word_tap_result_keyword" to it.first,
                "key_pr_word_tap_result_index" to it.second
            )
            setFragmentResult("key_pr_word_tap_request", bundle)
        }
        searchTrendAndHistoryViewModel.searchHistoryEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The pair's first value is the keyword and its second is the search type.
            topSharedViewModel.postSearch(
                keyword = it.first,
                searchType = it.second,
            )
        }

        searchTrendAndHistoryViewModel.dismissedKeywords.observe(viewLifecycleOwner) { keyword ->
            keyword?: return@observe
            // Falls back to ScreenName.HOME when the activity reports no current screen name.
            logger.trackViewedPrKeyword(
                (activity as TopActivity).currentScreenName ?: ScreenName.HOME,
                keyword
            )
        }
        searchTrendAndHistoryViewModel.closeEvent.observe(viewLifecycleOwner) {
            // Each experiment field falls back to a fixed default when the experiment params or
            // that field is null, and every other parameter is passed as null.
            router.openLoginWith(
                requireContext(),
                PremiumLandingPageParams(experimentParams?.puAttachSearchWindowBannerParameterStore?.feature
                        ?: PopupCategory.PROMO_CAMPAIGN.value, null, null, null, experimentParams?.puAttachSearchWindowBannerParameterStore?.campaign
                        ?: ScreenKey.NORMAL.key, experimentParams?.puAttachSearchWindowBannerParameterStore?.campaignParam
                        ?: FavoriteCampaignKind.SEARCH_WINDOW_BANNER.value, null, null, null, null, null, null, null, null, null, null, null)
            )
        }

        topSharedViewModel.notLoading.observe(viewLifecycleOwner) { holder ->
            holder ?: return@observe
            // takeOnce yields the value only on first delivery; the PR-word loading reset happens
            // only for true, while null or false is ignored.
            holder.takeOnce()?.let {
                if (it) {
                    searchTrendAdapter.resetPrWordsLoading()
                }
            }
        }
    }
}
