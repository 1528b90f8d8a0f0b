/*
 * Names screen sections, each with a fixed label string exposed through getLabel().
 */
package app.menu;

public enum ScreenSection {
    BOTTOM_MENU("ボトムボタン"),
    COOKING_REPORT_SECTION("つくったセクション");

    private final String label;

    ScreenSection(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
