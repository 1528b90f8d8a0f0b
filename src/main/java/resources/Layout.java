/*
 * Holds layout ids from R for the bindings. The private constructor means the class only carries
 * static constants and is never instantiated.
 */
package resources;

import tv.every.delishkitchen.R;

/**
 * Layout ids of the app.binding6 bindings.
 */
public final class Layout {
    private Layout() {
    }

    /**
     * recyclerList and recycler_list are different layouts: the first references
     * recycler_list_empty and the second references recycler_only_list.
     */
    public static final int recyclerList = R.layout.recycler_list_empty;
    public static final int detailForm = R.layout.detail_form;
    public static final int textField = R.layout.text_field;
    public static final int toolbarPager = R.layout.toolbar_pager;
    public static final int coordinatorForm = R.layout.coordinator_form;
    public static final int recycler_grid = R.layout.recycler_grid;
    public static final int recycler_pager = R.layout.recycler_pager;
    public static final int recycler_list = R.layout.recycler_only_list;
    /**
     * toolbar_frame references toolbar_frame_record, not a layout with the same name as the
     * constant.
     */
    public static final int toolbar_frame = R.layout.toolbar_frame_record;
    public static final int home = R.layout.healthcare_meal_record_search;
    public static final int content_frame = R.layout.content_frame;
    public static final int toolbarForm = R.layout.toolbar_form;
}
