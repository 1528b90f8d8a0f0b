/*
 * Two input modes, new entry or editing, each carrying only a label string.
 */
package app.model;

public enum InputMode {
    NEW_INPUT("新規入力"),
    EDIT("編集");

    private final String label;

    private InputMode(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
