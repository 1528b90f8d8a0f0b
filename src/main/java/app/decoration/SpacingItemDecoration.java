/*
 * RecyclerView decoration that gives each item the same left and right inset plus top and bottom
 * gaps, all read from dimension resources as pixel offsets. getItemOffsets starts from the default
 * vertical and horizontal spacing and overrides one value according to the item's view type from
 * the layout manager. It then replaces the top of the first item or the bottom of the last with
 * the list edge spacing.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import commonres.LayoutIds;
import app.resources.SpacingDimens;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;

    public SpacingItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(
        Rect outRect,
        View view,
        RecyclerView parent,
        RecyclerView.State state
    ) {
        int top =
                context.getResources()
                        .getDimensionPixelOffset(SpacingDimens.itemVerticalSpacing);
        int bottom =
                context.getResources()
                        .getDimensionPixelOffset(SpacingDimens.itemVerticalSpacing);
        int start =
                context.getResources()
                        .getDimensionPixelOffset(SpacingDimens.itemHorizontalSpacing);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // viewType stays null when the RecyclerView has no layout manager; every type check below
        // then fails and the defaults remain.
        Integer viewType = null;
        if (layoutManager != null) {
            viewType = layoutManager.getItemViewType(view);
        }
        // The nested checks pick one override per view type: fullWidthLayout removes the
        // horizontal inset, alternateMarginLayout uses the alternate horizontal spacing,
        // bottomSpacedLayout uses section spacing below, and topSpacedLayout uses it above.
        if (viewType == null
                || viewType.intValue() != LayoutIds.fullWidthLayout) {
            if (viewType == null
                    || viewType.intValue() != LayoutIds.alternateMarginLayout) {
                if (viewType == null
                        || viewType.intValue() != LayoutIds.bottomSpacedLayout) {
                    if (viewType != null
                            && viewType.intValue()
                                    == LayoutIds.topSpacedLayout) {
                        top =
                                context
                                        .getResources()
                                        .getDimensionPixelOffset(
                                            SpacingDimens
                                                .sectionSpacing
                                        );
                    }
                } else {
                    bottom =
                            context
                                    .getResources()
                                    .getDimensionPixelOffset(SpacingDimens.sectionSpacing);
                }
            } else {
                start =
                        context
                                .getResources()
                                .getDimensionPixelOffset(SpacingDimens.alternateHorizontalSpacing);
            }
        } else {
            start = 0;
        }
        // The first and last items of the list get the edge spacing.
        int position = parent.getChildAdapterPosition(view);
        // Edge spacing overrides any view-type value on that side; with a single item, position 0
        // is also the last index, but only its top gets edge spacing because of the else.
        if (position == 0) {
            top =
                    context.getResources()
                            .getDimensionPixelOffset(SpacingDimens.listEdgeSpacing);
        } else if (position == state.getItemCount() - 1) {
            bottom =
                    context.getResources()
                            .getDimensionPixelOffset(SpacingDimens.listEdgeSpacing);
        }
        // start is used for both the left and right sides, so the horizontal inset is symmetric.
        outRect.set(new Rect(start, top, start, bottom));
    }
}
