package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.RecipeItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps at most one inline video playing, picked from the holders currently laid out.
 */
public final class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    /**
     * The last holder started. It is replaced when another holder is chosen and cleared when it is stopped.
     */
    private RecipeItemViewHolder playingHolder;

    public AutoPlayScrollListener(LinearLayoutManager linearLayoutManager) {
        super();
        layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        RecipeItemViewHolder recipeItemViewHolder = null;

        // Starts the first holder whose player is visible and stops all others.
        for (int k = firstPosition - 1; k <= lastPosition; k++) {
            // Covers indices firstPosition through lastPosition+1. An index with no attached view
            // gives null and is skipped.
            View view = layoutManager.findViewByPosition(k + 1);
            RecyclerView.ViewHolder vh = view == null ? null : recyclerView.getChildViewHolder(view);
            // Only the first holder with a visible player is kept. Every later one is stopped,
            // even if visible.
            if (vh instanceof RecipeItemViewHolder && ((RecipeItemViewHolder) vh).isPlayerVisible() && recipeItemViewHolder == null) {
                recipeItemViewHolder = (RecipeItemViewHolder) vh;
            } else if (vh instanceof RecipeItemViewHolder) {
                ((RecipeItemViewHolder) vh).stopInlineVideo();
                if (vh == playingHolder) {
                    playingHolder = null;
                }
            }
        }

        // This avoids restarting a video that is already playing on every scroll tick.
        if (recipeItemViewHolder != null && !Intrinsics.areEqual(recipeItemViewHolder, playingHolder)) {
            recipeItemViewHolder.startInlineVideo();
            playingHolder = recipeItemViewHolder;
        }
    }
}
