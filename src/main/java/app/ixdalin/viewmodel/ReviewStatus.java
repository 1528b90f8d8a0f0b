/*
 * Two review states, each carrying a display label. ReviewStatusLookup maps a page index to a
 * constant by declaration order and reports how many constants there are.
 */
package app.ixdalin.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ReviewStatus {
    Reviewed("レビュー済"),
    NotReviewed("未レビュー");

    public static final ReviewStatusLookup Companion = new ReviewStatusLookup(null);

    private final String label;

    private ReviewStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class ReviewStatusLookup {
        public ReviewStatusLookup(DefaultConstructorMarker marker) {
            this();
        }

        public final ReviewStatus fromIndex(int index) {
            // The index is the ordinal, so reordering the constants changes which page each index
            // selects.
            return ReviewStatus.values()[index];
        }

        public final int count() {
            return ReviewStatus.values().length;
        }

        private ReviewStatusLookup() {
        }
    }
}
