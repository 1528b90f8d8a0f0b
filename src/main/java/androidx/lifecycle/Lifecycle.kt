package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs given [block] through [whenStateAtLeast] with [Lifecycle.State.RESUMED] as the
 * minimum state.
 */
suspend fun <T> Lifecycle.whenResumed(
        block: suspend CoroutineScope.() -> T
): T = whenStateAtLeast(Lifecycle.State.RESUMED, block)

/**
 * Runs given [block] through [whenStateAtLeast] with [Lifecycle.State.STARTED] as the
 * minimum state.
 */
suspend fun <T> Lifecycle.whenStarted(
        block: suspend CoroutineScope.() -> T
): T = whenStateAtLeast(Lifecycle.State.STARTED, block)

/**
 * Runs the given [block] on [Dispatchers.Main] (immediate) inside a dispatcher whose
 * execution is tied to this lifecycle reaching [minState]. The controller is finished
 * once [block] completes or fails.
 *
 * @param minState The minimum [Lifecycle.State] the block is tied to.
 * @param block The block to run.
 * @throws IllegalStateException if the calling context has no parent [Job].
 */
suspend fun <T> Lifecycle.whenStateAtLeast(
        minState: Lifecycle.State,
        block: suspend CoroutineScope.() -> T
): T = withContext(Dispatchers.Main.immediate) {
    // Checked first, so a context without a Job fails before any controller is created.
    val job = checkNotNull(coroutineContext[Job]) {
        "when[State] methods should have a parent job"
    }
    val dispatchQueue = g0_2()
    val controller = p_2(this@whenStateAtLeast, minState, dispatchQueue.c, job)
    try {
        // block runs through dispatchQueue rather than directly on Main.immediate.
        withContext(dispatchQueue, block)
    } finally {
        controller.b()
    }
}
