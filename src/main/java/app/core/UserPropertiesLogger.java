/*
 * Sends user attributes and events to the Karte Tracker. sendUserProperties puts the user ID and
 * each non-null optional value into one JSON object and passes it to Tracker.identify. Adjust
 * attribution, when given, adds six tracking fields to that object. trackEvent forwards an
 * AnalyticsEvent's name and parameters unchanged.
 */
package app.core;

import com.adjust.sdk.AdjustAttribution;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.logging.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import io.karte.android.tracking.Tracker;

public final class UserPropertiesLogger {
    public static final UserPropertiesLogger INSTANCE = new UserPropertiesLogger();

    private UserPropertiesLogger() {
    }

    /**
     * Mask bits 2 through 128 mark each omitted optional argument, which is then passed as null;
     * userId has no default.
     */
    public static void sendUserProperties$default(UserPropertiesLogger userPropertiesLogger, long userId, Date createdAtDate, Integer platform, String premiumType, List providers, Boolean isPremium, Boolean isAutoRenew, AdjustAttribution adjustAttribution, int mask, Object marker) {
        Date createdAtDateArg = (mask & 2) != 0 ? null : createdAtDate;
        Integer platformArg = (mask & 4) != 0 ? null : platform;
        String premiumTypeArg = (mask & 8) != 0 ? null : premiumType;
        List providersArg = (mask & 16) != 0 ? null : providers;
        Boolean isPremiumArg = (mask & 32) != 0 ? null : isPremium;
        Boolean isAutoRenewArg = (mask & 64) != 0 ? null : isAutoRenew;
        if ((mask & 128) != 0) {
            adjustAttribution = null;
        }
        userPropertiesLogger.sendUserProperties(userId, createdAtDateArg, platformArg, premiumTypeArg, providersArg, isPremiumArg, isAutoRenewArg, adjustAttribution);
    }

    public final void sendUserProperties(long userId, Date createdAtDate, Integer platform, String premiumType, List providers, Boolean isPremium, Boolean isAutoRenew, AdjustAttribution adjustAttribution) {
        try {
            JSONObject params = new JSONObject();
            // The numeric ID is sent as text, so 42 becomes "42".
            params.put("user_id", String.valueOf(userId));
            if (createdAtDate != null) {
                params.put("created_at_date", createdAtDate);
            }
            if (platform != null) {
                params.put("app_platform", platform.intValue());
            }
            if (premiumType != null) {
                params.put("premium_type", premiumType);
            }
            if (providers != null) {
                // Elements must be Integers, or toArray throws ArrayStoreException; for example
                // [1, 3] becomes the JSON array [1,3].
                params.put("providers", new JSONArray(Arrays.asList(providers.toArray(new Integer[0]))));
            }
            if (isPremium != null) {
                params.put("is_premium", isPremium.booleanValue());
            }
            if (isAutoRenew != null) {
                params.put("is_auto_renew", isAutoRenew.booleanValue());
            }
            if (adjustAttribution != null) {
                // JSONObject.put with a null value removes the key, so attribution fields that are
                // null are left out.
                params.put("tracker_token", adjustAttribution.trackerToken);
                params.put("tracker_name", adjustAttribution.trackerName);
                params.put("network_name", adjustAttribution.network);
                params.put("campaign_name", adjustAttribution.campaign);
                params.put("adgroup_name", adjustAttribution.adgroup);
                params.put("creative_name", adjustAttribution.creative);
            }
            Tracker.identify(params);
        } catch (Throwable e) {
            // Any failure, including the checked JSONException, is rethrown as the same object
            // rather than being wrapped.
            throw rethrowUnchecked(e);
        }
    }

    public final void trackEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Tracker.track(event.getName(), event.getParams());
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so this cast is unchecked and the
        // original throwable propagates. The return type lets the caller write throw.
        throw (T) throwable;
    }
}
