/*
 * Returns one fixed, fully qualified view model class name string.
 */
package app.search;

public abstract class SearchTrendClassName {
  public static String getClassName() {
    return "tv.every.delishkitchen.ui.top.search.SearchTrendAndHistoryViewModel";
  }
}
