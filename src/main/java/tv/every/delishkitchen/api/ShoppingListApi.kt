/*
 * Declares suspend Retrofit calls for the shopping list: reading it, updating one entry's state,
 * adding an entry by name, deleting on the collection path, and reading supermarket, provider and
 * share text data. Every call returns a DTO, JsonObject or Empty directly, so a non-2xx status
 * throws.
 */
package tv.every.delishkitchen.api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.shopping.GetNetSupermarketsDto
import tv.every.delishkitchen.core.model.shopping.GetShoppingItemShareTextDto
import tv.every.delishkitchen.core.model.shopping.GetShoppingListDto
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemName
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemState

interface ShoppingListApi {
    @GET("/2.0/shopping_list")
    suspend fun get(): GetShoppingListDto

    /**
     * The entry id goes in the path and the new state in the body.
     */
    @PUT("/2.0/shopping_list/{shopping_list_id}")
    suspend fun update(
        @Path("shopping_list_id", encoded = true) id: Long,
        @Body putShoppingItemState: PutShoppingItemState
    ): Empty

    @POST("/2.0/shopping_list")
    suspend fun addByName(@Body putShoppingItemName: PutShoppingItemName): Empty

    @DELETE("/2.0/shopping_list")
    suspend fun deleteAll(): Empty

    @GET("/2.0/shopping_list/net_supermarkets")
    suspend fun getNetSupermarkets(): GetNetSupermarketsDto
    /**
     * Returns a raw Gson JsonObject rather than a typed DTO, so callers read its fields by key.
     * provider is an Int placed in the path.
     */
    @GET("/2.0/shopping_list/fmt/{provider}")
    suspend fun getFmt(@Path("provider", encoded = true) provider: Int): JsonObject

    @GET("/2.0/shopping_list/share_text")
    suspend fun getShareText(): GetShoppingItemShareTextDto
}
