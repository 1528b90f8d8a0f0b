// Stand-in for the Karte SDK's data store internals (not served), in the package where this copy of its KarteDataStore
// names them: the largest row stored, well below the 2 MB cursor window a row is read back through.
package datastore

object KarteLimits {
    fun maxSize(): Int = 1024 * 1024
}
