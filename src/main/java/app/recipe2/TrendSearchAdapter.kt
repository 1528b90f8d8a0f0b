/*
 * Drives the trend search list as a Groupie adapter with four sections in fixed order: deep-link
 * banner, trend keyword chips, PR-word chips and search history. The host pushes data through
 * updateTrends and setHistory, which rebuild only the sections they touch. Clicks and impression
 * reports go back out through TrendKeywordCallback. Impressions rely on ViewTreeObserver listeners
 * that are added when an item's view attaches and removed when it detaches, each guarded by a flag
 * so a report fires once until the flag clears. The adapter-level flags detailVisible, isActive
 * and prWordsLoading are read inside those listeners, so the setters take effect on the next
 * layout or scroll pass.
 */
package app.recipe2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import app.binding.recipe.ChipsBinding
import app.binding.recipe.HeaderBinding
import app.binding.recipe.ListButtonBinding
import app.binding.recipe.RecipeBadgeBinding
import app.binding.recipe.RecipeTitleBinding
import app.binding.recipe.Screen
import app.logging.AnalyticsTracker
import app.param.R
import util.ScreenUtils
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import tv.every.delishkitchen.core.model.recipe.PrWordsDto
import tv.every.delishkitchen.core.model.recipe.TrendIngredientsDto
import tv.every.delishkitchen.core.model.recipe.TrendKeywordsDto
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.GroupieViewHolder

