/*
 * Fills the latest-recipes grid of the premium portal with one RecipeGridItemViewHolder per
 * recipe. It holds the list and the event listener that PortalFeedAdapter passes in. Each bound
 * cell receives its recipe and that listener, so taps go to the listener directly.
 */
package app.portal;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class TopRecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<RecipeDto> data;
    private final TopPremiumEventListener topPremiumEventListener;

    public TopRecipeAdapter(
            List<RecipeDto> data,
            TopPremiumEventListener topPremiumEventListener
    ) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(topPremiumEventListener, "topPremiumEventListener");
        // The list is kept by reference, so getItemCount reads its current size and not a
        // snapshot.
        this.data = data;
        this.topPremiumEventListener = topPremiumEventListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // onCreateViewHolder creates only RecipeGridItemViewHolder, so this check passes for every
        // holder this adapter makes.
        if (!(viewHolder instanceof RecipeGridItemViewHolder)) {
            return;
        }
        ((RecipeGridItemViewHolder) viewHolder).bind(this.data.get(position), topPremiumEventListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // There is one view type, so viewType is ignored.
        return RecipeGridItemViewHolder.CREATOR.create(viewGroup);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
