/*
 * Binds a list item that hosts a TabLayout linked to a ViewPager of advice pages, and tells the
 * listener which tab is chosen and whether the item is fully on screen. bind wires the tabs and
 * builds the pager adapter from the activity's fragment manager with the filter, compact and
 * overlay flags. It then selects the initial tab. Attaching and detaching add and remove a
 * view-tree scroll listener that checks visibility on every scroll. NutrientSummary groups the
 * seven nutrient metrics of one balance, and NutrientSummaryQuad holds up to four of them.
 */
package advice

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import app.adapter.BaseBindingItem
import app.adapter.BindingViewHolder
import app.binding6.TabPagerBinding
import app.model.MealTimeFilter
import app.resources.IdResources
import app.ui.page.SegmentMetrics
import ui.ViewUtils
import com.google.android.material.tabs.TabLayout

class HealthcareTabAdapter(
        private val selectedTab: Int,
        private val hasFilter: Boolean,
        private val isCompact: Boolean,
        private val isOverlay: Boolean,
        private val listener: AdviceListener,
): BaseBindingItem<TabPagerBinding>() {


    override fun getLayoutRes(): Int = IdResources.tab_pager

    override fun createBinding(view: View): TabPagerBinding = TabPagerBinding.bind(view)


    override fun bind(viewBinding: TabPagerBinding, position: Int) {
        // Listeners are cleared before one is added, so rebinding the same view does not stack
        // duplicate callbacks.
        viewBinding.tabLayout.clearOnTabSelectedListeners()
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        viewBinding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Only a new selection is forwarded, with its zero-based tab position; reselecting the
            // current tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    listener.onAdviceSelected(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        val adapter = AdvicePagerAdapter(
                (viewBinding.viewPager.context as AppCompatActivity).supportFragmentManager,
                hasFilter,
                isCompact,
                isOverlay,
        )
        viewBinding.viewPager.adapter = adapter
        // The limit equals the number of meal-time filters, so every page stays alive instead of
        // being destroyed when off screen.
        viewBinding.viewPager.offscreenPageLimit = MealTimeFilter.values().size
        // Selecting after the adapter is set makes sure the tabs exist; an out-of-range index
        // yields null and is skipped.
        viewBinding.tabLayout.getTabAt(selectedTab)?.select()
    }

    /**
     * Holds the listener added on the latest attach, so detach removes that same instance.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onViewAttachedToWindow(viewHolder: BindingViewHolder<TabPagerBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        // Reports whether the item is fully on screen each time the view tree scrolls
        scrollListener = ViewTreeObserver.OnScrollChangedListener { onViewportChanged(viewHolder, this) }
        viewHolder.root.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onViewDetachedFromWindow(viewHolder: BindingViewHolder<TabPagerBinding>) {
        viewHolder.root.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onViewDetachedFromWindow(viewHolder)
    }

    private fun onViewportChanged(viewHolder: BindingViewHolder<TabPagerBinding>, item: HealthcareTabAdapter) {
        if (ViewUtils.isFullyVisible(viewHolder.root)) {
            item.listener.onItemShown(item.layout)
        } else {
            item.listener.onItemHidden(item.layout)
        }
    }

    class NutrientSummary(
            val calorieData: SegmentMetrics,
            val carbohydrateData: SegmentMetrics,
            val lipidData: SegmentMetrics,
            val proteinData: SegmentMetrics,
            val saltData: SegmentMetrics,
            val dietaryFiberData: SegmentMetrics,
            val saccharideData: SegmentMetrics,
    )

    class NutrientSummaryQuad(
            val first: NutrientSummary?,
            val second: NutrientSummary?,
            val third: NutrientSummary?,
            val fourth: NutrientSummary?,
    )

}
