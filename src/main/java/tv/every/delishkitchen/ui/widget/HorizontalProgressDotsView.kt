/*
 * Page indicator row. setupWithViewPager registers this view as a page-change listener on the
 * given ViewPager, then inflates one dot per page into containerLayout and keeps each dot view in
 * dots. updateDots colors the dot at the pager's current item with the accent drawable and all
 * others with the primary one. It runs once after setup and again each time scrolling settles to
 * idle.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import kotterknife.bindView
import tv.every.delishkitchen.R

class HorizontalProgressDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val containerLayout: LinearLayout by bindView(R.id.containerLayout)
    private lateinit var viewPager: ViewPager
    private val dots: ArrayList<View> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_horizontal_progress_dots_parent_view, this)
    }

    /**
     * ViewPagerとセットアップします。
     * ページ数分のdotを生成し、ページ変更のlistenerで選択中のdotを更新します。
     *
     * @param viewPager ページ変更を監視する[ViewPager]。
     * @param pageCount [viewPager]のページ数。`null`の場合は[viewPager]のadapterから取得し、取得できなければdotを生成しません。
     */
    fun setupWithViewPager(viewPager: ViewPager, pageCount: Int?) {
        this.viewPager = viewPager
        // Each call adds another listener and removes none, so a second setup on the same pager
        // makes the dots update twice per settled scroll.
        this.viewPager.addOnPageChangeListener(this)

        (pageCount ?: this.viewPager.adapter?.count)?.let { count ->
            with(containerLayout) {
                // Old dots are removed from the row and from dots so a repeated setup rebuilds
                // both from scratch. A count of 0 leaves the row empty.
                removeAllViews()

                dots.clear()
                for (index in 0 until count) {
                    View.inflate(this@HorizontalProgressDotsView.context, R.layout.layout_progress_dot, null)
                        .let {
                            // Only the inner dot_view is kept for coloring, while the whole
                            // inflated item is added to the row.
                            dots.add(it.requireViewById(R.id.dot_view))
                            addView(it, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ))
                        }
                }
                updateDots()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 0 is ViewPager.SCROLL_STATE_IDLE, so the dots change once a swipe has settled, not on
        // every page selection.
        if (state == 0) {
            updateDots()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
    }

    private fun updateDots() {
        // For example, with 3 pages and current item 1, dot 1 gets oval_icon_accent and dots 0 and
        // 2 get oval_icon_primary. A current item at or past the dot count leaves every dot
        // primary.
        val selectedPosition = viewPager.currentItem
        dots.forEachIndexed { index, dot ->
            dot.setBackgroundResource(if (index == selectedPosition) R.drawable.oval_icon_accent else R.drawable.oval_icon_primary)
        }
    }
}
