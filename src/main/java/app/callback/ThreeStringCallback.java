package app.callback;

/**
 * Meaning lies only in argument order; all three are plain strings.
 */
public interface ThreeStringCallback {
    void onStrings(String str, String str2, String str3);
}
