package app.ui.margin;

import androidx.paging.PagedList;

/**
 * The ranking rows as one group: the items of the paged list it was last given (a paged-list group,
 * as MealMenuTagsViewHolder keeps one). Reading a row near the end asks the list for its next page.
 */
public final class RankingListItem extends MealMenuTagsViewHolder {

    public void update(PagedList<?> rankingItems) {
        submitList(rankingItems);
    }
}
