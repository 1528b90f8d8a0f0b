package app.callback;

/**
 * Receives a home notification's type, URL and attribute.
 */
public interface ThreeStringCallback {
    void onStrings(String notificationType, String url, String attribute);
}
