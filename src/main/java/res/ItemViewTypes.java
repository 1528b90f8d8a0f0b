/*
 * Names layout ids from R as the campaign screens' bindings use them; several names here resolve
 * to the same layout.
 */
package res;

import tv.every.delishkitchen.R;

/** Layouts named as the receipt campaign screens' bindings use them, valued from the app's R. */
public abstract class ItemViewTypes {
    /**
     * frame_toolbar, content_toolbar, container_toolbar and toolbar_frame all hold
     * R.layout.container_toolbar, so they are equal ints and inflate the same file.
     */
    public static final int frame_toolbar = R.layout.container_toolbar;
    public static final int content_toolbar = R.layout.container_toolbar;
    public static final int container_toolbar = R.layout.container_toolbar;
    public static final int scroll_toolbar = R.layout.scroll_toolbar;
    public static final int refresh_list = R.layout.refresh_list;
    public static final int recycler_panel = R.layout.recycler_panel;
    public static final int toolbar_frame = R.layout.container_toolbar;
    public static final int camera_screen = R.layout.camera_screen;
    public static final int progress_panel = R.layout.progress_panel;
    public static final int icon_row = R.layout.icon_row;
}
