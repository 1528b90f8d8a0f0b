/*
 * Names the layouts of the premium status activity, its fragment and its row kinds (status, plan,
 * manage, contact and change-plan text and button). Each field takes its value from R.
 */
package app.premium;

import tv.every.delishkitchen.R;

/**
 * Layouts of the premium status screen and its rows.
 */
public abstract class Layouts {
    public static final int activityPremiumStatus = R.layout.activity_premium_status;
    public static final int fragmentPremiumStatus = R.layout.fragment_premium_status;
    /**
     * recycler and fragmentPremiumStatus resolve to the same layout, so either name inflates the
     * status fragment's layout.
     */
    public static final int recycler = R.layout.fragment_premium_status;
    public static final int item_premium_status = R.layout.item_premium_status;
    public static final int item_plan = R.layout.item_premium_plan;
    public static final int item_manage = R.layout.item_premium_manage;
    public static final int item_contact = R.layout.item_premium_contact;
    public static final int premiumChangePlanText = R.layout.item_premium_change_plan_text;
    public static final int premiumChangePlanButton = R.layout.item_premium_change_plan_button;
}
