package favorite;

import tv.every.delishkitchen.R;

/** View ids of the favorites list's rows, named as their bindings use them, valued from the app's R. */
public abstract class Ids {
    public static final int container = R.id.container;
    public static final int check_box = R.id.check_box;
    public static final int recipe_view = R.id.recipe_view;
    public static final int text_view = R.id.text_view;
    public static final int switch_view = R.id.switch_view;
}
