/*
 * Starts a suspending lambda directly on the calling thread, without a dispatcher, and sends its
 * outcome either to a continuation or into a ScopeCoroutine's completion. runAndResume wraps the
 * start in a thread-context swap and resumes the given continuation only when the lambda finishes
 * without suspending. runBlockInScope and runWithTimeoutCheck start the block with the scope as
 * its completion and turn a thrown exception into CompletedExceptionally. They then pass any
 * immediate result to makeCompletingOnce and return the COROUTINE_SUSPENDED marker when the
 * outcome is still pending, so callers must treat that marker as suspension. The two scope helpers
 * differ only in how a timeout of the scope itself is handled.
 */
package app.coroutine.helpers

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <R, T> (suspend (R) -> T).runAndResume(
    receiver: R,
    continuation: Continuation<T>,
) {
    // probeCoroutineCreated returns the continuation to resume from here on, which debug probes
    // may replace.
    val completion = probeCoroutineCreated(continuation)
    val result: Any? = try {
        val context = continuation.context
        // Thread-local context elements are installed only while the block runs synchronously, and
        // the finally restores the previous values even if it throws.
        val previousValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, completion)
        } finally {
            restoreThreadContext(context, previousValue)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension goes to the completion instead of
        // escaping to the caller.
        completion.resumeWithException(e)
        return
    }

    // A suspended block resumes the completion itself later, so resuming here too would resume it
    // twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resume(result as T)
    }
}

internal fun <T, R> runBlockInScope(
    scope: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): T {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return when {
        // The marker is cast to T so it can be returned in place of a value, and callers must
        // check for it.
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED as T
        else -> {
            @Suppress("UNCHECKED_CAST")
            when (val state = scope.makeCompletingOnce(result)) {
                COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED as T
                is CompletedExceptionally -> throw state.cause
                else -> state.unboxState() as T
            }
        }
    }
}

internal fun <T, R> runWithTimeoutCheck(
    scope: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> when (val state = scope.makeCompletingOnce(result)) {
            COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            is CompletedExceptionally -> {
                // A timeout of this very scope is ignored and the block's own result is used
                val cause = state.cause
                // For example, if the scope's own timeout fired but the block returned 5, then 5
                // is returned, and if the block threw, its own exception is thrown. A timeout
                // belonging to another coroutine is rethrown.
                if (cause is TimeoutCancellationException && cause.coroutine === scope)
                    if (result is CompletedExceptionally) throw result.cause
                    else result
                else throw cause
            }

            else -> state.unboxState()
        }
    }
}
