/*
 * Shows each emitted error message as a short snackbar on the given view, and serves as the
 * fragment's error observer.
 */
package app.file;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import util.once.SingleUseHolder;

final class SnackbarObserver extends Lambda implements Function1 {
    final View view;

    SnackbarObserver(View view) {
        super(1);
        this.view = view;
    }

    public final void showError(SingleUseHolder<String> message) {
        if (message == null) {
            return;
        }

        // Only a non-null result from takeOnce is shown; a null holder or a null message does
        // nothing.
        String msg = message.takeOnce();
        if (msg == null) {
            return;
        }
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public Object invoke(Object p1) {
        showError((SingleUseHolder)p1);
        return Unit.INSTANCE;
    }
}
