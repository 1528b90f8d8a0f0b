package app.rx

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until this single source emits its value or fails with an error.
 */
suspend fun <T> SingleSource<T>.awaitSingle(): T = suspendCancellableCoroutine { continuation ->
  subscribe(object : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {
      // Cancelling the coroutine disposes the subscription, so the source stops and never resumes
      // it.
      continuation.disposeOnCancel(d)
    }

    override fun onError(e: Throwable) {
      // A Single signals at most one of error or success, so the continuation is resumed at most
      // once.
      continuation.resumeWithException(e)
    }

    override fun onSuccess(t: T & Any) {
      continuation.resume(t)
    }
  })
}

/**
 * Disposes the given disposable when this continuation is cancelled.
 */
fun CancellableContinuation<*>.disposeOnCancel(disposable: Disposable) {
  invokeOnCancellation { disposable.dispose() }
}
