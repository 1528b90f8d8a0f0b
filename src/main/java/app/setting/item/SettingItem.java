/*
 * Groupie settings row with a title, an optional recommend badge and an optional sub text; tapping
 * it calls the SettingListener with the title. A CommonPrefs instance, fetched lazily from Koin,
 * records whether the long-term plan badge has been shown. The row whose title matches the
 * setting_premium_status string hides its badge after the first tap and keeps it hidden on later
 * binds. Other rows show the badge whenever recommendText is non-empty. bind forwards to bindItem,
 * which sets the text, color, enabled state and click handler.
 */
package app.setting.item;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.SettingItemBinding;
import app.history2.CommonPrefs;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.setting.SettingListener;

public final class SettingItem extends com.xwray.groupie.viewbinding.BindableItem implements org.koin.core.component.KoinComponent {
    private final boolean enabled;

    private final SettingListener listener;
    private final String recommendText;
    private String subText;
    private final String titleText;
    /**
     * The Koin lookup runs on the first getPremiumViewModel call, not in the constructor.
     */
    private final Lazy viewModel;

    /**
     * A null string or listener throws from checkNotNullParameter. An empty subText or
     * recommendText means that view is hidden.
     */
    public SettingItem(String titleText, String recommendText, String subText, boolean enabled, SettingListener listener) {
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(recommendText, "recommendText");
        Intrinsics.checkNotNullParameter(subText, "subText");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.titleText = titleText;
        this.recommendText = recommendText;
        this.subText = subText;
        this.enabled = enabled;
        this.listener = listener;
        // Resolved lazily from the Koin root scope.
        this.viewModel = LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return SettingItem.this.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null);
            }
        });
    }

    // Applies the default argument for every parameter whose bit is set in mask.
    public SettingItem(String titleText, String recommendText, String subText, boolean enabled, SettingListener listener, int mask, DefaultConstructorMarker marker) {
        // titleText and listener have no default, so bits 1 and 16 are ignored; for example, mask
        // 12 gives an empty sub text and an enabled row.
        this(titleText, (mask & 2) != 0 ? "" : recommendText, (mask & 4) != 0 ? "" : subText, (mask & 8) != 0 ? true : enabled, listener);
    }

    private final CommonPrefs getPremiumViewModel() {
        return (CommonPrefs) this.viewModel.getValue();
    }

    private static final void handleRecommendClick(SettingItem settingItem, Context context, SettingItemBinding settingItemBinding, View view) {
        Intrinsics.checkNotNullParameter(settingItem, "this$0");
        Intrinsics.checkNotNullParameter(settingItemBinding, "$this_apply");
        // Reports the tap with the row title, then tries to hide the badge.
        settingItem.listener.onSettingClick(context, settingItem.titleText);
        settingItem.dismissRecommend(settingItemBinding);
    }

    private final void dismissRecommend(SettingItemBinding viewBinding) {
        View settingItemRecommend = viewBinding.settingItemRecommend;
        Intrinsics.checkNotNullExpressionValue(settingItemRecommend, "settingItemRecommend");
        // Skips the work when the badge is already gone, so the pref is written at most once per
        // bound view.
        if (settingItemRecommend.getVisibility() != View.GONE) {
            String strString = viewBinding.getRoot().getContext().getString(R.string.setting_premium_status);
            // Only the premium status row hides its badge and stores the shown flag; badges on
            // other rows stay visible after a tap.
            if (Intrinsics.areEqual(this.titleText, strString)) {
                settingItemRecommend.setVisibility(View.GONE);
                getPremiumViewModel().setLongTermPlanRecommendShown(true);
            }
        }
    }

    private final boolean shouldShowRecommend(SettingItemBinding viewBinding) {
        String strString = viewBinding.getRoot().getContext().getString(R.string.setting_premium_status);
        // True for every row except the premium status row. That row returns true only until the
        // pref flag is set, so after its first tap it returns false.
        return !Intrinsics.areEqual(this.titleText, strString) || !getPremiumViewModel().isLongTermPlanRecommendShown();
    }

    public void bindItem(final SettingItemBinding viewBinding, int viewBindingAdapterPosition) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        final Context context = viewBinding.getRoot().getContext();
        viewBinding.settingItemName.setText(this.titleText);
        viewBinding.getRoot().setEnabled(this.enabled);
        // Disabled rows use the secondary text color and also get setEnabled(false) on the root.
        viewBinding.settingItemName.setTextColor(ContextCompat.getColor(context, this.enabled ? R.color.text_primary : R.color.text_secondary));
        // Only enabled rows get a click listener.
        if (this.enabled) {
            viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SettingItem.handleRecommendClick(SettingItem.this, context, viewBinding, view);
                }
            });
        }
        // When the badge is suppressed, it is hidden. Its text is refreshed below.
        if (shouldShowRecommend(viewBinding)) {
            View settingItemRecommend = viewBinding.settingItemRecommend;
            Intrinsics.checkNotNullExpressionValue(settingItemRecommend, "settingItemRecommend");
            // An empty recommendText hides the badge even when the badge is allowed.
            settingItemRecommend.setVisibility(this.recommendText.length() == 0 ? View.GONE : View.VISIBLE);
        } else {
            viewBinding.settingItemRecommend.setVisibility(View.GONE);
        }
        viewBinding.settingItemRecommend.setText(this.recommendText);
        View settingItemSub = viewBinding.settingItemSub;
        Intrinsics.checkNotNullExpressionValue(settingItemSub, "settingItemSub");
        // The sub text view is shown only when subText is non-empty.
        settingItemSub.setVisibility(this.subText.length() == 0 ? View.GONE : View.VISIBLE);
        viewBinding.settingItemSub.setText(this.subText);
    }

    @Override
    protected SettingItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SettingItemBinding settingItemBindingBind = SettingItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(settingItemBindingBind, "bind(view)");
        return settingItemBindingBind;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_setting_item;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int adapterPosition) {
        bindItem((SettingItemBinding) viewBinding, adapterPosition);
    }
}
