/*
 * Shows the brand page progress bar while the observed flag is true and hides it when false.
 * BrandActionHandler.onFavoriteChanged writes the same view, so the later of the two updates
 * decides its visibility.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import android.view.View;

import databinding.ActivityBrandDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarObserver extends Lambda implements Function1 {
    final ActivityBrandDetailBinding binding;

    ProgressBarObserver(ActivityBrandDetailBinding activityBrandDetailBinding) {
        super(1);
        this.binding = activityBrandDetailBinding;
    }

    public final void invoke(boolean showProgress) {
        View view = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(view, "binding.progressBar");
        view.setVisibility(!showProgress ? View.GONE : View.VISIBLE);
    }

    @Override

    public Object invoke(Object p1) {
        Boolean bool = (Boolean) p1;
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }
}
