/*
 * Makes RecyclerView.smoothScrollToPosition bring the target item to the top of the list. The
 * layout manager swaps in a LinearSmoothScroller whose vertical snap is SNAP_TO_START.
 */
package tv.every.delishkitchen.features.meal_menus.theme

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithScroller(context: Context) : LinearLayoutManager(context) {

    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        /**
         * SNAP_TO_START aligns the target's top edge with the list's top, whichever way the list
         * scrolls.
         */
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = TopSmoothScroller(recyclerView.context)
        // The target must be set before startSmoothScroll, which runs the scroller toward it.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
