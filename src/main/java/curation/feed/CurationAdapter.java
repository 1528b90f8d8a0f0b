/*
 * RecyclerView list adapter for the curation feed's mixed Feedable list of recipe cards, a
 * below-title block and curation entries. getItemViewType maps each item's class to a
 * CurationViewType ordinal, onCreateViewHolder turns that ordinal back into the matching holder
 * factory, and onBindViewHolder binds holders to their item and the shared CurationListener.
 * Submitted lists are diffed through CurationDiffCallback.
 */
package curation.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.curation.CurationDto;

public final class CurationAdapter extends ListAdapter {

    private final Context context;

    private final CurationListener listener;

    public CurationAdapter(@NotNull Context context, @NotNull CurationListener listener) {
        // ListAdapter uses this callback to work out which rows moved, changed or stayed between
        // submitted lists.
        super(CurationDiffCallback.INSTANCE);
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecipeDetailViewHolder) {
            Object item = getItem(position);
            if (item instanceof RecipeDetailItem) {
                RecipeDetailItem data = (RecipeDetailItem) item;
                ((RecipeDetailViewHolder) holder).bind(data, this.listener, position);
            }
            // If the item at this position is not a RecipeDetailItem, nothing is bound.
            return;
        }

        // Below-title holders match neither check and get no per-item binding.
        if (holder instanceof CurationListViewHolder) {
            Object item = getItem(position);
            if (item instanceof CurationDto) {
                CurationDto data = (CurationDto) item;
                ((CurationListViewHolder) holder).bind(data, this.listener);
            }
            return;
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // viewType is an ordinal from getItemViewType; for example, 1 selects
        // CURATION_BELOW_TITLE.
        if (viewType == CurationViewType.CURATION_DETAIL.ordinal()) {
            viewHolder = RecipeDetailViewHolder.factory.create(parent);

        } else if (viewType == CurationViewType.CURATION_BELOW_TITLE.ordinal()) {
            viewHolder = CurationBelowTitleItem.CurationBelowTitleViewHolder.factory.create(parent);

        } else if (viewType == CurationViewType.CURATION_LIST.ordinal()) {
            viewHolder = CurationListViewHolder.factory.create(parent);

        } else {
            // Any other value means the two methods disagree on view types, so this fails fast
            // with AssertionError.
            throw new AssertionError();
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        Feedable feed = (Feedable) getItem(position);

        // Recipe card gives 0, below-title gives 1, curation gives 2, and any other Feedable gives
        // -1.
        int rtn = feed instanceof RecipeDetailItem
                ? CurationViewType.CURATION_DETAIL.ordinal()
                : feed instanceof CurationBelowTitleItem
                        ? CurationViewType.CURATION_BELOW_TITLE.ordinal()
                        : feed instanceof CurationDto
                                ? CurationViewType.CURATION_LIST.ordinal()
                                : -1;

        if (rtn == -1) {
            throw new AssertionError();
        }

        return rtn;
    }

    /**
     * The ordinals of these constants are the view type ints, so their order binds getItemViewType
     * and onCreateViewHolder together.
     */
    public enum CurationViewType {
        CURATION_DETAIL,
        CURATION_BELOW_TITLE,
        CURATION_LIST,
    }
}
