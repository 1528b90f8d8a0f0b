/*
 * Pairs an email with a password in one immutable value.
 */
package tv.every.delishkitchen.core.model.login

data class PutEmailPassword(
    val email: String,
    val password: String
)
