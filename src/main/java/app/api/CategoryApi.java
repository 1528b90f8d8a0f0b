/*
 * Declares Retrofit suspend calls that read categories, plus a nested helper that fills in default
 * arguments before delegating to them. Each method takes a Continuation and returns Object, the
 * Kotlin suspend form, so Retrofit resumes the caller with the decoded DTO. Three calls share GET
 * /2.0/categories and differ only in which query parameters they send; Retrofit drops a null depth
 * or parentId from the URL. The helper methods only forward calls, choosing for each argument
 * either the caller's value or a fixed default by testing bits of mask.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.search.GetCategoriesDto;
import tv.every.delishkitchen.core.model.search.GetCategoryDto;
import tv.every.delishkitchen.core.model.search.RecommendArticlesResponse;

public interface CategoryApi {

    // デフォルト引数の適用（mask のビットが立っている引数は既定値に置き換える）
    abstract class CategoryDefaults {
        /**
         * Bit 1 of mask (value 2) replaces depth with 2 and bit 2 (value 4) replaces parents with
         * false; alias, the bit 0 slot, has no default and is always passed through. Example: mask
         * 6 with depth 5 and parents true sends depth=2 and parents=false.
         */
        public static Object getChildListDefaults(CategoryApi categoryApi, String alias, Integer depth, boolean parents, Continuation continuation, int mask, Object marker) {
            // A non-null marker makes the helper throw before any request is built, so callers
            // pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChildListV2");
            }
            return categoryApi.getCategoryByAlias(alias, (mask & 2) != 0 ? Integer.valueOf(2) : depth, (mask & 4) != 0 ? false : parents, continuation);
        }

        public static Object getListDefaults(CategoryApi categoryApi, Integer depth, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getList");
            }
            // Only bit 0 (value 1) is tested, so mask 1 sends depth=2, and mask 0 passes the
            // caller's depth through, where a null value leaves the parameter out.
            return categoryApi.getCategories((mask & 1) != 0 ? Integer.valueOf(2) : depth, continuation);
        }

        public static Object getSceneListDefaults(CategoryApi categoryApi, String type, Integer depth, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSceneList");
            }
            // Bit 0 (value 1) sets type to "scene" and bit 1 (value 2) sets depth to 2, so mask 3
            // requests type=scene&depth=2 whatever was passed.
            return categoryApi.getCategoriesByType((mask & 1) != 0 ? "scene" : type, (mask & 2) != 0 ? Integer.valueOf(2) : depth, continuation);
        }
    }

    /**
     * カテゴリ一覧の全取得.
     *
     * @depth 取得カテゴリの階層の指定.
     */
    @GET("/2.0/categories")
    Object getCategories(@Query("depth") Integer depth, Continuation<? super GetCategoriesDto> continuation);

    /**
     * カテゴリ一覧の全取得.
     *
     * @type 取得カテゴリのタイプの指定.
     * @depth 取得カテゴリの階層の指定.
     */
    @GET("/2.0/categories")
    Object getCategoriesByType(@Query("type") String type, @Query("depth") Integer depth, Continuation<? super GetCategoriesDto> continuation);

    /**
     * 推奨記事リスト取得
     */
    @GET("/2.0/categories/{id}/recommend_articles")
    Object getRecommendedArticles(@Path(encoded = true, value = "id") long id, Continuation<? super RecommendArticlesResponse> continuation);

    /**
     * カテゴリの単一取得.
     *
     * @depth 取得カテゴリの階層の指定.
     * @parents 取得するカテゴリの上位階層も含めるかのフラグ.
     */
    @GET("/2.0/categories/{id}")
    Object getCategory(@Path(encoded = true, value = "id") long id, @Query("depth") Integer depth, @Query("parents") boolean parents, Continuation<? super GetCategoryDto> continuation);

    /**
     * カテゴリの単一取得.
     *
     * @depth 取得カテゴリの階層の指定.
     * @parents 取得するカテゴリの上位階層も含めるかのフラグ.
     */
    @GET("/2.0/categories/{alias}")
    Object getCategoryByAlias(@Path(encoded = true, value = "alias") String alias, @Query("depth") Integer depth, @Query("parents") boolean parents, Continuation<? super GetCategoryDto> continuation);

    /**
     * カテゴリの子要素取得.
     *
     * @parent_id 取得する子要素の親カテゴリを指定.
     * @depth 取得するカテゴリの階層の指定.
     * @type 取得するカテゴリのタイプの指定.
     */
    @GET("/2.0/categories")
    Object getCategoriesByParent(@Query("parent_id") Long parentId, @Query("depth") Integer depth, @Query("type") String type, Continuation<? super GetCategoriesDto> continuation);
}
