/*
 * Gathers resource ids from R under the names callers use, for search, overlay, ranking, title and
 * favorite states.
 */
package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ResourceColors {
    public static final int searchPlate = R.color.searchPlate;
    public static final int overlay = R.color.overlay;
    /**
     * rankFirst to rankThird hold one colour per ranking place, for the first three places only.
     */
    public static final int rankFirst = R.color.rankFirst;
    public static final int rankSecond = R.color.rankSecond;
    public static final int rankThird = R.color.rankThird;
    public static final int deletedImage = R.drawable.deleted_image;
    /**
     * The title and favorite pairs each hold one id for each of two states.
     */
    public static final int titleMaintenance = R.color.titleMaintenance;
    public static final int titleNormal = R.color.titleNormal;
    public static final int favoriteOn = R.color.favoriteOn;
    public static final int favoriteOff = R.color.favoriteOff;
}
