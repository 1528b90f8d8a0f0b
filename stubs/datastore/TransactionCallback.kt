// Stand-in for the Karte SDK's data store internals (not served), in the package where this copy of its KarteDataStore
// names them: the transaction a session's writes run in.
package datastore

interface TransactionCallback {
    fun beginTransaction()

    fun success()

    fun endTransaction()
}
