/*
 * Updates the follow button's look from each follow action the view model emits. FOLLOW marks the
 * button as followed, and any other action marks it as not followed. BrandDetailActivity sets the
 * initial look from the DTO; this observer keeps it current afterwards.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import com.google.android.material.button.MaterialButton;

import advertiser.AdvertiserViewModel2;

import databinding.ActivityBrandDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.ViewUtils;

public final class FollowStateObserver extends Lambda implements Function1 {
    final ActivityBrandDetailBinding binding;

    FollowStateObserver(ActivityBrandDetailBinding activityBrandDetailBinding) {
        super(1);
        this.binding = activityBrandDetailBinding;
    }

    public final void invoke(AdvertiserViewModel2.FollowAction followAction) {
        Intrinsics.checkNotNullParameter(followAction, "it");
        MaterialButton materialButton = this.binding.follow;
        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.follow");
        // Enum constants are singletons, so == is enough; every non-FOLLOW value, whatever it is,
        // resets the button to not followed.
        ViewUtils.setFollowState(materialButton, AdvertiserViewModel2.FollowAction.FOLLOW == followAction);
    }

    @Override

    public Object invoke(Object p1) {
        AdvertiserViewModel2.FollowAction followAction = (AdvertiserViewModel2.FollowAction) p1;
        invoke(followAction);
        return Unit.INSTANCE;
    }
}
