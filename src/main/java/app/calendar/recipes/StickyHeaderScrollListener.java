/*
 * Keeps a floating date header in sync with a scrolled list of date and recipe rows. On each
 * scroll it walks the visible positions top to bottom looking for date holders. A header within
 * its own height below the top pushes the floating text up and shows the date of the section
 * before it, found with CalendarAdapter.findCalendarBefore; a header at or above the top is hidden
 * and its date is shown in the floating text. It relies on DateViewHolder.getCalendar returning
 * the date bound to that row.
 */
package app.calendar.recipes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DateUtils;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final View stickyHeader;
    private final TextView stickyHeaderText;
    private final RecyclerView.Adapter adapter;

    public StickyHeaderScrollListener(LinearLayoutManager linearLayoutManager, View stickyHeader, TextView stickyHeaderText, RecyclerView.Adapter adapter) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "linearLayoutManager");
        Intrinsics.checkNotNullParameter(stickyHeader, "stickyHeader");
        Intrinsics.checkNotNullParameter(stickyHeaderText, "stickyHeaderText");
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        this.layoutManager = linearLayoutManager;
        this.stickyHeader = stickyHeader;
        this.stickyHeaderText = stickyHeaderText;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // The floating header is made visible on every scroll before any checks.
        this.stickyHeader.setVisibility(View.VISIBLE);
        int firstPosition = this.layoutManager.findFirstVisibleItemPosition();
        int lastPosition = this.layoutManager.findLastVisibleItemPosition();
        // For an empty list both positions are -1, so one pass finds no view and the loop ends.
        if (firstPosition <= lastPosition) {
            do {
                View view = this.layoutManager.findViewByPosition(firstPosition);
                if (view != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    DateViewHolder dateHolder;
                    if (holder instanceof DateViewHolder) {
                        dateHolder = (DateViewHolder)holder;
                    } else {
                        dateHolder = null;
                    }

                    if (dateHolder != null) {
                        Intrinsics.checkNotNullExpressionValue(holder, "vh");
                        Calendar headerCalendar = ((DateViewHolder)holder).getCalendar();
                        // A header row that was never bound stops processing for this scroll
                        // event.
                        if (headerCalendar == null) {
                            return;
                        }

                        int height = view.getHeight();
                        int top = view.getTop();
                        int pushing = 1;
                        // Pushing means 1 <= top <= height. Example: height 100 and top 40 pushes;
                        // top 0 or top 150 does not.
                        if (1 > top || top > height) {
                            pushing = 0;
                        }

                        int currentHeight = view.getHeight();
                        int currentTop = view.getTop();
                        Calendar found;
                        if (pushing != 0) {
                            // Moves the text up by the part of the floating header the incoming
                            // row overlaps: height 100 and top 40 give -60.
                            this.stickyHeaderText.setTranslationY(-((float)(currentHeight - currentTop)));
                            view.setVisibility(View.VISIBLE);
                            RecyclerView.Adapter currentAdapter = this.adapter;
                            if (currentAdapter instanceof CalendarAdapter) {
                                // firstPosition is the current loop position here, so this finds
                                // the header of the section above the incoming one.
                                found = ((CalendarAdapter)currentAdapter).findCalendarBefore(firstPosition);
                            } else {
                                found = null;
                            }

                            Calendar previousCalendar = found;
                            // With no earlier header the text keeps its current date.
                            if (previousCalendar == null) {
                                return;
                            }

                            this.stickyHeaderText.setText(DateUtils.instance.formatCalendar(previousCalendar, "M/d(E)"));
                            return;
                        }

                        // Not pushing: the text returns to its resting position and the row is
                        // shown again.
                        this.stickyHeaderText.setTranslationY(0.0F);
                        view.setVisibility(View.VISIBLE);
                        // A header at or past the top is hidden so only the floating copy shows
                        // its date; a header further down changes nothing and the walk continues.
                        if (currentTop <= 0) {
                            view.setVisibility(View.INVISIBLE);
                            this.stickyHeaderText.setText(DateUtils.instance.formatCalendar(headerCalendar, "M/d(E)"));
                        }
                    }
                }

                // Stopping at lastPosition keeps the walk within the visible rows.
                if (firstPosition == lastPosition) {
                    break;
                }

                ++firstPosition;
            } while(true);
        }
    }
}
