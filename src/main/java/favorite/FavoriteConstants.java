/*
 * Shared constants: a view-type id for item rows and a name length limit of 18.
 */
package favorite;

public abstract class FavoriteConstants {
   public static final int VIEW_TYPE_ITEM = 1;
   public static final int MAX_NAME_LENGTH = 18;
}
