/*
 * Shows one dot per adapter item of a RecyclerView and keeps the dot whose index matches the
 * position from layoutManager.q2() highlighted. setRecyclerView must run first: it stores the
 * layout manager, rebuilds the dots and registers a scroll listener that repeats the highlight on
 * every scroll.
 */
package tv.every.delishkitchen.features.menu.ui.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.HorizontalIndicatorDotsViewBinding
import databinding.IndicatorDotItemBinding
import resources.Drawables
import resources.Layouts

class HorizontalIndicatorDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = HorizontalIndicatorDotsViewBinding.bind(LayoutInflater.from(context).inflate(Layouts.view_horizontal_indicator_dots, this))
    /**
     * Set only in setRecyclerView, so highlighting before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private val dotViews = mutableListOf<View>()
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun highlightCurrentDot() {
        // 現在位置のドットだけを強調表示する
        val currentVisible = layoutManager.q2()
        // With 5 dots and a position of 2, the third dot gets the selected drawable and the other
        // four the unselected one; a position matching no index leaves every dot unselected.
        dotViews.forEachIndexed { index, view ->
            view.setBackgroundResource(
                if (index == currentVisible) Drawables.indicator_dot_selected else Drawables.indicator_dot_unselected
            )
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        // The cast throws if the layout manager is null or not a LinearLayoutManager.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Clearing both the container and the list keeps dot indices aligned with item positions
        // when this is called again.
        binding.dotsContainer.removeAllViews()
        dotViews.clear()

        // With no adapter, no dots are built and no listener is added or replaced.
        recyclerView.adapter?.run {
            val count = this.itemCount
            // The item count is read once, so dots follow later data changes only after another
            // call.
            for (i in 0 until count) {
                val vh = IndicatorDotItemBinding.bind(LayoutInflater.from(context).inflate(Layouts.item_indicator_dot, null))
                val view = vh.dotView
                dotViews.add(view)
                binding.dotsContainer.addView(vh.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
            highlightCurrentDot()

            // スクロールリスナーの重複登録を防ぐ
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    highlightCurrentDot()
                }
            }
            recyclerView.addOnScrollListener(scrollListener!!)
        }
    }
}
