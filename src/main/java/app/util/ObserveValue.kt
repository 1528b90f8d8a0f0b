package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes the live data for the owner's lifecycle and hands each non-null value to the block.
 */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { value -> value?.let(block) }
}
