/*
 * Starts coroutines through their dispatcher in a cancellable way: startCoroutineWith first builds
 * a coroutine from a block, receiver and completion, while startCoroutineCancellable takes a
 * continuation that already exists. Both intercept the continuation and resume it with Unit. If
 * any step throws, both pass the failure to the completion and rethrow it.
 */
package app.coroutine.helpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineStartKt {
    // Hands the failure to the completion, then rethrows it.
    private static final void resumeWithException(Continuation completion, Throwable e) {
        // The catch also takes whatever resumeWith throws, so such a failure is the one rethrown
        // instead of e.
        try {
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void startCoroutineCancellable(Continuation continuation, Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            // No cancellation handler is passed here, unlike startCoroutineWith.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCoroutineWith(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            // The coroutine is created unintercepted and then intercepted, so its first step runs
            // through the dispatcher from completion's context.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    /**
     * Only bit 4 of mask is read: it turns onCancellation into null. marker is ignored.
     */
    public static void startCoroutineWith$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        startCoroutineWith(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
