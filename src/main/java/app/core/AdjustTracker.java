/*
 * Sends one Adjust event per trackEvent call. The event token comes from EventName.getValue(), and
 * each non-null argument adds a partner parameter under a fixed key. Revenue is the one argument
 * that sets the event's revenue instead of a partner parameter. Adjust.trackEvent sends the event
 * once all parameters are set. The private constructor leaves the static instance as the only
 * object.
 */
package app.core;

import app.logging.AnalyticsTracker.Referrer;
import app.logging.EventName;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AdjustTracker {

    private AdjustTracker() {}

    // Passes null for every optional argument whose bit is set in the mask.
    public static void trackEventWithDefaults(AdjustTracker tracker,
         EventName event,
         Long userId,
         Long recipeId,
         Float seconds,
         String advertiserName,
         Referrer referrer,
         Integer relativePosition,
         Double revenue,
         String recipeCategory,
         String contentType,
         String campaign,
         Boolean isPremium,
         Float videoLength,
         Float percentage,
         Long advertiserId,
         String screen,
         String referrerScreen,
         String referrerAction,
         int mask,
         Object marker) {
        // Each bit from 0x2 up to 0x20000 clears one argument in order, while event is always
        // passed. For example, mask 0x6 nulls userId and recipeId. The last bit tests == 0 with
        // swapped branches, which has the same effect.
        tracker.trackEvent(event, (mask & 2) != 0 ? null : userId, (mask & 4) != 0 ? null : recipeId,
                (mask & 8) != 0 ? null : seconds, (mask & 0x10) != 0 ? null : advertiserName,
                (mask & 0x20) != 0 ? null : referrer, (mask & 0x40) != 0 ? null : relativePosition,
                (mask & 0x80) != 0 ? null : revenue, (mask & 0x100) != 0 ? null : recipeCategory,
                (mask & 0x200) != 0 ? null : contentType, (mask & 0x400) != 0 ? null : campaign,
                (mask & 0x800) != 0 ? null : isPremium, (mask & 0x1000) != 0 ? null : videoLength,
                (mask & 0x2000) != 0 ? null : percentage, (mask & 0x4000) != 0 ? null : advertiserId,
                (mask & 0x8000) != 0 ? null : screen, (mask & 0x10000) != 0 ? null : referrerScreen,
                (mask & 0x20000) == 0 ? referrerAction : null);
    }

    public final void trackEvent(@NotNull EventName event,
         Long userId,
         Long recipeId,
         Float seconds,
         String advertiserName,
         Referrer referrer,
         Integer relativePosition,
         Double revenue,
         String recipeCategory,
         String contentType,
         String campaign,
         Boolean isPremium,
         Float videoLength,
         Float percentage,
         Long advertiserId,
         String screen,
         String referrerScreen,
         String referrerAction) {
        Intrinsics.checkNotNullParameter(event, "event");
        final AdjustEvent adjustEvent = new AdjustEvent(event.getValue());
        if (userId != null) {
            // Numbers are turned into text with String.valueOf, so a userId of 42 is sent as "42"
            // and a float such as 1.5f as "1.5".
            adjustEvent.addPartnerParameter("delish_user_id", String.valueOf(userId.longValue()));
        }
        if (recipeId != null) {
            adjustEvent.addPartnerParameter("recipe_id", String.valueOf(recipeId.longValue()));
        }
        if (seconds != null) {
            adjustEvent.addPartnerParameter("seconds", String.valueOf(seconds.floatValue()));
        }
        if (advertiserName != null) {
            adjustEvent.addPartnerParameter("advertiser_name", advertiserName);
        }
        if (referrer != null) {
            // The referrer is sent as the enum constant's name() from getReferrerScreen, not as a
            // display label.
            final String referrerScreenName = referrer.getReferrerScreen().name();
            adjustEvent.addPartnerParameter("referrer_screen", referrerScreenName);
        }
        if (relativePosition != null) {
            adjustEvent.addPartnerParameter("relative_position", String.valueOf(relativePosition.intValue()));
        }
        if (revenue != null) {
            // Revenue is always set in yen; there is no currency argument.
            adjustEvent.setRevenue(revenue.doubleValue(), "JPY");
        }
        if (recipeCategory != null) {
            adjustEvent.addPartnerParameter("recipe_category", recipeCategory);
        }
        if (contentType != null) {
            adjustEvent.addPartnerParameter("content_type", contentType);
        }
        if (campaign != null) {
            adjustEvent.addPartnerParameter("campaign", campaign);
        }
        if (isPremium != null) {
            final String premiumFlag;
            // The flag is sent as "1" for true and "0" for false; null adds nothing.
            if (isPremium.booleanValue()) {
                premiumFlag = "1";
            } else {
                premiumFlag = "0";
            }
            adjustEvent.addPartnerParameter("is_premium", premiumFlag);
        }
        if (videoLength != null) {
            adjustEvent.addPartnerParameter("video_length", String.valueOf(videoLength.floatValue()));
        }
        if (percentage != null) {
            adjustEvent.addPartnerParameter("percentage", String.valueOf(percentage.floatValue()));
        }
        if (advertiserId != null) {
            adjustEvent.addPartnerParameter("advertiser_id", String.valueOf(advertiserId.longValue()));
        }
        if (screen != null) {
            adjustEvent.addPartnerParameter("screen", screen);
        }
        if (referrerScreen != null) {
            adjustEvent.addPartnerParameter("referrer_screen", referrerScreen);
        }
        if (referrerAction != null) {
            adjustEvent.addPartnerParameter("referrer_action", referrerAction);
        }
        Adjust.trackEvent(adjustEvent);
    }

    public static final AdjustTracker instance = new AdjustTracker();

}
