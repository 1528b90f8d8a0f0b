package tv.every.delishkitchen.core.model

/** The body of a reply that carries no data: only the meta block every reply has. */
class Empty(
    val meta: Meta? = null
)
