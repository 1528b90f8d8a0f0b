package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.zenvoDex.GetZenvoDexDto;
import tv.every.delishkitchen.core.model.zenvoDex.GetZenvoDexRecipesDto;
import tv.every.delishkitchen.core.model.zenvoDex.GetFoodCreatorsDto;
import retrofit2.Response;

/**
 * getZenvoDexRecipes marks id as encoded = true while getZenvoDex does not; for a long id
 * both produce the same path. Every call returns Response, so callers read status and headers
 * rather than catching exceptions on non-2xx.
 */
public interface ZenvoDexApi {

    /**
     * 料理人のレシピ取得
     *
     * [GET] /2.0/food_creators/{id}/recipes
     *
     * @param id   料理人ID
     * @param page ページ
     * @param per  一ページの表示数
     */
    @GET("/2.0/food_creators/{id}/recipes")
    Object getZenvoDexRecipes(@Path(encoded = true, value = "id") long id, @Query("page") int page, @Query("per") int per, Continuation<? super Response<GetZenvoDexRecipesDto>> continuation);

    /**
     * 料理人リスト取得
     *
     * [GET] /2.0/food_creators
     *
     * @param page ページ
     * @param per  一ページの表示数
     */
    @GET("/2.0/food_creators")
    Object getFoodCreators(@Query("page") int page, @Query("per") int per, Continuation<? super Response<GetFoodCreatorsDto>> continuation);

    /**
     * 料理人情報取得
     *
     * [GET] /2.0/food_creators/{id}
     *
     * @param id 料理人ID
     */
    @GET("/2.0/food_creators/{id}")
    Object getZenvoDex(@Path("id") long id, Continuation<? super Response<GetZenvoDexDto>> continuation);
}
