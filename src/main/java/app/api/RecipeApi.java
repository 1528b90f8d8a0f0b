package app.api;

import java.util.List;

import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.annotation.AnnotationsResponse;
import tv.every.delishkitchen.core.model.quavonix.QuavoNixResponse;
import tv.every.delishkitchen.core.model.quavonix.CookingReportsResposne;
import tv.every.delishkitchen.core.model.quavonix.ViolationReportsPostRequest;
import tv.every.delishkitchen.core.model.recipe.GetLatestOpenedAtDto;
import tv.every.delishkitchen.core.model.recipe.GetMealMenuRecipeDto;
import tv.every.delishkitchen.core.model.recipe.GetPremiumRecipesDto;
import tv.every.delishkitchen.core.model.recipe.GetRecipeDto;
import tv.every.delishkitchen.core.model.recipe.GetRecipesCountDto;
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto;
import tv.every.delishkitchen.core.model.recipe.GetRecommendRecipesDto;
import tv.every.delishkitchen.core.model.recipe.GetRecommendSearchDto;
import tv.every.delishkitchen.core.model.recipe.RecipeSearchRelatedKeywordsResponse;
import tv.every.delishkitchen.core.model.shopping.MultiShoppingListDto;
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemNum;

import eh.c0_2;

import ti.a_2;
import ti.b_2;
import ti.f_2;
import ti.l_2;
import ti.o_2;
import ti.p_2;
import ti.q_2;
import ti.s_2;
import ti.t_2;

import fg.d_2;

import qi.y_2;

public interface RecipeApi {
    // Supplies the default argument values for callers that omit them
    abstract class RecipeApiDefaults {
        /**
         * Bit 2 of mask marks includeMaintenance as omitted, and it then becomes true. getRecipe
         * below follows the same rule.
         */
        public static Object getRecipeById(RecipeApi api, long id, boolean includeMaintenance, d_2 continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getById");
            }
            if ((mask & 2) != 0) {
                includeMaintenance = true;
            }
            return api.getRecipeById(id, includeMaintenance, continuation);
        }

