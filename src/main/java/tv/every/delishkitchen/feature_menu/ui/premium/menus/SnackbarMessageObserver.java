package tv.every.delishkitchen.feature_menu.ui.premium.menus;

import android.view.View;

import kotlin.Unit;

import com.google.android.material.snackbar.Snackbar;

import util.once.SingleUseHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Shows the event's message in a Snackbar.
 */
final class SnackbarMessageObserver extends Lambda implements Function1 {
    final View view;

    public final void showMessage(SingleUseHolder holder) {
        if (holder == null) {
            return;
        }
        // Nothing is shown for a null holder or when takeOnce yields no message.
        String message = (String) holder.takeOnce();
        if (message != null) {
            Snackbar.make(this.view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public Object invoke(Object value) {
        showMessage((SingleUseHolder) value);
        return Unit.INSTANCE;
    }

    SnackbarMessageObserver(View view) {
        super(1);
        this.view = view;
    }
}
