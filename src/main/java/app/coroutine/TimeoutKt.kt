package app.coroutine

import app.coroutine.helpers.startUndeliveredUndispatched
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException

internal fun createTimeoutException(time: Long, coroutine: Job): TimeoutCancellationException =
    TimeoutCancellationException("Timed out waiting for $time ms", coroutine)

/**
 * Runs a given suspending [block] of code inside a coroutine with a specified [timeout][timeMillis].
 * If the given [timeMillis] is non-positive, [TimeoutCancellationException] is thrown immediately.
 */
public suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
  // Fails before block is ever started, so non-positive times never run any of it.
  if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately")
  return suspendCoroutineUninterceptedOrReturn { uCont ->
    setupTimeout(TimeoutCoroutine(timeMillis, uCont), block)
  }
}

private fun <U, T : U> setupTimeout(
  coroutine: TimeoutCoroutine<U, T>,
  block: suspend CoroutineScope.() -> T
): Any? {
  // schedule cancellation of this coroutine on time
  val timeoutContext = coroutine.uCont.context
  // The timeout handle is disposed when the coroutine completes, so a block that finishes in time
  // leaves no pending timeout.
  coroutine.disposeOnCompletion(timeoutContext.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context))
  // The value returned goes straight back to suspendCoroutineUninterceptedOrReturn, so it must be
  // the block's result or the suspension marker.
  return coroutine.startUndeliveredUndispatched(coroutine, block)
}
