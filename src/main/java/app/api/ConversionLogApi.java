/*
 * Sends a conversion log as a POST that carries all of its data in query parameters and has no
 * request body. A nested helper first substitutes defaults for selected arguments. Every parameter
 * is marked encoded, so callers must pass values that are already URL-safe. The Unit result means
 * the response body is not returned to the caller.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConversionLogApi {

    // デフォルト引数の適用（mask のビットが立っている引数は既定値に置き換える）
    abstract class ConversionLogDefaults {
        /**
         * mask bits follow parameter order after the receiver: value 2 replaces allianceId with
         * its fixed string, 32 sets device to "app" and 64 sets os to "android". uuid, shopId,
         * contents, page, appVersion and timestamp have no defaults. Example: mask 96 keeps the
         * caller's allianceId but sends device=app and os=android.
         */
        public static Object sendConversionLogDefaults(ConversionLogApi conversionLogApi, String uuid, String allianceId, long shopId, long contents, int page, String device, String os, String appVersion, long timestamp, Continuation continuation, int mask, Object marker) {
            // A non-null marker is rejected with UnsupportedOperationException, so callers pass
            // null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendLog");
            }
            return conversionLogApi.sendConversionLog(uuid, (mask & 2) != 0 ? "delishkitchen" : allianceId, shopId, contents, page, (mask & 32) != 0 ? "app" : device, (mask & 64) != 0 ? "android" : os, appVersion, timestamp, continuation);
        }
    }

    /**
     * コンバージョンログの送信.
     *
     * [POST] /t/allianceapp/api/conversion/send.php
     *
     * @param uuid       uuid
     * @param allianceId アライアンスID
     * @param shopId     ショップID
     * @param contents   コンテンツ
     * @param page       ページ
     * @param device     端末
     * @param os         OS
     * @param appVersion アプリのバージョン番号
     * @param timestamp  タイムスタンプ
     */
    @POST("/t/allianceapp/api/conversion/send.php")
    Object sendConversionLog(@Query(encoded = true, value = "uuid") String uuid, @Query(encoded = true, value = "allianceid") String allianceId, @Query(encoded = true, value = "shopid") long shopId, @Query(encoded = true, value = "contents") long contents, @Query(encoded = true, value = "page") int page, @Query(encoded = true, value = "device") String device, @Query(encoded = true, value = "os") String os, @Query(encoded = true, value = "appversion") String appVersion, @Query(encoded = true, value = "_t") long timestamp, Continuation<? super Unit> continuation);
}
