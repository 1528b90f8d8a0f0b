/*
 * Message thumbnail kinds, each paired with the string value that getValue returns.
 */
package app.msgbox2;

public enum MessageThumbnailType {

    NORMAL("normal"),
    RECIPE("recipeThumbnail"),
    VIDEO("recipeVideo");

    private final String value;

    MessageThumbnailType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
