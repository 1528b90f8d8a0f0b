/*
 * Bound function reference that forwards a banner click to openBanner on the receiving
 * RecipeTabletFragment. The adapter's item click listener calls it with a BannerItem's BannerDto.
 */
package app.recipe.detail3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.recipe.BannerDto;

final class BannerClickReference extends FunctionReferenceImpl implements Function1 {
    BannerClickReference(Object receiver) {
        super(1, receiver, RecipeTabletFragment.class, "clickBanner", "clickBanner(Ltv/every/delishkitchen/core/model/recipe/BannerDto;)V", 0);
    }

    public final void clickBanner(BannerDto bannerDto) {
        Intrinsics.checkNotNullParameter(bannerDto, "p0");
        ((RecipeTabletFragment) this.receiver).openBanner(bannerDto);
    }

    @Override
    public Object invoke(Object bannerDto) {
        // Unit is returned because Function1 must yield an object; the cast throws on a
        // non-BannerDto argument.
        clickBanner((BannerDto) bannerDto);
        return Unit.INSTANCE;
    }
}
