package app.param;

import tv.every.delishkitchen.R;

/** The popups' and confirm dialogs' fallback button texts, valued from the app's R. */
public abstract class FavoriteCampaignKind {
    public static final int premiumCpDismissText = R.string.premium_cp_dismiss_text;
    public static final int defaultDismissText = R.string.rich_popup_dismiss_text;
    public static final int trial_confirm_button_text = R.string.trial_confirm_button_text;
    public static final int dismiss_text_view_text = R.string.dismiss_text_view_text;
}
