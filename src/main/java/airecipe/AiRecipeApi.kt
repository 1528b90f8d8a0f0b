/*
 * Retrofit endpoints for the AI recipe answers, each a suspend call whose result the view model
 * unwraps from BaseResponse.data; search and getContext answer with the same response type, from
 * which the view model takes the conversation.
 */
package airecipe

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tv.every.delishkitchen.core.model.BaseResponse
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeFeedbackRequest
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeHistoryResponse
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeQaResponse
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeRecommendResponse
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeSearchRequest

/** The AI recipe answers: a question asked (in a new or a given conversation), past conversations, suggested questions, feedback on an answer. */
interface AiRecipeApi {
    @POST("/2.0/ai_recipe/search")
    suspend fun search(@Body request: AiRecipeSearchRequest): BaseResponse<AiRecipeQaResponse>

    /**
     * The contextId argument fills the {id} path segment.
     */
    @GET("/2.0/ai_recipe/contexts/{id}")
    suspend fun getContext(@Path("id") contextId: Long): BaseResponse<AiRecipeQaResponse>

    /**
     * Histories arrive in a raw form that the view model converts before use.
     */
    @GET("/2.0/ai_recipe/histories")
    suspend fun getHistories(): BaseResponse<AiRecipeHistoryResponse.Raw>

    @GET("/2.0/ai_recipe/recommends")
    suspend fun getRecommends(): BaseResponse<AiRecipeRecommendResponse>

    /**
     * The reply carries no data, and the view model does not read it.
     */
    @POST("/2.0/ai_recipe/feedback")
    suspend fun postFeedback(@Body request: AiRecipeFeedbackRequest): BaseResponse<Empty>
}
