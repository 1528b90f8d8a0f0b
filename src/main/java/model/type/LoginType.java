/*
 * Pairs each login kind, delish or user, with its lowercase string key.
 */
package model.type;

public enum LoginType {
    DELISH("delish"),
    USER("user");

    private final String value;

    LoginType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
