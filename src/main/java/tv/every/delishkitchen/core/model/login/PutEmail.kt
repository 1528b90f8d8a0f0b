/*
 * Wraps one email string in an immutable data class with value equality.
 */
package tv.every.delishkitchen.core.model.login

data class PutEmail(
    val email: String
)
