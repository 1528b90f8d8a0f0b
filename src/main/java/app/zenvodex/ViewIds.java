/*
 * Integer view ids: the fragment container from the app's R class, plus fixed ids for the empty
 * view, progress bar, list and search input.
 */
package app.zenvodex;

public abstract class ViewIds {
   public static final int FRAGMENT_CONTAINER_ID = tv.every.delishkitchen.R.id.container;
   public static final int emptyView = 2131362206;
   public static final int progressBar = 2131362921;
   public static final int recyclerView = 2131363575;
   public static final int searchInput = 2131364017;
}
