/*
 * Exposes two int constants: one read from the app's generated R.layout class and one literal
 * value.
 */
package app.favoritegroup;

public abstract class LayoutIds {
	public static final int recyclerViewItem = tv.every.delishkitchen.R.layout.recycler_view_item;


	public static final int layoutId = 2131427341;
}
