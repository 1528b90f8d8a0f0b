/*
 * Runs a plain blocking block inside withContext on the given context, with a BlockingLoop started
 * before it and stopped after it whether it returns or throws.
 */
package app.coroutine

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private fun <T> runBlockingInterruptible(context: CoroutineContext, block: () -> T): T {
  try {
    val eventLoop = BlockingLoop(context.eventLoopFor())
    eventLoop.start()
    try {
      return block()
    } finally {
      eventLoop.stop()
    }
  } catch (e: InterruptedException) {
    // An interrupted blocked thread surfaces as CancellationException, with the
    // InterruptedException kept as its cause.
    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
  }
}

suspend fun <T> runWithContext(context: CoroutineContext = EmptyCoroutineContext, block: () -> T): T {
  return withContext(context) {
    runBlockingInterruptible(coroutineContext, block)
  }
}
