/*
 * Copies view ids from R.id into constants whose names match their R.id entries, for callers that
 * find views by these names. Each value is an ordinary resource id, so two constants are equal
 * only when they reference the same R.id entry, and no entry repeats among the ones listed here.
 */
package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ViewIds {
    /**
     * Because each constant references R.id directly, removing or renaming an id in the XML breaks
     * the build here until the reference is changed to match.
     */
    public static final int inlineVideoOverlay = R.id.inlineVideoOverlay;
    public static final int progress = R.id.progress;
    public static final int recycler_view = R.id.recycler_view;
    public static final int footer_button = R.id.footer_button;
    public static final int footer = R.id.footer;
    /**
     * container, toolbar and recycler_view also appear in other constant classes of this program
     * with the same R.id references, so their values are equal wherever they are read from.
     */
    public static final int container = R.id.container;
    public static final int toolbar = R.id.toolbar;
    public static final int top_divider = R.id.top_divider;
    public static final int bottom_divider = R.id.bottom_divider;
    public static final int camera = R.id.camera;
    public static final int controls = R.id.controls;
    public static final int left_panel = R.id.left_panel;
    public static final int right_panel = R.id.right_panel;
    public static final int camera_flash_icon_view = R.id.camera_flash_icon_view;
    /**
     * first_text to fourth_text are four separate ids; nothing in this class ties them to
     * positions in a layout.
     */
    public static final int first_text = R.id.first_text;
    public static final int second_text = R.id.second_text;
    public static final int third_text = R.id.third_text;
    public static final int fourth_text = R.id.fourth_text;
    public static final int content = R.id.content;
    public static final int image = R.id.image;
    public static final int top_panel = R.id.top_panel;
    public static final int bottom_panel = R.id.bottom_panel;
    public static final int content_container = R.id.content_container;
    public static final int list_progress = R.id.list_progress;
    public static final int empty_button = R.id.empty_button;
    public static final int empty_state = R.id.empty_state;
    public static final int scroll_view = R.id.scroll_view;
    /**
     * The sheet, button, icon and action ids are plain ids as well; which layout contains each
     * view is decided by the XML, not by this class.
     */
    public static final int sheet_title = R.id.sheet_title;
    public static final int positive_button = R.id.positive_button;
    public static final int negative_button = R.id.negative_button;
    public static final int left_icon = R.id.left_icon;
    public static final int right_icon = R.id.right_icon;
    public static final int header = R.id.header;
    public static final int subtitle = R.id.subtitle;
    public static final int primary_action = R.id.primary_action;
    public static final int secondary_action = R.id.secondary_action;
    public static final int top_icon = R.id.top_icon;
    public static final int bottom_icon = R.id.bottom_icon;
    public static final int sheet_footer = R.id.sheet_footer;
    public static final int caption = R.id.caption;
    public static final int note = R.id.note;
    public static final int title = R.id.title;
    public static final int body = R.id.body;
    public static final int icon = R.id.icon;
}
