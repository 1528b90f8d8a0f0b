// Stand-in for the Karte SDK's remote variables (io.karte.android.variables), which no registry serves.
package io.karte.android.variables

/** A value set on the marketing service's side; [value] is null while none has been fetched. */
class Variable internal constructor(val name: String, internal val value: Any?) {

    /** The text value, or [defaultValue] when there is none. */
    fun string(defaultValue: String): String = value as? String ?: defaultValue
}
