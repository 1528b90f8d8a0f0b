package reportres;

import tv.every.delishkitchen.R;

/** View ids of the simple text row (a tab's title and count), valued from R. */
public abstract class ViewIds {
    public static final int simpleTitleText = R.id.simple_title_text;
    public static final int footerText = R.id.footer_text;
}
