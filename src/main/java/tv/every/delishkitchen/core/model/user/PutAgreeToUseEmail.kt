/*
 * Request body whose flag Gson serializes under the agree_to_use_email key.
 */
package tv.every.delishkitchen.core.model.user

import com.google.gson.annotations.SerializedName

data class PutAgreeToUseEmail(@SerializedName("agree_to_use_email") private val isAgreeToUseEmail: Boolean)
