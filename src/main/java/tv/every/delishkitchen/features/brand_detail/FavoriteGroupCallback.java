/*
 * Wraps a callback so that it runs only when a favourite group was actually chosen. A null result,
 * for example when the dialog returns no group, is dropped.
 */
package tv.every.delishkitchen.features.brand_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

final class FavoriteGroupCallback extends Lambda implements Function1 {
    final Function1 action;

    FavoriteGroupCallback(Function1 function1) {
        super(1);
        this.action = function1;
    }

    @Override
    public Object invoke(Object obj) {
        onGroupSelected((FavoriteGroupDto) obj);
        return Unit.INSTANCE;
    }

    public final void onGroupSelected(FavoriteGroupDto favoriteGroup) {
        if (favoriteGroup != null) {
            this.action.invoke(favoriteGroup);
        }
    }
}
