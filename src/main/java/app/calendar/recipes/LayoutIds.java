/*
 * Collects layout resource ids: three fixed integers and three read from the generated R class.
 */
package app.calendar.recipes;

import tv.every.delishkitchen.R;

public abstract class LayoutIds {
    public static final int LAYOUT_ONE = 2131558504;
    public static final int LAYOUT_TWO = 2131558709;
    public static final int LAYOUT_THREE = 2131559151;
    public static final int FRAME_TOOLBAR = R.layout.frame_toolbar;
    public static final int SINGLE_TEXT = R.layout.single_text;
    public static final int FRAGMENT_RECOMMEND_LIST = R.layout.fragment_recommend_list;
}
