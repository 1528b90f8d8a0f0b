package app.calendar.dialog;

/**
 * Called when the SingleButtonDialogFragment button is clicked, before dismiss.
 */
public interface ConfirmListener {
    void onConfirm();
}
