package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData helpers the screens call from Java and Kotlin: observing the non-null values of a live
 * data, and one value recomputed from two sources.
 */
object AddressCombiner {
    /** Hands each non-null value to the block while the owner is active. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeValue(owner, block)

    @JvmStatic
    fun <T> observeNotNull(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeValue(owner, block)

    /** Recomputed whenever either source changes; a source not set yet gives null. */
    @JvmStatic
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, block: (A?, B?) -> R): LiveData<R> =
        MediatorLiveData<R>().also { result ->
            result.addSource(first) { result.value = block(it, second.value) }
            result.addSource(second) { result.value = block(first.value, it) }
        }
}
