/*
 * Links each mail flow, registering or resetting a password, to the Android string resource id
 * that holds its message text.
 */
package model.type;

import tv.every.delishkitchen.R;

public enum MailMessageType {
    REGISTER(R.string.finished_send_mail_desc),
    RESET_PASSWORD(R.string.finished_send_mail_desc_reset);

    private final int messageResId;

    MailMessageType(int messageResId) {
        this.messageResId = messageResId;
    }

    public final int getMessageResId() {
        return this.messageResId;
    }
}
