// Stand-in for the Karte SDK's data store internals (not served), in the package where this copy of its KarteDataStore
// names them: the reads and updates a session makes.
package datastore

interface StoreAccess {
    fun query(table: Table, conditions: List<Triple<String, QueryOperator, String>>, order: String?): List<KarteEntry>

    fun update(entry: KarteEntry): Int
}
