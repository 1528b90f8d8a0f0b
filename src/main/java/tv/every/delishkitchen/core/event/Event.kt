package tv.every.delishkitchen.core.event

/** What the screens tell each other through EventBus. */
sealed class Event {
    /** The flow is done: its screens close. */
    object CloseEvent : Event()
}
