/*
 * Bound one-argument function reference that forwards an advertiser click to showAdvertiserDetail
 * on the RecipeTabletFragment given as receiver. The adapter invokes it with the clicked row's
 * AdvertiserDto.
 */
package app.recipe.detail3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

final class AdvertiserClickReference extends FunctionReferenceImpl implements Function1 {
    AdvertiserClickReference(Object receiver) {
        super(1, receiver, RecipeTabletFragment.class, "clickAdvertiser", "clickAdvertiser(Ltv/every/delishkitchen/core/model/recipe/AdvertiserDto;)V", 0);
    }

    public final void clickAdvertiser(AdvertiserDto advertiserDto) {
        Intrinsics.checkNotNullParameter(advertiserDto, "p0");
        ((RecipeTabletFragment) this.receiver).showAdvertiserDetail(advertiserDto);
    }

    @Override
    public Object invoke(Object advertiserDto) {
        // The argument is cast unchecked: a value that is not an AdvertiserDto throws
        // ClassCastException, and null fails the not-null check in clickAdvertiser.
        clickAdvertiser((AdvertiserDto) advertiserDto);
        return Unit.INSTANCE;
    }
}
