/*
 * A Groupie item that shows the menu banner, with a title and subtitle chosen by a premium flag
 * fixed at construction. Binding reads both strings from the root view's context and sets a click
 * listener on the content layout. A tap first sends an analytics event carrying the same flag,
 * through an AnalyticsTracker fetched lazily from Koin's root scope. It then calls the listener's
 * onBannerActionClicked.
 */
package app.tabs;

import android.content.Context;
import android.view.View;

import app.binding3.IngredientDetailBinding;
import app.logging.AnalyticsTracker;
import app.res.ErrorMessage;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumBannerItem extends com.xwray.groupie.viewbinding.BindableItem implements org.koin.core.component.KoinComponent {

    private final boolean isPremium;
    private final CustomMealMenuListener listener;
    /**
     * Lazy, so Koin is only queried on the first tap, not when the item is created or bound.
     */
    private final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(),

            new kotlin.jvm.functions.Function0<AnalyticsTracker>() {
                @Override
                public AnalyticsTracker invoke() {
                    return (AnalyticsTracker) PremiumBannerItem.this.getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
                }
            });

    public PremiumBannerItem(boolean isPremium, CustomMealMenuListener customMealMenuListener) {
        Intrinsics.checkNotNullParameter(customMealMenuListener, "listener");
        this.isPremium = isPremium;
        this.listener = customMealMenuListener;
    }

    /**
     * The click lambda delegates here; tracking runs before the listener callback, so the event is
     * sent first.
     */
    private static final void onBannerClicked(PremiumBannerItem premiumBannerItem, View view) {
        Intrinsics.checkNotNullParameter(premiumBannerItem, "this$0");

        premiumBannerItem.getBannerViewModel().trackTappedCustomMealMenuBanner(premiumBannerItem.isPremium);
        premiumBannerItem.listener.onBannerActionClicked();
    }

    private final AnalyticsTracker getBannerViewModel() {
        return (AnalyticsTracker) this.viewModel.getValue();
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindBanner((IngredientDetailBinding) binding, position);
    }

    public void bindBanner(IngredientDetailBinding ingredientDetailBinding, int position) {
        Intrinsics.checkNotNullParameter(ingredientDetailBinding, "viewBinding");

        Context context = ingredientDetailBinding.getRoot().getContext();
        // With no context, the method returns before setting text or the click listener, so a
        // recycled view keeps whatever an earlier bind put there.
        if (context == null) {
            return;
        }

        String subtitle;
        // The flag picks matching pairs: true gives bannerSubtitlePremium with
        // menuBannerTitlePremium, and false gives both default strings.
        if (this.isPremium) {
            subtitle = context.getString(ErrorMessage.bannerSubtitlePremium);
            Intrinsics.checkNotNullExpressionValue(subtitle, "context.getString(R.stri\u2026_banner_subtitle_premium)");
        } else {
            subtitle = context.getString(ErrorMessage.bannerSubtitleDefault);
            Intrinsics.checkNotNullExpressionValue(subtitle, "context.getString(R.stri\u2026_banner_subtitle_default)");
        }

        String title;
        if (this.isPremium) {
            title = context.getString(ErrorMessage.menuBannerTitlePremium);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026enu_banner_title_premium)");
        } else {
            title = context.getString(ErrorMessage.menuBannerTitleDefault);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026enu_banner_title_default)");
        }

        ingredientDetailBinding.titleText.setText(title);
        ingredientDetailBinding.subtitleText.setText(subtitle);
        // The listener is set on every bind, so a recycled view always calls back into the item
        // currently bound to it.
        ingredientDetailBinding.contentLayout.setOnClickListener(premiumBanner -> PremiumBannerItem.onBannerClicked(this, premiumBanner));
    }

    @Override
    protected IngredientDetailBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        IngredientDetailBinding bind = IngredientDetailBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public int getLayout() {
        // Layout inflated for this item; its root is wrapped by IngredientDetailBinding in
        // initializeViewBinding.
        return LayoutIds.resIdLowerH1;
    }

}
