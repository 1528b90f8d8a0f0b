// Stand-in for the Karte SDK's remote variables (io.karte.android.variables), which no registry serves.
// The marketing service is not reached here: no variable is ever fetched, so each one gives its default.
package io.karte.android.variables

object Variables {
    private val fetched = mutableMapOf<String, Any?>()

    @JvmStatic
    fun get(key: String): Variable = Variable(key, fetched[key])

    /** Reports the variables as shown; with no service there is no one to tell. */
    @JvmStatic
    fun trackOpen(variables: List<Variable>) {
    }
}
