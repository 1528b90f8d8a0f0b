/*
 * Holds two layout resource ids, one a literal, one taken from R.
 */
package app.resource;

import tv.every.delishkitchen.R;

public abstract class LayoutResIds {
    public static final int layoutResId = 2131558740;
    public static final int includePrMark = R.layout.include_pr_mark;
}
