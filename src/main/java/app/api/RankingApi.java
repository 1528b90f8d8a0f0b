package app.api;

import tv.every.delishkitchen.core.model.ranking.GetRankingDto;

import ti.f_2;
import ti.t_2;

import fg.d_2;

import qi.y_2;

public interface RankingApi {
    // Supplies the default argument values for callers that omit them
    abstract class RankingApiDefaults {
        /**
         * Bit 4 of mask marks includeMaintenance as omitted, and it then becomes true whatever was
         * passed. termType and date are always taken as given.
         */
        public static Object getList(RankingApi api, String termType, String date, boolean includeMaintenance, d_2 continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getList");
            }
            if ((mask & 4) != 0) {
                includeMaintenance = true;
            }
            return api.getList(termType, date, includeMaintenance, continuation);
        }

        /**
         * Here includeMaintenance is the second parameter, so bit 2 marks it as omitted.
         */
        public static Object getListLatest(RankingApi api, String termType, boolean includeMaintenance, d_2 continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getListLatest");
            }
            if ((mask & 2) != 0) {
                includeMaintenance = true;
            }
            return api.getListLatest(termType, includeMaintenance, continuation);
        }
    }

    @f_2("/2.0/ranking")
    Object getList(@t_2("term_type") String termType, @t_2("date") String date, @t_2("include_maintenance") boolean includeMaintenance, d_2<? super y_2<GetRankingDto>> continuation);

    /**
     * Same path as getList, but sends no date parameter.
     */
    @f_2("/2.0/ranking")
    Object getListLatest(@t_2("term_type") String termType, @t_2("include_maintenance") boolean includeMaintenance, d_2<? super y_2<GetRankingDto>> continuation);
}
