package app.api;

import tv.every.delishkitchen.core.model.BaseResponse;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.brand.BrandDetailArticles;
import tv.every.delishkitchen.core.model.brand.BrandDetailDto;
import tv.every.delishkitchen.core.model.live.LivesResponse;
import tv.every.delishkitchen.core.model.recipe.GetAdvertiserRecipesDto;

import ti.b_2;
import ti.f_2;
import ti.o_2;
import ti.s_2;
import ti.t_2;

import fg.d_2;

import qi.y_2;

public interface AdvertiserApi {
    /**
     * Same path as followAdvertiser; only the request annotation differs.
     */
    @b_2("/2.0/advertisers/{id}/follow")
    Object unfollowAdvertiser(@s_2(encoded = true, value = "id") long id, d_2<? super Empty> continuation);

    /**
     * Unlike the other listings here, the result type is not wrapped in y_2.
     */
    @f_2("/2.0/advertisers/{id}/contents")
    Object getAdvertiserContents(@s_2(encoded = true, value = "id") long id, @t_2("page") int page, @t_2("per") int per, d_2<? super BaseResponse<BrandDetailDto>> continuation);

    /**
     * Paging uses page and per. The defaults class supplies 1 and 10 when they are omitted.
     */
    @f_2("/2.0/advertisers/{id}/recipes")
    Object getAdvertiserRecipes(@s_2(encoded = true, value = "id") long id, @t_2("page") int page, @t_2("per") int per, d_2<? super y_2<GetAdvertiserRecipesDto>> continuation);

    @f_2("/2.0/advertisers/{id}/lives")
    Object getAdvertiserLives(@s_2(encoded = true, value = "id") long id, @t_2("page") int page, @t_2("per") int per, d_2<? super y_2<BaseResponse<LivesResponse>>> continuation);

    @o_2("/2.0/advertisers/{id}/follow")
    Object followAdvertiser(@s_2(encoded = true, value = "id") long id, d_2<? super Empty> continuation);

    @f_2("/2.0/advertisers/{id}/articles")
    Object getAdvertiserArticles(@s_2(encoded = true, value = "id") long id, @t_2("page") int page, @t_2("per") int per, d_2<? super y_2<BaseResponse<BrandDetailArticles>>> continuation);

    // Supplies the default argument values for callers that omit them
    abstract class AdvertiserApiDefaults {
        /**
         * Bit 2 of mask marks page as omitted and bit 4 marks per; id is always used. Example:
         * mask 6 gives page 1 and per 10.
         */
        public static Object getAdvertiserRecipes(AdvertiserApi api, long id, int page, int per, d_2 continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAdvertiserRecipesById");
            }
            if ((mask & 2) != 0) {
                page = 1;
            }
            if ((mask & 4) != 0) {
                per = 10;
            }
            return api.getAdvertiserRecipes(id, page, per, continuation);
        }
    }
}
