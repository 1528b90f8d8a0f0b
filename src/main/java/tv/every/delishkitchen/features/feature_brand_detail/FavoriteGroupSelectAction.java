/*
 * A no-argument action that calls the stored action with a pair of the activity and the chosen
 * favorite group. BrandActionHandler uses it as the action of the group-selected snackbar, so the
 * call is deferred until the action is invoked.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import android.app.Activity;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public final class FavoriteGroupSelectAction extends Lambda implements Function0 {
    final Function1 action;
    final Activity activity;
    final FavoriteGroupDto group;

    FavoriteGroupSelectAction(Function1 function1, Activity activity, FavoriteGroupDto favoriteGroupDto) {
        super(0);
        this.action = function1;
        this.activity = activity;
        this.group = favoriteGroupDto;
    }

    @Override

    public Object invoke() {
        selectGroup();
        return Unit.INSTANCE;
    }

    public final void selectGroup() {
        this.action.invoke(TuplesKt.to(this.activity, this.group));
    }
}
