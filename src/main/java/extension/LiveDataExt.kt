package extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.AddressCombiner

/** A LiveData recomputed from both sources whenever either changes; a source not set yet gives null. */
fun <A, B, R> LiveData<A>.combine(other: LiveData<B>, block: (A?, B?) -> R): LiveData<R> =
    AddressCombiner.combine(this, other, block)

/** Hands each non-null value to the block while the owner is active (called from Java). */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, block: (T) -> Unit) = AddressCombiner.observe(this, owner, block)

/** observe under the name the healthcare screens use. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) = AddressCombiner.observe(this, owner, block)

/** observe under the name the meal-record screens use for their one-off events. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) = AddressCombiner.observe(this, owner, block)
