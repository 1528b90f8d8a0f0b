package app.stickyheader;

/**
 * A row that heads the rows after it; StickyHeaderDecoration keeps the nearest one above the list.
 */
public interface StickyHeaderItem {
}