        /**
         * When bit 2 is set, the body becomes a PutShoppingItemNum built with 1.
         */
        public static Object addShoppingList(RecipeApi api, long id, PutShoppingItemNum shoppingItemNum, d_2 continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addShoppingList");
            }
            if ((mask & 2) != 0) {
                shoppingItemNum = new PutShoppingItemNum(1);
            }
            return api.addShoppingList(id, shoppingItemNum, continuation);
        }

        public static Object getRecipe(RecipeApi api, long id, boolean includeMaintenance, d_2 continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecipe");
            }
            if ((mask & 2) != 0) {
                includeMaintenance = true;
            }
            return api.getRecipe(id, includeMaintenance, continuation);
        }
    }

    @f_2("/2.0/meal_menus/recipes/{id}")
    Object getMealMenuRecipe(@s_2(encoded = true, value = "id") long id, d_2<? super GetMealMenuRecipeDto> continuation);

    /**
     * Same path as getMealMenuRecipe. The only difference is that this id is not marked encoded =
     * true.
     */
    @f_2("/2.0/meal_menus/recipes/{id}")
    Object getMealMenuRecipeById(@s_2("id") long id, d_2<? super GetMealMenuRecipeDto> continuation);

    @f_2("/2.0/recipes/recommend/latest_opened_at")
    Object getLatestOpenedAt(d_2<? super GetLatestOpenedAtDto> continuation);

    /**
     * Same path as getRecipeById, which differs only by encoded = true on the id.
     */
    @f_2("/2.0/recipes/{id}")
    Object getRecipe(@s_2("id") long id, @t_2("include_maintenance") boolean includeMaintenance, d_2<? super GetRecipeDto> continuation);

    @f_2("/2.0/recipes/{id}")
    Object getRecipeById(@s_2(encoded = true, value = "id") long id, @t_2("include_maintenance") boolean includeMaintenance, d_2<? super GetRecipeDto> continuation);

    /**
     * getRecipesByTag and searchRecipes use this same path with further query parameters.
     */
    @f_2("/2.0/recipes")
    Object getRecipes(@t_2("page") int page, @t_2("per") int per, d_2<? super y_2<GetRecipesDto>> continuation);

    @f_2("/2.0/recipes")
    Object getRecipesByTag(@t_2("tag_id") long tagId, @t_2("page") int page, @t_2("per") int per, d_2<? super y_2<GetRecipesDto>> continuation);

    @f_2("/2.0/recipes/daily")
    Object getDailyRecipes(@t_2("date") String date, d_2<? super GetRecipesDto> continuation);

    @f_2("/2.0/recipes/premium")
    Object getPremiumRecipes(@t_2("category") String category, d_2<? super y_2<GetPremiumRecipesDto>> continuation);

    /**
     * Same path as getRecommendRecipes, plus the home_top query value.
     */
    @f_2("/2.0/recipes/recommend")
    Object getHomeRecommendRecipes(@t_2("home_top") boolean homeTop, d_2<? super GetRecommendRecipesDto> continuation);

    @f_2("/2.0/recipes/recommend")
    Object getRecommendRecipes(d_2<? super GetRecommendRecipesDto> continuation);

    @f_2("/2.0/recipes/{id}/relations")
    Object getRelatedRecipes(@s_2(encoded = true, value = "id") long id, d_2<? super GetRecipesDto> continuation);

    @f_2("/2.0/recipes/search/related_keywords")
    Object getRelatedKeywords(@t_2("q") String query, d_2<? super RecipeSearchRelatedKeywordsResponse> continuation);

    /**
     * Takes a list of recipe ids and returns them in one GetRecipesDto, with no paging.
     */
    @f_2("/2.0/recipes/list")
    Object getRecipesByIds(@t_2("recipe_ids[]") List<Long> recipeIds, d_2<? super GetRecipesDto> continuation);

    /**
     * Uses the same query filters as countRecipes, also without paging.
     */
    @f_2("/2.0/recipes/recommend/search")
    Object searchRecommendRecipes(@t_2("q") String query, @t_2("exclude_q") String excludeQuery, @t_2("contain_favorite") boolean containFavorite, @t_2("max_cooking_sec") int maxCookingSec, @t_2("annotation_kind_ids[]") List<Long> annotationKindIds, d_2<? super GetRecommendSearchDto> continuation);

    @f_2("/2.0/recipes")
    Object searchRecipes(@t_2("q") String query, @t_2("page") int page, @t_2("per") int per, @t_2("sort_type") String sortType, @t_2("exclude_q") String excludeQuery, @t_2("contain_favorite") boolean containFavorite, @t_2("max_cooking_sec") int maxCookingSec, @t_2("annotation_kind_ids[]") List<Long> annotationKindIds, @t_2("source_type") int sourceType, d_2<? super y_2<GetRecipesDto>> continuation);

    /**
     * Takes the filters of searchRecipes without page, per, sort_type and source_type. A filter
     * added to one set and not the other makes the two calls disagree.
     */
    @f_2("/2.0/recipes/count")
    Object countRecipes(@t_2("q") String query, @t_2("exclude_q") String excludeQuery, @t_2("contain_favorite") boolean containFavorite, @t_2("max_cooking_sec") int maxCookingSec, @t_2("annotation_kind_ids[]") List<Long> annotationKindIds, d_2<? super GetRecipesCountDto> continuation);

    @f_2("/2.0/recipes/search/annotations")
    Object getSearchAnnotations(d_2<? super AnnotationsResponse> continuation);

    /**
     * Marking and unmarking share this path; only the request annotation differs.
     */
    @o_2("/2.0/recipes/{id}/cooked")
    Object markRecipeCooked(@s_2(encoded = true, value = "id") long id, d_2<? super Empty> continuation);

    @b_2("/2.0/recipes/{id}/cooked")
    Object unmarkRecipeCooked(@s_2(encoded = true, value = "id") long id, d_2<? super Empty> continuation);

    @o_2("/2.0/recipes/shopping_list")
    Object postShoppingList(@a_2 MultiShoppingListDto multiShoppingList, d_2<? super Empty> continuation);

    /**
     * Shares its path with addShoppingList; only the annotation differs.
     */
    @b_2("/2.0/recipes/{id}/shopping_list")
    Object deleteShoppingList(@s_2(encoded = true, value = "id") long id, d_2<? super Empty> continuation);

    @o_2("/2.0/recipes/{id}/shopping_list")
    Object addShoppingList(@s_2(encoded = true, value = "id") long id, @a_2 PutShoppingItemNum shoppingItemNum, d_2<? super Empty> continuation);

    /**
     * rate and comment are named parts, while the image part takes no name in its annotation.
     */
    @l_2
    @o_2("/2.0/recipes/{id}/cooking_reports")
    Object postQuavoNix(@s_2(encoded = true, value = "id") long id, @q_2("rate") c0_2 rate, @q_2("comment") c0_2 comment, @q_2 eh.y_2.c_2 image, d_2<? super Empty> continuation);

    @f_2("/2.0/recipes/{id}/cooking_reports")
    Object getCookingReports(@s_2(encoded = true, value = "id") long id, @t_2("page") int page, @t_2("per") int per, d_2<? super y_2<CookingReportsResposne>> continuation);

    /**
     * Takes page and per like getCookingReports, but its result is not wrapped in y_2.
     */
    @f_2("/2.0/recipes/{id}/cooking_reports/top_summary")
    Object getCookingReportsSummary(@s_2(encoded = true, value = "id") long id, @t_2("page") int page, @t_2("per") int per, d_2<? super CookingReportsResposne> continuation);

    /**
     * Same path as postQuavoNix under a different request annotation. It adds is_delete_image
     * as a further part.
     */
    @l_2
    @p_2("/2.0/recipes/{id}/cooking_reports")
    Object updateQuavoNix(@s_2(encoded = true, value = "id") long id, @q_2("rate") c0_2 rate, @q_2("comment") c0_2 comment, @q_2 eh.y_2.c_2 image, @q_2("is_delete_image") c0_2 isDeleteImage, d_2<? super Empty> continuation);

    /**
     * Here {id} is a cooking report id, not a recipe id. The like, unlike and violation report
     * calls below use it the same way.
     */
    @b_2("/2.0/cooking_reports/{id}")
    Object deleteQuavoNix(@s_2(encoded = true, value = "id") long id, d_2<? super Empty> continuation);

    /**
     * Uses the singular cooking_report path, unlike the plural listing paths above.
     */
    @f_2("/2.0/recipes/{id}/cooking_report")
    Object getRecipeQuavoNix(@s_2(encoded = true, value = "id") long id, d_2<? super QuavoNixResponse> continuation);

    @o_2("/2.0/cooking_reports/{id}/likes")
    Object likeQuavoNix(@s_2(encoded = true, value = "id") long id, d_2<? super Empty> continuation);

    @b_2("/2.0/cooking_reports/{id}/likes")
    Object unlikeQuavoNix(@s_2(encoded = true, value = "id") long id, d_2<? super Empty> continuation);

    @o_2("/2.0/cooking_reports/{id}/violation_reports")
    Object postViolationReport(@s_2(encoded = true, value = "id") long id, @a_2 ViolationReportsPostRequest request, d_2<? super Empty> continuation);
}
