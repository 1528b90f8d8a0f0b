package tv.every.delishkitchen.core.event

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CopyOnWriteArraySet

/** The screens' bus: each subscriber gets its own channel of the events posted after it subscribed. */
object EventBus {
    private val channels = CopyOnWriteArraySet<Channel<Event>>()

    fun subscribe(): ReceiveChannel<Event> = Channel<Event>(Channel.UNLIMITED).also { channel ->
        channels.add(channel)
        // A subscriber that stops consuming cancels its channel, which leaves the bus.
        channel.invokeOnClose { channels.remove(channel) }
    }

    fun events(): ReceiveChannel<Event> = subscribe()

    fun post(event: Event) {
        channels.forEach { it.trySend(event) }
    }
}
