package tv.every.delishkitchen.core.model

/**
 * Beacon monitoring settings: the iBeacon UUIDs to watch and the least time between two
 * notifications (requestInterval).
 */
data class BeaconContext(
    var enabled: Boolean,
    var uuids: List<String>,
    var requestInterval: Long
)
