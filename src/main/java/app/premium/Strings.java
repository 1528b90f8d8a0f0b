/*
 * Holds string resource ids for the premium status rows, under the names the rows use. There is a
 * status label with four states (free trial, subscribed, not renewing, inactive), a platform label
 * with unknown, iOS and Android values, and labels for the purchase, renewal and expiry dates.
 */
package app.premium;

import tv.every.delishkitchen.R;

/**
 * The texts of the premium status rows.
 */
public abstract class Strings {
    public static final int premium_status_label = R.string.premium_status_label;
    public static final int premium_status_free_trial = R.string.premium_status_free_trial;
    public static final int premium_status_subscribed = R.string.premium_status_subscribed;
    public static final int premium_status_not_renewing = R.string.premium_status_not_renewing;
    public static final int premium_status_inactive = R.string.premium_status_inactive;
    public static final int platform_label = R.string.platform_label;
    public static final int platform_unknown = R.string.platform_unknown;
    public static final int platform_ios = R.string.platform_ios;
    public static final int platform_android = R.string.platform_android;
    public static final int purchased_at_label = R.string.purchased_at_label;
    public static final int renews_at_label = R.string.renews_at_label;
    public static final int expires_at_label = R.string.expires_at_label;
}
