package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import util.once.SingleUseHolder

/** Observes one-shot events: the observer gets each holder that is posted, and takes its value once. */
fun <T> LiveData<SingleUseHolder<T>>.observeEvent(owner: LifecycleOwner, observer: (SingleUseHolder<T>) -> Unit) {
    observe(owner) { event -> event?.let(observer) }
}
