// Stand-in for the Karte SDK's data store internals (not served), in the package where this copy of its KarteDataStore
// names them: one row of a table, its row id once stored.
package datastore

open class KarteEntry(val table: Table, val values: Map<String, Any?>) {
    var id: Long = -1L

    /** The values that have a column in the table. */
    val persistableValues: Map<String, Any?>
        get() = values.filterKeys { it in table.columnTypes }

    /** The bytes the row's values take. */
    val size: Int
        get() = persistableValues.values.sumOf {
            when (it) {
                null -> 0
                is ByteArray -> it.size
                is String -> it.toByteArray().size
                else -> 8
            }
        }
}
