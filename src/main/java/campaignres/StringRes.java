package campaignres;

import tv.every.delishkitchen.R;

/** The texts of the receipt campaign rows, named as the rows use them, valued from the app's R. */
public abstract class StringRes {
    public static final int deadlineAtLabel = R.string.receipt_deadline_at_label;
    public static final int entryExpiresAtLabel = R.string.receipt_entry_expires_at_label;
    public static final int deadlineNotice = R.string.receipt_deadline_notice;
    public static final int entryStateApply = R.string.receipt_entry_state_apply;
    public static final int entryStateEntry = R.string.receipt_entry_state_entry;
    public static final int onlyAFewLeft = R.string.receipt_only_a_few_left;
    public static final int soldOut = R.string.receipt_sold_out;
    public static final int statusNone = R.string.receipt_status_none;
}
