/*
 * A single-constant enum that pairs the detailed search filter with its fixed label text.
 */
package app.menu;

public enum FilterDetailType {
    SEARCH_FILTER_DETAIL("詳細絞り込み");

    private final String label;

    FilterDetailType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
