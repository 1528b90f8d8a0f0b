/*
 * Grid layout manager that, after each vertical scroll comes to rest, smooth-scrolls so one item
 * settles at the top. scrollVerticallyBy records the last scroll direction, onScrollStateChanged
 * reacts to the idle state, and snapToNearestItem chooses between the tracked item and the one
 * after it. Every smooth scroll goes through TopSmoothScroller, which aligns the target with the
 * list start.
 */
package tv.every.delishkitchen.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearLayoutManagerWithSmoothScroller extends GridLayoutManager {
    /**
     * Last delta passed to scrollVerticallyBy: positive means scrolling forward, negative means
     * backward, and 0 means a snap has already been handled.
     */
    private int lastScrollDelta;
    /**
     * Position the snap is measured against; it is set once in the constructor and not changed by
     * this class.
     */
    private int position;
    private RecyclerView recyclerView;

    public final class TopSmoothScroller extends LinearSmoothScroller {
        // -1 aligns the target item with the start of the list.
        @Override
        protected int getVerticalSnapPreference() {
            return -1;
        }

        public TopSmoothScroller(Context context) {
            super(context);
        }
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int spanCount, int position, RecyclerView recyclerView) {
        super(context, spanCount);
        this.position = position;
        this.recyclerView = recyclerView;
    }

    // Settles on the current or the next item, depending on the last scroll direction
    // and how much of the current item is still visible.
    private final void snapToNearestItem() {
        // Does nothing if that item is not currently laid out.
        View view = findViewByPosition(this.position);
        if (view != null) {
            int height = view.getHeight();
            // getY is the item's top offset, and abs turns an item scrolled above the top into the
            // part still showing. Example: height 1000 and y -300 give 700 visible, a forward
            // threshold of 800 and a backward threshold of 200.
            float visibleHeight = ((float) height) - Math.abs(view.getY());
            int forwardThreshold = (height * 80) / 100;
            int backwardThreshold = (height * 20) / 100;
            // Going forward with 700 visible (below 800) moves to the next item; 800 or more stays
            // on the current one.
            if (this.lastScrollDelta > 0) {
                if (visibleHeight < ((float) forwardThreshold)) {
                    RecyclerView target = this.recyclerView;
                    if (target != null) {
                        target.smoothScrollToPosition(this.position + 1);
                    }
                } else {
                    RecyclerView target = this.recyclerView;
                    if (target != null) {
                        target.smoothScrollToPosition(this.position);
                    }
                }
            }
            if (this.lastScrollDelta < 0) {
                // Going backward with 700 visible (above 200) stays on the current item; 200 or
                // less moves to the next one.
                if (visibleHeight > ((float) backwardThreshold)) {
                    RecyclerView target = this.recyclerView;
                    if (target != null) {
                        target.smoothScrollToPosition(this.position);
                    }
                } else {
                    RecyclerView target = this.recyclerView;
                    if (target != null) {
                        target.smoothScrollToPosition(this.position + 1);
                    }
                }
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.lastScrollDelta = delta;
        return super.scrollVerticallyBy(delta, recycler, state);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int targetPosition) {
        // A null view gives the scroller a null context.
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(view == null ? null : view.getContext());
        topSmoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(topSmoothScroller);
    }

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        // 0 is the idle state. The delta is cleared after snapping so a later idle event without a
        // new scroll does not snap again.
        if (newState == 0) {
            snapToNearestItem();
            this.lastScrollDelta = 0;
        }
    }
}
