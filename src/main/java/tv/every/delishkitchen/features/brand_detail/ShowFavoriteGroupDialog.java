/*
 * Snackbar action that opens the favourite-group dialog on the given fragment manager, under the
 * dialog's own tag. The picked group reaches the callback only when it is non-null, through
 * FavoriteGroupCallback.
 */
package tv.every.delishkitchen.features.brand_detail;

import favorite.FavoriteGroupDialogFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowFavoriteGroupDialog extends Lambda
        implements Function0 {
    final
    FragmentManager manager;
    final Function1 callback;

    ShowFavoriteGroupDialog(
            FragmentManager fragmentManager, Function1 function1) {
        super(0);
        this.manager = fragmentManager;
        this.callback = function1;
    }

    @Override
    public Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        FavoriteGroupDialogFragment.Companion companion = FavoriteGroupDialogFragment.Companion;
        // Passing the dialog's tag lets the fragment manager identify this dialog when it shows
        // it.
        companion.controller().show(manager, companion.tag(),
                new FavoriteGroupCallback(callback));
    }
}
