/*
 * Request body for an AI recipe search. Under Gson, each SerializedName key sets the JSON name of
 * its field.
 */
package tv.every.delishkitchen.core.model.recipe.ai

import com.google.gson.annotations.SerializedName

data class AiRecipeSearchRequest(
    @SerializedName("q") val query: String,
    @SerializedName("context_id") val contextId: Long?,
    @SerializedName("is_voice_text") val isVoiceInputUsed: Boolean,
    @SerializedName("is_recommend_word") val isRecommend: Boolean,
)
