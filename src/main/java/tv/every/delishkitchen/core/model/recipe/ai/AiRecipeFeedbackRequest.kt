/*
 * Feedback payload whose Gson keys differ from the Kotlin property names.
 */
package tv.every.delishkitchen.core.model.recipe.ai

import com.google.gson.annotations.SerializedName

data class AiRecipeFeedbackRequest(
    @SerializedName("feedback")
    val isLike: Boolean,
    @SerializedName("message_id")
    val messageId: Long,
    @SerializedName("context_id")
    val contextId: Long,
)
