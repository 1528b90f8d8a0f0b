package reportres;

import tv.every.delishkitchen.R;

/** The simple text row's layout, valued from R. */
public abstract class LayoutIds {
    public static final int simpleText = R.layout.simple_text;
}
