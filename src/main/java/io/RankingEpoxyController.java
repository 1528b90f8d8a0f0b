package io;

import l2.RankingItems;
import og.Intrinsics;
import app.ui.margin.RankingListItem;
import ud.GroupAdapter;
import ud.Section;

/**
 * Holds one section containing a single ranking item. setRankingItems updates that item in place
 * instead of adding groups.
 */
public final class RankingEpoxyController extends GroupAdapter {
    private final RankingListItem rankingModel;

    public RankingEpoxyController() {
        this.rankingModel = new RankingListItem();
        Section section = new Section();
        section.U(true);
        section.a(rankingModel);
        W(section);
    }

    public final void setRankingItems(RankingItems rankingItems) {
        Intrinsics.i(rankingItems, "rankingItems");
        rankingModel.update(rankingItems);
    }
}
