/*
 * Whether an item has been entered or not, each constant holding only a label.
 */
package app.model;

public enum InputStatus {
    NOT_INPUT("未入力"),
    INPUT("入力済み");

    private final String label;

    private InputStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
