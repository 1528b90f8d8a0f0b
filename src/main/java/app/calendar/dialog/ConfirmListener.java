package app.calendar.dialog;

/**
 * Called when the SingleButtonDialogFragment button is clicked, before n4.
 */
public interface ConfirmListener {
    void onConfirm();
}
