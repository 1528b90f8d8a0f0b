package tv.every.delishkitchen.constant

/** Tags of the bus events that a screen tells apart from the others of the same type. */
object ActionConstants {
    /** The weather screen's title: the city of the forecast shown. */
    const val AREA_WEATHER = "AREA_WEATHER"
}
