package tv.every.delishkitchen.core.model

/** The body of a reply that carries no data. */
class Empty
