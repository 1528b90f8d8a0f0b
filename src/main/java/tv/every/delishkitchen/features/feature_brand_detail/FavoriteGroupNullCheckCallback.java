/*
 * Wraps a group callback so it runs only when the favorite group sheet reports a non-null group; a
 * null result does nothing.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public final class FavoriteGroupNullCheckCallback extends Lambda implements Function1 {
    final Function1 callback;

    FavoriteGroupNullCheckCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final void invoke(FavoriteGroupDto favoriteGroupDto) {
        if (favoriteGroupDto == null) {
            return;
        }
        this.callback.invoke(favoriteGroupDto);
    }

    @Override

    public Object invoke(Object p1) {
        // The cast accepts null, so the check in the typed invoke is what filters it out.
        FavoriteGroupDto favoriteGroupDto = (FavoriteGroupDto) p1;
        invoke(favoriteGroupDto);
        return Unit.INSTANCE;
    }
}
