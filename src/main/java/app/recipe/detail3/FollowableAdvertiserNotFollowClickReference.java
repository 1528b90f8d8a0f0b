/*
 * Bound function reference handed to AdvertiserItem for followable advertisers. Invoking it calls
 * followAdvertiser on the receiving RecipeTabletFragment, which passes the AdvertiserDto on to the
 * view model.
 */
package app.recipe.detail3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

final class FollowableAdvertiserNotFollowClickReference extends FunctionReferenceImpl implements Function1 {
    FollowableAdvertiserNotFollowClickReference(Object receiver) {
        super(1, receiver, RecipeTabletFragment.class, "clickFollowableAdvertiserNotFollow", "clickFollowableAdvertiserNotFollow(Ltv/every/delishkitchen/core/model/recipe/AdvertiserDto;)V", 0);
    }

    public final void clickFollowableAdvertiserNotFollow(AdvertiserDto advertiserDto) {
        Intrinsics.checkNotNullParameter(advertiserDto, "p0");
        ((RecipeTabletFragment) this.receiver).followAdvertiser(advertiserDto);
    }

    @Override
    public Object invoke(Object advertiserDto) {
        // Only AdvertiserItem receives this reference; the adapter's own whole-row click listener
        // never calls it.
        clickFollowableAdvertiserNotFollow((AdvertiserDto) advertiserDto);
        return Unit.INSTANCE;
    }
}
