/*
 * Category tree queries against two paths, returning bodies directly, so HTTP errors throw.
 * Retrofit drops null query arguments, so passing a null depth sends no depth at all.
 */
package tv.every.delishkitchen.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.search.GetCategoriesDto
import tv.every.delishkitchen.core.model.search.GetCategoryDto

interface CategoryApi {
    @GET("/2.0/categories")
    suspend fun getList(@Query("depth") depth: Int? = 2): GetCategoriesDto

    @GET("/2.0/categories")
    suspend fun getSceneList(@Query("type") type: String = "scene", @Query("depth") depth: Int? = 2): GetCategoriesDto

    @GET("/2.0/categories")
    suspend fun getChildList(@Query("parent_id") parentId: Long?, @Query("depth") depth: Int?, @Query("type") type: String?): GetCategoriesDto

    @GET("/2.0/categories/{id}")
    suspend fun getChildListV2(@Path(value = "id", encoded = true) id: Long, @Query("depth") depth: Int?, @Query("parents") parents: Boolean): GetCategoryDto

    /**
     * Same path as the id overload but keyed by alias. With encoded = true the alias is inserted
     * without URL escaping, and the defaults are depth 2 without parents.
     */
    @GET("/2.0/categories/{alias}")
    suspend fun getChildListV2(@Path(value = "alias", encoded = true) alias: String, @Query("depth") depth: Int? = 2, @Query("parents") parents: Boolean = false): GetCategoryDto
}
