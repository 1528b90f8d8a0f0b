// Stand-in for the Karte SDK's data store internals (not served), in the package where this copy of its KarteDataStore
// names them: a session over the store's reads and updates and its transaction.
package datastore

class StoreSession(val access: StoreAccess, val transaction: TransactionCallback)
