/*
 * Collects four Android layout resource ids for curation screens as constants; CurationItem takes
 * its layout from layoutCurationFooter here.
 */
package app.curation;

public abstract class LayoutResourceIds {
    public static final int layoutCurationFooter = R.layout.layout_curation_footer;
    public static final int layoutCurationHeader = R.layout.layout_curation_header;
    public static final int layoutCurationItem = R.layout.layout_curation_item;
    public static final int layoutCurationList = R.layout.layout_curation_list;
}
