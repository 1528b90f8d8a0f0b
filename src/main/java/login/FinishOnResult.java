/*
 * Observer callback, adapted to a Kotlin Function1, that closes the captured activity when a
 * single-use result holder yields a result code.
 */
package login;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import util.once.SingleUseHolder;

// Finishes the activity once a result has been delivered.
final class FinishOnResult extends Lambda implements Function1 {

    final FragmentActivity activity;

    FinishOnResult(FragmentActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onResult(SingleUseHolder<Integer> holder) {
        if (holder == null) {
            return;
        }
        // Any non-null code finishes the activity, whatever its value; a null holder or a null
        // code leaves the activity open.
        Integer resultCode = (Integer) holder.takeOnce();
        if (resultCode != null) {
            this.activity.finish();
        }
    }

    @Override
    public Object invoke(Object o) {
        this.onResult((SingleUseHolder<Integer>) o);
        return Unit.INSTANCE;
    }
}
