/*
 * Enables or disables the follow button from the follow-state flag: true disables it and false
 * enables it. Both enabled and clickable are set, so the button neither looks active nor accepts
 * taps while disabled.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import databinding.ActivityBrandDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowButtonEnabledObserver extends Lambda implements Function1 {
    final ActivityBrandDetailBinding binding;

    FollowButtonEnabledObserver(ActivityBrandDetailBinding activityBrandDetailBinding) {
        super(1);
        this.binding = activityBrandDetailBinding;
    }

    public final void invoke(boolean disabled) {
        this.binding.follow.setEnabled(!disabled);
        this.binding.follow.setClickable(!disabled);
    }

    @Override

    public Object invoke(Object p1) {
        Boolean bool = (Boolean) p1;
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }
}
