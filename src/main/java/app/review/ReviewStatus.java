/*
 * Review states used as pager pages, with companion helpers that map an ordinal to a constant and
 * count the constants.
 */
package app.review;

public enum ReviewStatus {
    Reviewed("レビュー済"),
    NotReviewed("未レビュー");

    public static final ReviewStatus.ReviewStatusCompanion Companion = new ReviewStatus.ReviewStatusCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private final String label;

    private ReviewStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class ReviewStatusCompanion {
        public final ReviewStatus fromOrdinal(int type) {
            // No range check: a negative index or one at or past count() throws
            // ArrayIndexOutOfBoundsException; declaration order therefore fixes page order.
            return ReviewStatus.values()[type];
        }

        public final int count() {
            // Each call builds a fresh values() array just to read its length, here 2.
            return ReviewStatus.values().length;
        }

        private ReviewStatusCompanion() {
        }

        public ReviewStatusCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
