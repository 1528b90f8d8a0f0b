/*
 * Names string resource ids for many screens, from dialog buttons and tutorial steps to load
 * errors and count texts. Despite the class name, only the three load-error fields are error
 * texts; the rest are titles, labels and formats. Every field copies an R.string id, which callers
 * pass to getString or a similar lookup before display. Most fields share their resource's name,
 * but two do not, so a search by resource name alone misses them.
 */
package app.res;

import tv.every.delishkitchen.R;

/** Texts named as their callers use them, valued from the app's R. */
public abstract class ErrorMessage {
    public static final int datePickerTitle = R.string.datePickerTitle;
    public static final int recipeTitleFormat = R.string.recipeTitleFormat;
    public static final int rateAverage = R.string.rateAverage;
    public static final int rateAverageUnavailable = R.string.rateAverageUnavailable;
    public static final int reportCount = R.string.reportCount;
    public static final int servingTemplate = R.string.servingTemplate;
    public static final int ingredientLimit = R.string.ingredientLimit;
    public static final int ingredientHint = R.string.ingredientHint;
    /**
     * Each of these texts comes as a Premium and a Default resource, and both are kept so the
     * caller can choose between them.
     */
    public static final int bannerSubtitlePremium = R.string.bannerSubtitlePremium;
    public static final int bannerSubtitleDefault = R.string.bannerSubtitleDefault;
    public static final int menuBannerTitlePremium = R.string.menuBannerTitlePremium;
    public static final int menuBannerTitleDefault = R.string.menuBannerTitleDefault;
    public static final int NewArrivalLabel = R.string.NewArrivalLabel;
    /**
     * These three keep the upper-case names of their resources and are the only all-upper-case
     * fields here.
     */
    public static final int HISTORY_LOAD_ERROR = R.string.HISTORY_LOAD_ERROR;
    public static final int FAVORITE_LOAD_ERROR = R.string.FAVORITE_LOAD_ERROR;
    public static final int COOKED_LOAD_ERROR = R.string.COOKED_LOAD_ERROR;
    /**
     * These two are named differently from their resources. cookedRecipeCountText points at
     * my_recipe_cooked_count and favoriteRecipeCountText at my_recipe_favorite_count.
     */
    public static final int cookedRecipeCountText = R.string.my_recipe_cooked_count;
    public static final int favoriteRecipeCountText = R.string.my_recipe_favorite_count;
    public static final int favoriteGroupCountText = R.string.favoriteGroupCountText;
    public static final int noFavoriteGroupName = R.string.noFavoriteGroupName;
    public static final int likesCountFormat = R.string.likesCountFormat;
    public static final int replyHeaderFormat = R.string.replyHeaderFormat;
    public static final int defaultText = R.string.defaultText;
    public static final int ingredientsHeader = R.string.ingredientsHeader;
    public static final int dailyMenuCountFormat = R.string.dailyMenuCountFormat;
    public static final int servingsFormat = R.string.servingsFormat;
    public static final int cookingTimeFormat = R.string.cookingTimeFormat;
    public static final int nutrientUnitFormat = R.string.nutrientUnitFormat;
    public static final int dialogMessage = R.string.dialogMessage;
    public static final int positiveButtonLabel = R.string.positiveButtonLabel;
    public static final int negativeButtonLabel = R.string.negativeButtonLabel;
    public static final int tutorialFinish = R.string.tutorialFinish;
    public static final int tutorialNext = R.string.tutorialNext;
    public static final int tutorialTitle = R.string.tutorialTitle;
    public static final int themeTitle = R.string.themeTitle;
    public static final int selectDaysButton = R.string.selectDaysButton;
    public static final int customMealMenuTitle = R.string.customMealMenuTitle;
    public static final int premiumMealMenuTitle = R.string.premiumMealMenuTitle;
    public static final int coachMarkPremiumUser = R.string.coachMarkPremiumUser;
    public static final int coachMarkFreeUser = R.string.coachMarkFreeUser;
    public static final int duplicateRecipe = R.string.duplicateRecipe;
    public static final int ok = R.string.ok;
    public static final int selectLimit = R.string.selectLimit;
}
