/*
 * Bundles an email, a password and a consent flag, which Gson writes under the key
 * agree_to_use_email.
 */
package tv.every.delishkitchen.core.model.login

import com.google.gson.annotations.SerializedName

data class PutSignupEmail(
    @SerializedName("agree_to_use_email")
    val isAgreeToUseEmail: Boolean,
    val email: String,
    val password: String
)
