/*
 * Holds a fixed layout resource id for favorite group item rows.
 */
package favorite;

public abstract class LayoutIds {
   public static final int FAVORITE_GROUP_ITEM_LAYOUT = 2131427342;
}
