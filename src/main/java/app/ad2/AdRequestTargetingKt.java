/*
 * Adds Google Ad Manager custom targeting to a request builder before it is built. Each non-null
 * field of the optional AdRequestTargetingInfo becomes its own key. The segments list and the app
 * version from AppConfig are then added on every call. The same builder is returned, so the call
 * can be chained.
 */
package app.ad2;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.List;

import app.param.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto;

public abstract class AdRequestTargetingKt {
    /**
     * Takes the builder as the Kotlin extension receiver. The unit argument is null-checked but
     * not otherwise read here. A null targeting info skips straight to segments and appVersion.
     */
    public static final AdManagerAdRequest.Builder applyTargeting(AdManagerAdRequest.Builder builder, AdUnitInfoDto adUnitInfoDto, AppConfig appConfig, List segments, AdRequestTargetingInfo adRequestTargetingInfo) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(adUnitInfoDto, "unit");
        Intrinsics.checkNotNullParameter(appConfig, "config");
        Intrinsics.checkNotNullParameter(segments, "segments");
        if (adRequestTargetingInfo != null) {
            Long recipeId = adRequestTargetingInfo.getRecipeId();
            if (recipeId != null) {
                // Ids are sent as decimal strings; for example, 1234L becomes "1234".
                builder.addCustomTargeting("recipeId", String.valueOf(recipeId.longValue()));
            }
            String keyword = adRequestTargetingInfo.getKeyword();
            if (keyword != null) {
                builder.addCustomTargeting("searchKeyword", keyword);
            }
            String prWord = adRequestTargetingInfo.getPrWord();
            if (prWord != null) {
                builder.addCustomTargeting("pr", prWord);
            }
            Long advertiserId = adRequestTargetingInfo.getAdvertiserId();
            if (advertiserId != null) {
                builder.addCustomTargeting("advertiserId", String.valueOf(advertiserId.longValue()));
            }
            List recipeTagIds = adRequestTargetingInfo.getRecipeTagIds();
            if (recipeTagIds != null) {
                // Passed as a list, so the key carries several values rather than one joined
                // string.
                builder.addCustomTargeting("recipe_tags", recipeTagIds);
            }
        }
        // Added whether or not the targeting info was null.
        builder.addCustomTargeting("segments", segments);
        builder.addCustomTargeting("appVersion", appConfig.getAppVersion());
        return builder;
    }
}
