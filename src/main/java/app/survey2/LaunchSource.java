/*
 * Two constants, each carrying a lowercase string returned by getValue(); there is no lookup here
 * from a string back to a constant.
 */
package app.survey2;

public enum LaunchSource {
    FIRST_LAUNCH("first_launch"),
    URL_SCHEME("url_scheme");
    
    private final String value;

    private LaunchSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