internal class TrendSearchAdapter(private val context: Context, private val listener: TrendKeywordCallback) :
    GroupAdapter<com.xwray.groupie.GroupieViewHolder>(), org.koin.core.component.KoinComponent {

    /**
     * Each section is cleared and refilled on its own, so updating one leaves the others' rows in
     * place.
     */
    private val urlSection = Section()
    private val keywordSection = Section()
    private val prWordsSection = Section()
    private val historySection = Section()

    /**
     * Resolved from Koin on first use, which is the first banner impression report.
     */
    private val tracker: AnalyticsTracker by lazy(org.koin.mp.KoinPlatformTools.defaultLazyMode()) {
        getKoin().get<AnalyticsTracker>()
    }

    /**
     * Shared by every PrWordsChipsItem; once a listener sets it, no PR-word report fires until
     * resetPrWordsLoading runs or a PR-word view detaches.
     */
    private var prWordsLoading = false
    /**
     * Read only by the banner's layout listener, so a change counts from the next global layout
     * pass.
     */
    private var detailVisible = false

    // 為 false 時不回報關鍵字曝光，重新變為 true 後會再回報一次
    var isActive = true

    /**
     * The order of these adds fixes the display order of the sections.
     */
    init {
        add(urlSection)
        add(keywordSection)
        add(prWordsSection)
        add(historySection)
    }

    fun resetPrWordsLoading() {
        prWordsLoading = false
    }

    fun setDetailVisible(visible: Boolean) {
        detailVisible = visible
    }

    /**
     * Replaces all history rows, adding one KeywordItem per string with duplicates kept; the
     * clear-button header is set whether or not the list is empty.
     */
    fun setHistory(history: List<String>) {
        historySection.clear()
        historySection.setHeader(ListButtonItem())
        historySection.addAll(history.map { KeywordItem(it) })
    }

    // region update functions
    fun updateTrends(trends: TrendIngredientsDto?, trendKeywords: TrendKeywordsDto?, prWords: PrWordsDto?, deepLinkUrl: String?) {
        // A null deepLinkUrl leaves the banner section empty.
        urlSection.clear()
        deepLinkUrl?.let { urlSection.add(ImageItem(it)) }

        keywordSection.clear()
        // A null trendKeywords adds neither header nor chips; a non-null one with no keywords
        // still gets the header and an empty chip row.
        trendKeywords?.let {
            keywordSection.setHeader(
                HeaderItem(context.getString(R.string.keyword_header))
            )
            keywordSection.add(KeywordChipsItem(trendKeywords))
        }

        // On tablets this section is never filled, so PR words never appear; elsewhere it is
        // refilled only when there is at least one keyword.
        if (!ScreenUtils.isTablet(context)) {
            prWordsSection.clear()
            if (prWords != null && prWords.keywords.isNotEmpty()) {
                prWordsSection.setHeader(MoreItem())
                prWordsSection.add(PrWordsChipsItem(prWords))
            }
        }
    }
    // endregion

    // region adapter item
    class HeaderItem(private val header: String) : com.xwray.groupie.viewbinding.BindableItem<HeaderBinding>() {

        override fun getLayout() = R.layout.header

        override fun bind(viewBinding: HeaderBinding, position: Int) {
            viewBinding.root.text = header
        }

        override fun initializeViewBinding(view: View) = HeaderBinding.bind(view)
    }

    class MoreItem : com.xwray.groupie.viewbinding.BindableItem<Screen>() {

        override fun getLayout() = R.layout.more

        override fun bind(viewBinding: Screen, position: Int) {
            viewBinding.text.text = viewBinding.root.context.getString(R.string.more)
        }

        override fun initializeViewBinding(view: View) = Screen.bind(view)
    }

    inner class ListButtonItem : com.xwray.groupie.viewbinding.BindableItem<ListButtonBinding>() {

        override fun getLayout() = R.layout.list_button

        override fun bind(viewBinding: ListButtonBinding, position: Int) {
            // Inner class, so the click can reach the adapter's listener.
            viewBinding.button.setOnClickListener { listener.onClearRequested() }
        }

        override fun initializeViewBinding(view: View) = ListButtonBinding.bind(view)
    }

    inner class KeywordItem(private val keyword: String) : com.xwray.groupie.viewbinding.BindableItem<RecipeTitleBinding>() {

        override fun getLayout() = R.layout.keyword

        override fun bind(viewBinding: RecipeTitleBinding, position: Int) {
            viewBinding.root.text = keyword
            // The click hands the row's own keyword back through onKeywordSelected.
            viewBinding.root.setOnClickListener { listener.onKeywordSelected(keyword) }
        }

        override fun initializeViewBinding(view: View) = RecipeTitleBinding.bind(view)
    }

    inner class ImageItem(private val url: String) : com.xwray.groupie.viewbinding.BindableItem<RecipeBadgeBinding>() {

        override fun getLayout() = R.layout.image

        /**
         * Per-item guard; a fresh ImageItem created by updateTrends starts out unreported.
         */
        private var loaded = false
        private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        override fun bind(viewBinding: RecipeBadgeBinding, position: Int) {
            Glide.with(context).load(url).into(viewBinding.badgeImage)
            viewBinding.badgeImage.setOnClickListener { listener.onCloseRequested() }
        }

        override fun initializeViewBinding(view: View) = RecipeBadgeBinding.bind(view)

        // region attach / detach
        override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<RecipeBadgeBinding>) {
            super.onViewAttachedToWindow(viewHolder)
            // Runs on every layout pass of the window. While detailVisible is true it reports
            // once; a pass that sees detailVisible false clears the guard, so the next visible
            // pass reports again.
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                if (detailVisible) {
                    if (!loaded) {
                        loaded = true
                        tracker.trackViewedSearchWindowBanner()
                    }
                } else {
                    loaded = false
                }
            }
            viewHolder.itemView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<RecipeBadgeBinding>) {
            // Removes the listener stored at attach time; each attach replaces layoutListener, so
            // the one removed is the latest registration.
            viewHolder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            super.onViewDetachedFromWindow(viewHolder)
        }
        // endregion
    }

    inner class KeywordChipsItem(private val trendKeywords: TrendKeywordsDto) : com.xwray.groupie.viewbinding.BindableItem<ChipsBinding>() {

        override fun getLayout() = R.layout.chips

        private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        private var layoutShown = false

        override fun bind(viewBinding: ChipsBinding, position: Int) {
            // A recycled view may still hold chips from an earlier bind, so they are dropped
            // before one chip per keyword is inflated.
            viewBinding.root.removeAllViews()

            val inflater = LayoutInflater.from(viewBinding.root.context)
            trendKeywords.keywords.forEach { keyword ->
                val chip = inflater.inflate(R.layout.chip, viewBinding.root, false) as Chip
                chip.text = keyword
                chip.setOnClickListener {
                    // A tap passes the tapped keyword plus the whole DTO to
                    // onTrendKeywordLongPressed.
                    listener.onTrendKeywordLongPressed(keyword, trendKeywords, context)
                }
                viewBinding.root.addView(chip)
            }
        }

        override fun initializeViewBinding(view: View) = ChipsBinding.bind(view)

        // region attach / detach
        override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ChipsBinding>) {
            super.onViewAttachedToWindow(viewHolder)
            // While isActive is true, the first layout pass reports every keyword through
            // onTrendKeywordSelected, once each; a pass with isActive false clears layoutShown, so
            // a later active pass reports them all again.
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                if (isActive) {
                    if (!layoutShown) {
                        layoutShown = true
                        trendKeywords.keywords.forEach { keyword ->
                            listener.onTrendKeywordSelected(keyword, trendKeywords, context)
                        }
                    }
                } else {
                    layoutShown = false
                }
            }
            viewHolder.itemView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ChipsBinding>) {
            super.onViewDetachedFromWindow(viewHolder)
            viewHolder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
        // endregion
    }

    inner class PrWordsChipsItem(private val prWords: PrWordsDto) : com.xwray.groupie.viewbinding.BindableItem<ChipsBinding>(), org.koin.core.component.KoinComponent {

        override fun getLayout() = R.layout.chips

        private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

        override fun bind(viewBinding: ChipsBinding, position: Int) {
            // Same rebuild as the trend chips: old chips are removed, then one chip per PR keyword
            // is added.
            viewBinding.root.removeAllViews()

            val inflater = LayoutInflater.from(viewBinding.root.context)
            prWords.keywords.forEach { keyword ->
                val chip = inflater.inflate(R.layout.chip, viewBinding.root, false) as Chip
                chip.text = keyword
                chip.setOnClickListener {
                    // The tapped keyword and its DTO go to onPrWordsSelected.
                    listener.onPrWordsSelected(keyword, prWords)
                }
                viewBinding.root.addView(chip)
            }
        }

        override fun initializeViewBinding(view: View) = ChipsBinding.bind(view)

        // region attach / detach
        override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ChipsBinding>) {
            super.onViewAttachedToWindow(viewHolder)
            // This listener and the scroll listener behave the same way: whichever fires first
            // while prWordsLoading is false sends the keywords joined by commas, so ["a", "b"]
            // becomes "a,b", and then blocks further reports.
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                if (!prWordsLoading) {
                    prWordsLoading = true
                    listener.onKeywordDismissed(prWords.keywords.joinToString(","))
                }
            }
            viewHolder.itemView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            scrollListener = ViewTreeObserver.OnScrollChangedListener {
                if (!prWordsLoading) {
                    prWordsLoading = true
                    listener.onKeywordDismissed(prWords.keywords.joinToString(","))
                }
            }
            viewHolder.itemView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }

        override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ChipsBinding>) {
            // Clearing the shared flag lets the next attach of any PR-word view report again.
            prWordsLoading = false
            viewHolder.itemView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            viewHolder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            super.onViewDetachedFromWindow(viewHolder)
        }
        // endregion
    }
    // endregion
}
