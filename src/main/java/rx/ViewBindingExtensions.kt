package rx

import android.view.View
import io.reactivex.Observable

/** The values until the view leaves its window: the subscription then ends by itself. */
fun <T : Any> Observable<T>.bindToView(view: View): Observable<T> =
    takeUntil(Observable.create<Unit> { emitter ->
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                emitter.onNext(Unit)
            }
        }
        view.addOnAttachStateChangeListener(listener)
        emitter.setCancellable { view.removeOnAttachStateChangeListener(listener) }
    })
