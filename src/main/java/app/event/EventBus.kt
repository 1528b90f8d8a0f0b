/*
 * Broadcasts events to current collectors; postEvent returns at once, because each emit runs in
 * its own coroutine on the application scope.
 */
package app.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EventBus(private val applicationScope: CoroutineScope) {
    /**
     * There is no replay and no buffer, so an event posted while nothing is collecting is lost.
     */
    private val mutableEvents = MutableSharedFlow<BusEvent>()
    val events: SharedFlow<BusEvent> = mutableEvents.asSharedFlow()

    fun postEvent(event: BusEvent) {
        applicationScope.launch {
            mutableEvents.emit(event)
        }
    }
}
