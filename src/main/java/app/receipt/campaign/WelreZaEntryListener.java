/*
 * Callbacks for a campaign entry: a click and an expired entry.
 */
package app.receipt.campaign;

public interface WelreZaEntryListener {

    void onEntryClick();

    void onEntryExpired();
}
