/*
 * A no-argument action that opens the favorite group sheet on a stored fragment manager and
 * forwards the chosen group to the given action. BrandActionHandler attaches it to the
 * login-required snackbar. FavoriteGroupNullCheckCallback filters out a null sheet result before
 * the action runs.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import androidx.fragment.app.FragmentManager;

import app.favoritegroup.FavoriteGroupSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FavoriteGroupDialogAction extends Lambda implements Function0 {
    final FragmentManager manager;
    final Function1 action;

    FavoriteGroupDialogAction(FragmentManager fragmentManager, Function1 function1) {
        super(0);
        this.manager = fragmentManager;
        this.action = function1;
    }

    @Override

    public Object invoke() {
        showFavoriteGroupSheet();
        return Unit.INSTANCE;
    }

    public final void showFavoriteGroupSheet() {
        FavoriteGroupSheet.Companion companion = FavoriteGroupSheet.Companion;
        FavoriteGroupSheet favoriteGroupSheet = companion.newInstance();
        favoriteGroupSheet.show(this.manager, companion.getTag(),
                new FavoriteGroupNullCheckCallback(this.action));
    }
}
