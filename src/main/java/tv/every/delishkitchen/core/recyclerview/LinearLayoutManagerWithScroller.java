/*
 * A linear layout manager whose smooth scrolls run through a StartSnapScroller. Each
 * smoothScrollToPosition call builds a new scroller from the RecyclerView's context, passes the
 * target position to p, and starts it through startSmoothScroll.
 */
package tv.every.delishkitchen.core.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LinearLayoutManagerWithScroller extends LinearLayoutManager {

    public final class StartSnapScroller extends LinearSmoothScroller {

        public StartSnapScroller(Context context) {
            super(context);
        }

        @Override
        protected int B() {
            // A fixed -1 is returned on every call, whatever the scroll direction.
            return -1;
        }
    }

    public LinearLayoutManagerWithScroller(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullExpressionValue(recyclerView.getContext(), "recyclerView.context");
        StartSnapScroller startSnapScroller = new StartSnapScroller(recyclerView.getContext());
        startSnapScroller.p(i);
        startSmoothScroll(startSnapScroller);
    }
}
