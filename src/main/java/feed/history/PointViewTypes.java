/*
 * Four distinct integer view-type constants: empty, item, header label and footer.
 */
package feed.history;

public abstract class PointViewTypes {
    public static final int EMPTY = 0;

    public static final int ITEM = 1;
    public static final int HEADER_LABEL = 23;

    public static final int FOOTER = 36;


}
