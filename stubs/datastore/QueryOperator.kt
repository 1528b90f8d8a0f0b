// Stand-in for the Karte SDK's data store internals (not served), in the package where this copy of its KarteDataStore
// names them: a condition's operator, as SQL and as a check of a cached value.
package datastore

enum class QueryOperator(val string: String) {
    EQUAL("=");

    fun matches(value: String, operand: String): Boolean = value == operand
}
