/*
 * Two constants holding explicit values 0 and 1, so reordering them would not change the values.
 */
package app.menu;

public enum SupportCategory {
    FAQ(0),
    CONTACT(1);

    private final int value;

    SupportCategory(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
