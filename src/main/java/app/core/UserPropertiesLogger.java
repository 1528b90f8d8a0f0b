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
     * Each mask bit marks one omitted argument: 2 date, 4 platform, 8 premiumType, 16 providers,
     * 32 isPremium, 64 isAutoRenew, 128 attribution. For example, mask 6 nulls date and platform.
     * userId has no default.
     */
    public static void sendUserProperties$default(UserPropertiesLogger userPropertiesLogger, long j2, Date date, Integer num, String str, List list, Boolean bool, Boolean bool2, AdjustAttribution adjustAttribution, int i2, Object obj) {
        Date date2 = (i2 & 2) != 0 ? null : date;
        Integer num2 = (i2 & 4) != 0 ? null : num;
        String str2 = (i2 & 8) != 0 ? null : str;
        List list2 = (i2 & 16) != 0 ? null : list;
        Boolean bool3 = (i2 & 32) != 0 ? null : bool;
        Boolean bool4 = (i2 & 64) != 0 ? null : bool2;
        if ((i2 & 128) != 0) {
            adjustAttribution = null;
        }
        userPropertiesLogger.sendUserProperties(j2, date2, num2, str2, list2, bool3, bool4, adjustAttribution);
    }

    public final void sendUserProperties(long userId, Date createdAtDate, Integer platform, String premiumType, List providers, Boolean isPremium, Boolean isAutoRenew, AdjustAttribution adjustAttribution) {
        try {
            JSONObject params = new JSONObject();
            // The user ID is sent as a string, not a number.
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
                // toArray throws ArrayStoreException if any list element is not an Integer.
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
                // null are left out instead of being sent as null.
                params.put("tracker_token", adjustAttribution.trackerToken);
                params.put("tracker_name", adjustAttribution.trackerName);
                params.put("network_name", adjustAttribution.network);
                params.put("campaign_name", adjustAttribution.campaign);
                params.put("adgroup_name", adjustAttribution.adgroup);
                params.put("creative_name", adjustAttribution.creative);
            }
            Tracker.identify(params);
        } catch (Throwable e) {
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
        // T is inferred as RuntimeException at the call site, so checked exceptions need no
        // declaration. Because of erasure the cast has no effect, and the original object is
        // thrown unchanged.
        throw (T) throwable;
    }
}
