/*
 * Callback for a message being opened and for acting on its link.
 */
package app.msgbox2;

public interface MessageBoxCallback {
    void onMessageOpened(long messageId, String title, String body, String url);

    void onMessageAction(long messageId, String linkType, String linkUrl, long announcementId);
}
