/*
 * Callback given to the ad-block dialog's observeResults. For each AlertResult it reports the
 * result code to the fragment's logger through trackTappedAdBlockPopup. The logger must already be
 * injected, or getLogger throws.
 */
package app.search;

import kotlin.Unit;

import app.recipe2.AlertResult;

final class TappedStatusHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final TopSearchKeywordFragment fragment;

    TappedStatusHandler(TopSearchKeywordFragment topSearchKeywordFragment) {
        super(1);
        this.fragment = topSearchKeywordFragment;
    }

    public final void onTapped(AlertResult alertResult) {
        this.fragment.getLogger().trackTappedAdBlockPopup(alertResult.getCode());
    }

    @Override
    public Object invoke(Object alertResult) {
        onTapped((AlertResult) alertResult);
        return Unit.INSTANCE;
    }
}
