/*
 * Names drawable ids from R in camelCase or upper case, so callers pick flash, tutorial, divider,
 * nutrient and star icons through these constants.
 */
package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class DrawableRes {
    /**
     * FLASH_ON and FLASH_OFF give one drawable for each flash state.
     */
    public static final int FLASH_ON = R.drawable.flash_on;
    public static final int FLASH_OFF = R.drawable.flash_off;
    public static final int tutorialIcon = R.drawable.tutorial_icon;
    public static final int divider = R.drawable.divider;
    /**
     * The seven nutrient icons follow, one per nutrient from calorie to dietary fiber.
     */
    public static final int iconCalorie = R.drawable.icon_calorie;
    public static final int iconCarbohydrate = R.drawable.icon_carbohydrate;
    public static final int iconLipid = R.drawable.icon_lipid;
    public static final int iconProtein = R.drawable.icon_protein;
    public static final int iconSugariness = R.drawable.icon_sugariness;
    public static final int iconSalt = R.drawable.icon_salt;
    public static final int iconDietaryFiber = R.drawable.icon_dietary_fiber;
    /**
     * iconStar and iconStarHalf are separate drawables, one full and one half.
     */
    public static final int iconStar = R.drawable.icon_star;
    public static final int iconStarHalf = R.drawable.icon_star_half;
}
