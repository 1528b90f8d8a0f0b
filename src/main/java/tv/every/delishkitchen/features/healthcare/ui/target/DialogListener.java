/*
 * Supplies the message dialogs with an action listener whose dismiss, negative and positive
 * callbacks do nothing.
 */
package tv.every.delishkitchen.features.healthcare.ui.target;

import app.calendar.dialog.MessageDialogFragment;

public final class DialogListener implements MessageDialogFragment.ActionListener {
    DialogListener() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
    }
}
