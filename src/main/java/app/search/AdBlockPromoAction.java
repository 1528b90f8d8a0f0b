/*
 * Zero-argument callback that opens the premium landing page through the fragment's router. The
 * page is tagged with the promo-campaign popup category, the normal screen key and the ad-block
 * banner placement. The fragment hands it to ButtonDialogFragment.observeResults when it shows the
 * ad-block dialog.
 */
package app.search;

import app.menu.BannerPlacement;
import app.menu.PopupCategory;
import app.menu.ScreenKey;
import app.param.PremiumLandingPageParams;

import kotlin.Unit;

final class AdBlockPromoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final TopSearchKeywordFragment fragment;

    AdBlockPromoAction(TopSearchKeywordFragment topSearchKeywordFragment) {
        super(0);
        this.fragment = topSearchKeywordFragment;
    }

    @Override
    public Object invoke() {
        openPromotion();
        return Unit.INSTANCE;
    }

    public final void openPromotion() {
        // requireContext throws if the fragment is not attached. Unlike the carousel path, no
        // recipe is passed here.
        this.fragment.getRouter().openLoginWith(this.fragment.requireContext(), new PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.getValue(), null, null, null, ScreenKey.NORMAL.getKey(), BannerPlacement.AD_BLOCK.getValue(), null, null, null, null, null, null, null, null, null, null, null, 131022, null));
    }
}
