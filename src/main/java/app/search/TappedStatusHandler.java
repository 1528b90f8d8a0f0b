package app.search;

import kotlin.Unit;

import app.recipe2.AlertResult;

final class TappedStatusHandler extends og.o_2 implements ng.l_2 {
    final TopSearchKeywordFragment fragment;

    TappedStatusHandler(TopSearchKeywordFragment topSearchKeywordFragment) {
        super(1);
        this.fragment = topSearchKeywordFragment;
    }

    public final void onTapped(AlertResult alertResult) {
        // Logs only the result code; a null result would throw here.
        this.fragment.getLogger().trackDialogTap(alertResult.getCode());
    }

    @Override
    public Object invoke(Object obj) {
        onTapped((AlertResult) obj);
        return Unit.INSTANCE;
    }
}
