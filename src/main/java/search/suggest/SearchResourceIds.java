/*
 * Fixed integer resource ids for the search bar, the container and the empty views.
 */
package search.suggest;

public abstract class SearchResourceIds {
  public static final int searchBarId = 2131362875;
  public static final int searchContainerId = 2131363575;
  public static final int searchEmptyId = 2131363862;
}
