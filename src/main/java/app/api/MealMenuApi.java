/*
 * Pages through meal menus with coroutine Retrofit calls, and page and per are primitive ints, so
 * both are always sent.
 */
package app.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.menu.GetWeeklyMealMenuDto;
import tv.every.delishkitchen.core.model.menu.MealMenuTopResponse;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenusResponse;

public interface MealMenuApi {
  @GET("/2.0/meal_menu_top")
  Object getMealMenuTop(@Query(value = "page") int page, @Query(value = "per") int per,
      Continuation<? super Response<MealMenuTopResponse>> continuation);

  /**
   * Each tag id repeats the tags[] parameter, and an empty list adds no tag parameter at all.
   */
  @GET("/2.0/weekly_meal_menus")
  Object getWeeklyMealMenus(@Query(value = "page") int page, @Query(value = "per") int per,
      @Query(value = "tags[]") List<Long> tagIds,
      Continuation<? super Response<WeeklyMealMenusResponse>> continuation);

  /**
   * Returns the body directly, so a non-2xx reply surfaces as an exception instead of a Response.
   */
  @GET("/2.0/weekly_meal_menus/{id}")
  Object getWeeklyMealMenu(@Path(encoded = true, value = "id") long id,
      Continuation<? super GetWeeklyMealMenuDto> continuation);
}
