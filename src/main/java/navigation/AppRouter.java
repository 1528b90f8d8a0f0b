/*
 * Declares the app's navigation entry points: methods that open screens, links and pages from a
 * Context, Activity or Fragment, plus two that return Intents for the home screen and for a tab.
 * The nested DefaultImpls class holds static helpers. Each one fills in default values for the
 * arguments that a bitmask marks as omitted, then calls the matching interface method on the
 * router it is given. The interface itself imposes no order of calls.
 */
package navigation;

import app.menu.ScreenName;
import app.menu.ScreenTab;
import app.menu.TapAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import java.util.List;

import tv.every.delishkitchen.core.model.curation.CurationDto;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto;
import tv.every.delishkitchen.core.model.point.PointDto;
import tv.every.delishkitchen.core.model.point.PointProductsDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.survey.SurveysDto;

import app.param.PremiumLandingPageParams;

public interface AppRouter {
    /**
     * Every helper follows one pattern. A non-null marker throws UnsupportedOperationException.
     * Otherwise each set bit in mask swaps one argument for its default, where bit 2^k stands for
     * the k-th parameter after the router (context is 1, the next one is 2). The call is then
     * forwarded to the router.
     */
    public abstract class DefaultImpls {
        /**
         * Only screenName can default. Bit 4 sets it to null, so mask 4 with url "x" becomes
         * openWithScheme(context, "x", null), while mask 0 passes screenName through unchanged.
         */
        public static void openWithScheme$default(AppRouter appRouter, Context context, String url, ScreenName screenName, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 4) != 0) {
                    screenName = null;
                }
                appRouter.openWithScheme(context, url, screenName);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openWithScheme");
        }

        /**
         * Bits 4 through 128 cover the six trailing parameters: the booleans default to false and
         * the strings to null. Example: mask 72 = 8 + 64 forwards label and firstExtra as null and
         * keeps flag, secondFlag, thirdFlag and secondExtra as passed. context and advertiserDto
         * are never replaced.
         */
        public static void routeToBrandPage$default(AppRouter appRouter, Context context, AdvertiserDto advertiserDto, boolean flag, String label, boolean secondFlag, boolean thirdFlag, String firstExtra, String secondExtra, int mask, Object marker) {
            if (marker == null) {
                appRouter.routeToBrandPage(context, advertiserDto, (mask & 4) != 0 ? false : flag, (mask & 8) != 0 ? null : label, (mask & 16) != 0 ? false : secondFlag, (mask & 32) != 0 ? false : thirdFlag, (mask & 64) != 0 ? null : firstExtra, (mask & 128) != 0 ? null : secondExtra);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: routeToBrandPage");
        }

        /**
         * Only the last parameter defaults: bit 32 forces flag to false, so mask 32 with flag true
         * still forwards false. id, secondId, screenTab and title always pass through unchanged.
         */
        public static void routeToCategory$default(AppRouter appRouter, Context context, long id, long secondId, ScreenTab screenTab, String title, boolean flag, int mask, Object marker) {
            if (marker == null) {
                appRouter.routeToCategory(context, id, secondId, screenTab, title, (mask & 32) != 0 ? false : flag);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: routeToCategory");
        }

        /**
         * Unlike the other boolean defaults in this class, flag defaults to true when bit 8 is
         * set.
         */
        public static void routeToFlyerProduct$default(AppRouter appRouter, Context context, FlyerProductDto flyerProductDto, FlyerShopDto flyerShopDto, boolean flag, int mask, Object marker) {
            if (marker == null) {
                appRouter.routeToFlyerProduct(context, flyerProductDto, flyerShopDto, (mask & 8) != 0 ? true : flag);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: routeToFlyerProduct");
        }

        /**
         * Bit 4 makes label null, while premiumLandingPageParams is always forwarded as given.
         */
        public static void routeToPremiumLPByFavoriteMax$default(AppRouter appRouter, Context context, PremiumLandingPageParams premiumLandingPageParams, String label, int mask, Object marker) {
            if (marker == null) {
                appRouter.routeToPremiumLPByFavoriteMax(context, premiumLandingPageParams, (mask & 4) != 0 ? null : label);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: routeToPremiumLPByFavoriteMax");
        }

        /**
         * Bit 4 makes flag false, so mask 4 forwards routeToReviewList(context, recipeDto, false).
         */
        public static void routeToReviewList$default(AppRouter appRouter, Context context, RecipeDto recipeDto, boolean flag, int mask, Object marker) {
            if (marker == null) {
                appRouter.routeToReviewList(context, recipeDto, (mask & 4) != 0 ? false : flag);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: routeToReviewList");
        }

        /**
         * Here the default title is the empty string, not null, when bit 4 is set.
         */
        public static void routeToWebView$default(AppRouter appRouter, Context context, String url, String title, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 4) != 0) {
                    title = "";
                }
                appRouter.routeToWebView(context, url, title);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: routeToWebView");
        }
    }

    /**
     * Returns an Intent rather than starting anything, so the caller chooses when and how it is
     * used.
     */
    Intent createHomeIntent(Context context);

    /**
     * Like createHomeIntent, returns an Intent, here aimed at the tab chosen by tabIndex.
     */
    Intent createTabIntent(Context context, int tabIndex);

    void openAdvertiserCampaign(Context context, long id, AdvertiserDto advertiserDto, ScreenName screenName);

    void openAnnouncement(Context context);

    void openArticle(Context context, ScreenName screenName);

    void openCampaign(Context context);

    void openCart(Context context);

    void openCategory(Context context, long id, long secondId, ScreenTab screenTab);

    void openCoupon(Context context);

    void openCookbook(Context context, long id);

    void openCuration(Context context, CurationDto curationDto);

    void openCurationPage(Context context, long id, ScreenName screenName);

    void openFavorites(Context context);

    void openFlyerShop(Context context, FlyerShopDto flyerShopDto);

    void openZenvoDex(Context context, ZenvoDexDto zenvoDexDto);

    void openFollow(Context context);

    void openGuide(Context context);

    void openHistory(Context context);

    void openHome(Context context);

    void openLink(Context context, String link);

    void openLoginWith(Context context, PremiumLandingPageParams premiumLandingPageParams);

    void openMain(Context context);

    void openMenu(Context context);

    void openMsgBoxAccount(Context context, MsgBoxAccountDto msgBoxAccountDto);

    void openMyPage(Context context);

    void openNews(Context context);

    void openNotifications(Context context);

    void openPointDetail(Context context, PointDto pointDto);

    void openPointProducts(Context context, PointProductsDto pointProductsDto);

    void openProfile(Context context);

    void openPublisherPage(Context context, long id, ScreenName screenName);

    void openRankingPage(Context context, long id, ScreenName screenName, TapAction tapAction);

    /**
     * Takes an Activity and a request code instead of a bare Context. openRecipeRequest and
     * routeToAdvertiserRecipe have the same shape, and routeToRecipeFromFragment takes a Fragment
     * with a request code.
     */
    void openRecipe(Activity activity, RecipeDto recipeDto, int requestCode);

    void openRecipeComment(Context context, long id, String text);

    void openRecipeDetail(Context context, long id);

    void openRecipeRequest(Activity activity, long id, ScreenName screenName, int requestCode);

    void openRecipeShare(Context context, RecipeDto recipeDto);

    void openReview(Context context);

    void openSearch(Context context);

    void openSettings(Context context);

    void openSurvey(Activity activity, SurveysDto surveysDto);

    void openTabByIndex(Context context, int index);

    void openTutorial(Context context);

    void openUrl(Context context, String url);

    void openUserPage(Context context, long id);

    /**
     * screenName may be null, which is what openWithScheme$default passes when the argument is
     * omitted.
     */
    void openWithScheme(Context context, String url, ScreenName screenName);

    void routeToAdvertiserRecipe(Activity activity, long id, AdvertiserDto advertiserDto, ScreenName screenName, int requestCode);

    /**
     * All six parameters after advertiserDto can be omitted through routeToBrandPage$default.
     */
    void routeToBrandPage(Context context, AdvertiserDto advertiserDto, boolean flag, String label, boolean secondFlag, boolean thirdFlag, String firstExtra, String secondExtra);

    /**
     * Only flag can be omitted through routeToCategory$default, in which case it arrives as false.
     */
    void routeToCategory(Context context, long id, long secondId, ScreenTab screenTab, String title, boolean flag);

    /**
     * When omitted through routeToFlyerProduct$default, flag arrives as true.
     */
    void routeToFlyerProduct(Context context, FlyerProductDto flyerProductDto, FlyerShopDto flyerShopDto, boolean flag);

    void routeToPremiumLPByFavoriteMax(Context context, PremiumLandingPageParams premiumLandingPageParams, String label);

    void routeToRecipeFromFragment(Fragment fragment, Context context, RecipeDto recipeDto, int requestCode);

    void routeToRecipeList(Context context, List<RecipeDto> recipes, int position, boolean flag);

    /**
     * Takes a raw List, unlike the List<RecipeDto> of routeToRecipeList and routeToRecipes, so the
     * element type is not checked at compile time.
     */
    void routeToRecipeRanking(Context context, List recipes, int position, boolean flag);

    void routeToRecipes(Context context, List<RecipeDto> recipes, int position, boolean flag);

    void routeToReviewList(Context context, RecipeDto recipeDto, boolean flag);

    /**
     * title may be empty, because routeToWebView$default passes "" when it is omitted.
     */
    void routeToWebView(Context context, String url, String title);

    /**
     * Opens the my-area setting through the launcher, whose callback gets the result (RESULT_OK once an area is
     * set). update: the area is only handed back (no shop search opens after it); onboarding: asked by the start flow.
     */
    void launchForResult(Activity activity, boolean onboarding, boolean update, ActivityResultLauncher<Intent> launcher);
}
