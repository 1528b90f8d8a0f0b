/*
 * Retrofit declaration of the custom meal menu HTTP API, covering recommendations, annotations, a
 * calendar range, paged menu lists, menu detail and calculation, and creating, updating and
 * deleting menus. Every method takes a Continuation and returns Object, which is how a Kotlin
 * suspend function looks from Java, so callers run them inside coroutines. List queries with a []
 * suffix send one parameter per element. Most endpoints yield the parsed body directly, but the
 * two paged lists wrap it in Response so the caller can read status and headers.
 */
package custommenu;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.annotation.CustomMenuAnnotationsResponse;
import tv.every.delishkitchen.feature_menu.entity.CalenderTabResponse;
import tv.every.delishkitchen.feature_menu.entity.CustomMenuResponse;
import tv.every.delishkitchen.feature_menu.entity.MenuDetailResponse;
import tv.every.delishkitchen.feature_menu.entity.MenuListResponse;
import tv.every.delishkitchen.feature_menu.entity.RecommendMenuListResponse;
import tv.every.delishkitchen.feature_menu.entity.RecommendMenuResponse;
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleResponse;
import tv.every.delishkitchen.feature_menu.entity.RequestMenuDto;
import tv.every.delishkitchen.feature_menu.entity.RequestPremiumMenuDto;

public interface CustomMenuService {

  /**
   * Suspends until the response body is parsed; an HTTP error status is raised as an exception
   * rather than returned.
   */
  @GET("/2.0/custom_meal_menu/recommend")
  Object getRecommendMenu(
    @Query("keywords[]") List<String> keywords,
    @Query("selected_recipe_ids[]") List<Long> selectedIds,
    @Query("date") String date,
    @Query("annotation_kind_ids[]") List<Long> alertTags,
    Continuation<? super RecommendMenuResponse> continuation
  );

  /**
   * Wrapped in Response, so a non-2xx reply arrives as a value rather than an exception; page and
   * per set the page number and size, and seed is sent alongside them.
   */
  @GET("/2.0/custom_meal_menu/recommend_list")
  Object getRecommendMenuList(
    @Query("dish_type") int dishType,
    @Query("keywords[]") List<String> keywords,
    @Query("page") int page,
    @Query("per") int per,
    @Query("seed") long seed,
    @Query("selected_recipe_ids[]") List<Long> selectedIds,
    @Query("annotation_kind_ids[]") List<Long> alertTags,
    Continuation<? super Response<RecommendMenuListResponse>> continuation
  );

  @GET("/2.0/custom_meal_menu/recommend_multiple")
  Object getRecommendMultiple(
    @Query("date") String date,
    Continuation<? super RecommendMultipleResponse> continuation
  );

  // 注釈
  @GET("/2.0/custom_meal_menu/annotations")
  Object getAnnotations(Continuation<? super CustomMenuAnnotationsResponse> continuation);

  /**
   * Both dates are plain strings sent as given, and their format is not checked here.
   */
  @GET("/2.0/custom_meal_menu/calendar")
  Object getCalendar(
    @Query("start_date") String startDate,
    @Query("end_date") String endDate,
    Continuation<? super CalenderTabResponse> continuation
  );

  // 献立のリスト
  @GET("/2.0/custom_meal_menu/list")
  Object getMenuList(
    @Query("date") String date,
    @Query("page") int page,
    @Query("per") int per,
    Continuation<? super Response<MenuListResponse>> continuation
  );

  // 献立の詳細
  @GET("/2.0/custom_meal_menu/{id}")
  Object getCustomMenu(
    @Path(value = "id", encoded = true) long menuId,
    Continuation<? super CustomMenuResponse> continuation
  );

  // 献立の詳細: recipeIds,keywordsから献立詳細を返す
  @GET("/2.0/custom_meal_menu/calculate")
  Object calculateMenu(
    @Query("recipe_ids[]") List<Long> recipeIds,
    @Query("keywords[]") List<String> keywords,
    Continuation<? super MenuDetailResponse> continuation
  );

  /**
   * POSTs the request object as the body through the configured converter and returns the
   * resulting menu list unwrapped, unlike the paged list endpoint.
   */
  @POST("/2.0/custom_meal_menu/weekly_meal_menu")
  Object createWeeklyMenu(
    @Body RequestPremiumMenuDto body,
    Continuation<? super MenuListResponse> continuation
  );

  // 献立の登録
  @POST("/2.0/custom_meal_menu")
  Object createCustomMenu(
    @Body RequestMenuDto body,
    Continuation<? super Empty> continuation
  );

  // 献立の変更
  @PUT("/2.0/custom_meal_menu/{id}")
  Object updateCustomMenu(
    @Path(value = "id", encoded = true) long menuId,
    @Body RequestMenuDto body,
    Continuation<? super Empty> continuation
  );

  // 献立の削除
  @DELETE("/2.0/custom_meal_menu/{id}")
  Object deleteCustomMenu(
    @Path(value = "id", encoded = true) long menuId,
    Continuation<? super Empty> continuation
  );
}
