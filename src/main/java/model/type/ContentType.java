/*
 * Pairs each content kind, food or scene, with the lowercase string key that stands for it.
 */
package model.type;

public enum ContentType {
    FOOD("food"),
    SCENE("scene");

    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
