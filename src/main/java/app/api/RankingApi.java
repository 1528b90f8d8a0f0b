/*
 * Declares Retrofit suspend calls for /2.0/ranking, one with a date query and one without it, and
 * both yield a Response<GetRankingDto>. The nested helper sets include_maintenance to true when
 * the caller leaves it out.
 */
package app.api;

import tv.every.delishkitchen.core.model.ranking.GetRankingDto;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface RankingApi {
    // Supplies the default argument values for callers that omit them
    abstract class RankingApiDefaults {
        /**
         * Bits in mask follow the parameter order after api: 1 is termType, 2 is date and 4 is
         * includeMaintenance. Only bit 4 has a default, so for mask 4 a passed false becomes true.
         */
        public static Object getList(RankingApi api, String termType, String date, boolean includeMaintenance, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getList");
            }
            if ((mask & 4) != 0) {
                includeMaintenance = true;
            }
            return api.getList(termType, date, includeMaintenance, continuation);
        }

        /**
         * Here includeMaintenance is the second parameter, so bit 2 carries its default, and mask
         * 2 sends include_maintenance=true.
         */
        public static Object getListLatest(RankingApi api, String termType, boolean includeMaintenance, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getListLatest");
            }
            if ((mask & 2) != 0) {
                includeMaintenance = true;
            }
            return api.getListLatest(termType, includeMaintenance, continuation);
        }
    }

    @GET("/2.0/ranking")
    Object getList(@Query("term_type") String termType, @Query("date") String date, @Query("include_maintenance") boolean includeMaintenance, Continuation<? super Response<GetRankingDto>> continuation);

    /**
     * Same endpoint as getList, except that the request carries no date parameter.
     */
    @GET("/2.0/ranking")
    Object getListLatest(@Query("term_type") String termType, @Query("include_maintenance") boolean includeMaintenance, Continuation<? super Response<GetRankingDto>> continuation);
}
