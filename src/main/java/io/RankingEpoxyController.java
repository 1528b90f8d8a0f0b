/*
 * Groupie adapter with one section holding a single RankingListItem. setRankingItems hands each
 * paged list to that item, and the section hides itself when empty.
 */
package io;

import androidx.paging.PagedList;
import kotlin.jvm.internal.Intrinsics;
import app.ui.margin.RankingListItem;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class RankingEpoxyController extends GroupAdapter {
    private final RankingListItem rankingModel;

    public RankingEpoxyController() {
        this.rankingModel = new RankingListItem();
        Section section = new Section();
        section.setHideWhenEmpty(true);
        section.add(rankingModel);
        add(section);
    }

    public final void setRankingItems(PagedList<?> rankingItems) {
        Intrinsics.checkNotNullParameter(rankingItems, "rankingItems");
        rankingModel.update(rankingItems);
    }
}
