/*
 * Pairs each network kind, wifi or mobile, with its lowercase string key.
 */
package model.type;

public enum NetworkType {
    WIFI("wifi"),
    MOBILE("mobile");

    private final String value;

    NetworkType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
