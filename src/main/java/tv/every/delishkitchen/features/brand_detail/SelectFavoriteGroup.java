/*
 * Snackbar action that gives the stored callback a Pair of the activity and the favourite group,
 * created with TuplesKt.to. Each invocation builds a new pair from the same two values.
 */
package tv.every.delishkitchen.features.brand_detail;

import android.app.Activity;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

final class SelectFavoriteGroup extends Lambda implements Function0 {
    final Function1 action;
    final Activity activity;
    final FavoriteGroupDto favoriteGroup;

    SelectFavoriteGroup(Function1 function1, Activity activity, FavoriteGroupDto favoriteGroupDto) {
        super(0);
        this.action = function1;
        this.activity = activity;
        this.favoriteGroup = favoriteGroupDto;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        this.action.invoke(TuplesKt.to(this.activity, this.favoriteGroup));
    }
}
