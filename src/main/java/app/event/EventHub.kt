package app.event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

object EventHub {
    /** Java callers reach the hub as EventHub.instance. */
    @JvmField
    val instance: EventHub = this

    /**
     * A subscription sees only events sent after it opens. With capacity 1, send suspends while a
     * slow subscriber's slot is full.
     */
    private val channel = BroadcastChannel<BusEvent>(1)

    fun openSubscription(): ReceiveChannel<BusEvent> = channel.openSubscription()

    /** A new subscription on each read, as the collectors that consume it expect. */
    val events: ReceiveChannel<BusEvent> get() = openSubscription()

    fun postEvent(event: BusEvent) {
        GlobalScope.launch(Dispatchers.Default) {
            channel.send(event)
        }
    }
}
