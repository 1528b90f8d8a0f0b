// Stand-in for the Karte SDK's data store internals (not served), in the package where this copy of its KarteDataStore
// names them: a table, its columns' types (Cursor.FIELD_TYPE_*) and the entry a row read from it becomes.
package datastore

open class Table(val name: String, val columnTypes: Map<String, Int>) {
    open fun createEntry(values: Map<String, Any?>): KarteEntry = KarteEntry(this, values)
}
