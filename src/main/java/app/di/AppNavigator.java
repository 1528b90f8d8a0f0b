/*
 * Turns each AppRouter request into a screen launch. Most methods check their required arguments,
 * build an Intent from the target screen's factory and start it from the given Context. A few
 * return the Intent, start it for a result, or pass it to an ActivityResultLauncher. The state
 * they share is CommonPrefs, read for premium status and the signed-in user, and AppConfig, whose
 * URL prefix list decides whether a link stays in-app or goes to an external VIEW intent.
 * Recipe-list routes trim long lists, and when the tapped recipe is not open they show a blocking
 * dialog that links to a deleted or maintenance page.
 */
package app.di;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import app.core.CustomTabLauncher;
import app.menu.PopupCategory;
import app.menu.ScreenName;
import app.menu.ScreenTab;
import app.menu.SearchType;
import app.menu.SortOrder;
import app.menu.TapAction;
import navigation.AppRouter;
import app.param.AppConfig;
import app.param.PremiumLandingPageParams;
import app.history2.CommonPrefs;
import app.survey2.LaunchSource;
import app.util.RecipeViewerLauncher;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.curation.CurationDto;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;
import tv.every.delishkitchen.core.model.login.UserDto;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto;
import tv.every.delishkitchen.core.model.point.PointDto;
import tv.every.delishkitchen.core.model.point.PointProductsDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.survey.SurveysDto;
import tv.every.delishkitchen.features.notification_settings.NotificationSettingActivity;
import tv.every.delishkitchen.ui.point.PointExchangeListActivity;
import tv.every.delishkitchen.ui.point.PointHistoryActivity;
import tv.every.delishkitchen.feature_curation_list.CurationListActivity;
import tv.every.delishkitchen.feature_favorite.FavoriteActivity;
import tv.every.delishkitchen.feature_favorite_groups.FavoriteGroupsActivity;
import tv.every.delishkitchen.feature_food_creator.ZenvoDexActivity;
import tv.every.delishkitchen.feature_food_creators.FoodCreatorsActivity;
import tv.every.delishkitchen.feature_latest_recipes.LatestRecipesActivity;
import tv.every.delishkitchen.feature_message_box.account.MsgBoxAccountListActivity;
import tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageActivity;
import tv.every.delishkitchen.feature_message_box.setting.MsgBoxAccountSettingActivity;
import tv.every.delishkitchen.feature_recipe_view_history.RecipeViewHistoryActivity;
import tv.every.delishkitchen.feature_survey.SurveysTopActivity;
import tv.every.delishkitchen.features.article.ArticleActivity;
import tv.every.delishkitchen.features.article.ArticleListActivity;
import tv.every.delishkitchen.features.feature_brand_detail.BrandDetailActivity;
import tv.every.delishkitchen.features.feature_cooked_recipes.IxdaLinActivity;
import tv.every.delishkitchen.features.feature_cooking_report.list.QuavoNixListActivity;
import tv.every.delishkitchen.features.feature_cooking_report.violation.QuavoNixViolationActivity;
import tv.every.delishkitchen.features.feature_cooking_report_post.QuavoNixPostActivity;
import tv.every.delishkitchen.features.feature_curation.CurationDetailListActivity;
import tv.every.delishkitchen.features.feature_nickname_settings.NicknameSettingsActivity;
import tv.every.delishkitchen.features.feature_premium_status.PremiumStatusActivity;
import tv.every.delishkitchen.features.feature_recommend.RecommendActivity;
import tv.every.delishkitchen.features.healthcare.ui.lp.HealthcareLandingPageActivity;
import tv.every.delishkitchen.features.live.archive.LiveArchiveActivity;
import tv.every.delishkitchen.features.live.detail.LiveDetailActivity;
import tv.every.delishkitchen.features.live.list.LiveListActivity;
import tv.every.delishkitchen.features.live.live.LiveActivity;
import tv.every.delishkitchen.features.receiptcampaigns.entry.EntryActivity;
import tv.every.delishkitchen.scheme.LaunchActivity;
import tv.every.delishkitchen.ui.category.CategoryActivity;
import tv.every.delishkitchen.ui.flyer.FlyerShopDetailActivity;
import tv.every.delishkitchen.ui.flyer.product.ZenveraProductActivity;
import tv.every.delishkitchen.ui.flyer.top.FlyerTopActivity;
import tv.every.delishkitchen.ui.flyer.viewer.FlyerViewerActivity;
import tv.every.delishkitchen.ui.gift.GiftCodeActivity;
import tv.every.delishkitchen.ui.login.LoginActivity;
import tv.every.delishkitchen.ui.point.PointExchangeDetailActivity;
import tv.every.delishkitchen.ui.point.PointHomeActivity;
import tv.every.delishkitchen.ui.premium.PremiumLandingPageActivity;
import tv.every.delishkitchen.ui.search.SearchResultActivity;
import tv.every.delishkitchen.ui.shoppingList.ShoppingListActivity;
import tv.every.delishkitchen.ui.top.TopActivity;
import tv.every.delishkitchen.ui.top.onboarding.OnboardingActivity;
import tv.every.delishkitchen.ui.top.premium.PremiumPortalActivity;
import tv.every.delishkitchen.ui.webview.WebViewActivity;

/**
 * Instances come from AppNavigatorFactory, because the constructor below is package-private and
 * the class is final.
 */
public final class AppNavigator implements AppRouter {
    /**
     * Read at call time by openHome and openRecipeShare, so changes to premium status or the user
     * apply to the next navigation without building a new navigator.
     */
    final CommonPrefs commonPreference;
    /**
     * Only its in-app webview prefix list is read, through isAllowedHost, which openWithScheme and
     * routeToWebView consult.
     */
    final AppConfig config;

    /**
     * Not null-checked here; AppNavigatorFactory.createNavigator checks both arguments before
     * calling this.
     */
    AppNavigator(final CommonPrefs commonPreference, final AppConfig config) {
        super();
        this.commonPreference = commonPreference;
        this.config = config;
    }

    /**
     * True when url matches any entry of the configured in-app webview list, tested with startsWith
     * in list order and stopping at the first match. The list is read from config on every call,
     * so changes to it apply to the next URL. An empty list makes every URL fail, and callers then
     * take their external path.
     */
    private boolean isAllowedHost(final String url) {
        // Matching is case-sensitive because ignoreCase is passed as false, so an entry must match
        // the URL's characters exactly for its whole length.
        final List<String> allowedHosts = config.getInAppWebviewAllowPrefixUrls();

        for (final String allowedHost : allowedHosts) {
            if (kotlin.text.StringsKt.startsWith(url, allowedHost, false)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void openMain(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the context is needed; FavoriteGroupsActivity's companion factory builds the whole
        // intent.
        final Intent intent = FavoriteGroupsActivity.Companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openTabByIndex(final Context context, final int tabIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        // tabIndex goes to EntryActivity's factory unchanged; no range check happens here, so the
        // accepted values are whatever that factory handles.
        final Intent intent = EntryActivity.Companion.createIntent(context, tabIndex);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void routeToCategory(
        final Context context,
        final long categoryObjectId,
        final long categoryId,
        final ScreenTab from,
        final String categoryName,
        final boolean isNewCategory
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        // Only context and from are checked, so categoryName may be null and is forwarded as
        // given. openCategory uses the four-argument factory instead, without a name or
        // new-category flag.
        final Intent intent = CategoryActivity.Companion.createIntent(context, categoryObjectId, categoryId, from, categoryName, isNewCategory);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openSearch(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The intent comes from LoginActivity's LAUNCHER, so this route opens the login screen.
        final Intent intent = LoginActivity.LAUNCHER.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openNotifications(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // HealthcareLandingPageActivity's companion builds the intent from the context alone.
        final Intent intent = HealthcareLandingPageActivity.Companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openPointDetail(final Context context, final PointDto pointDto) {
        Intrinsics.checkNotNullParameter(context, "context");
        // pointDto is not null-checked and reaches PointHistoryActivity's factory as given.
        final Intent intent = PointHistoryActivity.Companion.createIntent(context, pointDto);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openCart(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The intent comes from OnboardingActivity's LAUNCHER, so this route opens onboarding.
        final Intent intent = OnboardingActivity.LAUNCHER.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openFlyerShop(final Context context, final FlyerShopDto flyerShopDto) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(flyerShopDto, "flyerShopDto");
        // The null check on flyerShopDto makes a null fail here, before FlyerShopDetailActivity's
        // factory is reached.
        final Intent intent = FlyerShopDetailActivity.companion.createIntent(context, flyerShopDto);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openCoupon(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // No arguments besides the context; PointExchangeListActivity's factory builds the intent.
        final Intent intent = PointExchangeListActivity.Companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void routeToRecipeList(
        final Context context,
        final List<RecipeDto> recipes,
        final int tappedPosition,
        final boolean isSearchResult
    ) {
        final Intent intent;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        // -1 stands for no tapped item, and the call then does nothing. Any other value must be a
        // valid index into recipes, because the state check below reads that element.
        if (tappedPosition == -1) {
            return;
        }

        List<RecipeDto> effectiveRecipes = recipes;
        int effectivePosition = tappedPosition;

        // Long lists are cut down to a window of at most 20 recipes around the tapped one.
        if (recipes.size() > 20) {
            // Example with 50 recipes: tapped 25 gives fromIndex 15, toIndex 35 and new position
            // 10; tapped 3 gives window 0 to 20 and position 3; tapped 45 gives fromIndex 35 and
            // toIndex 50, so only 15 recipes remain and the tapped one sits at 10.
            final int fromIndex = Math.max(tappedPosition - 10, 0);
            final int toIndex = Math.min(fromIndex + 20, recipes.size());
            effectiveRecipes = recipes.subList(fromIndex, toIndex);
            effectivePosition = tappedPosition - fromIndex;
        }

        // The state check reads the full list, not the window, so the original index is still
        // correct here. A recipe that is not open never reaches the viewer.
        if (!recipes.get(tappedPosition).isStateOpen()) {
            final AppNavigator navigator = this;
            // Posting to the main looper shows the dialog on the UI thread on a later loop turn,
            // even if this method runs off it; the method itself returns at once without starting
            // anything.
            new Handler(Looper.getMainLooper()).post(() -> {
                showRecipeStateDialogFromList(context, recipes, tappedPosition, navigator);
            });
            return;
        }

        // Only the trimmed list and the re-based position reach the viewer, so it receives at most
        // 20 recipes.
        intent = RecipeViewerLauncher.INSTANCE.createRecipeListIntent(context, effectiveRecipes, effectivePosition, isSearchResult);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openSettings(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // FoodCreatorsActivity's companion builds the intent from the context alone.
        final Intent intent = FoodCreatorsActivity.companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openHistory(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // MsgBoxAccountListActivity's companion builds the intent from the context alone.
        final Intent intent = MsgBoxAccountListActivity.Companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openUserPage(final Context context, final long userId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // userId is passed straight through as the factory's id argument, without any check.
        final Intent intent = MsgBoxAccountSettingActivity.Companion.createIntent(context, userId);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openRankingPage(
        final Context context,
        final long recipeId,
        final ScreenName from,
        final TapAction action
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(action, "action");
        // This route uses LiveActivity's action-intent factory, which also takes the TapAction.
        // openRecipeRequest uses the plain createIntent of the same activity instead.
        final Intent intent = LiveActivity.Companion.createActionIntent(context, recipeId, from, action);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openMsgBoxAccount(final Context context, final MsgBoxAccountDto messageBoxAccountDto) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(messageBoxAccountDto, "messageBoxAccountDto");
        final Intent intent = MsgBoxMessageActivity.companion.createIntent(context, messageBoxAccountDto);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void routeToPremiumLPByFavoriteMax(
        final Context context,
        final PremiumLandingPageParams params,
        final String url
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");

        // Start from the caller's params. Each of these three values may be replaced from the deep
        // link below, and the other fields are carried over from params.
        String feature = params.getFeature();
        String campaign = params.getCampaign();
        String campaignParam = params.getCampaignParam();

        final Uri deepLinkUri = Uri.parse(url != null ? url : "");
        // Both scheme and host must equal these exact strings, compared case-sensitively. Any
        // other URL, such as a web link, leaves the three values as params gave them.
        final boolean isDeepLinkUrl = Intrinsics.areEqual(deepLinkUri.getScheme(), "delish")
                && Intrinsics.areEqual(deepLinkUri.getHost(), "premium");

        // A premium deep link overrides feature and campaign from its path and the campaign parameter from its query.
        if (isDeepLinkUrl) {
            final String path = deepLinkUri.getPath();
            if (path != null) {
                final List<String> uriPathSegment = kotlin.text.StringsKt.split(path, new String[]{"/"}, false, 0);
                if (uriPathSegment != null) {
                    if (uriPathSegment.size() >= 2) {
                        feature = uriPathSegment.get(1);
                    }
                    if (uriPathSegment.size() >= 3) {
                        campaign = uriPathSegment.get(2);
                    }
                }
            }
            final String campaignParamFromUrl = deepLinkUri.getQueryParameter("campaign_param");
            // A missing campaign_param query keeps the value from params instead of clearing it.
            campaignParam = campaignParamFromUrl != null ? campaignParamFromUrl : campaignParam;
        }

        // The object built here from params and the three computed values is what
        // PremiumLandingPageActivity receives.
        final PremiumLandingPageParams param = PremiumLandingPageParams.copy$default(
            params,
            feature,
            null,
            null,
            null,
            campaign,
            campaignParam,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            131022,
            null
        );

        final Intent intent = PremiumLandingPageActivity.IntentFactory.createIntent(context, param);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openRecipeDetail(final Context context, final long recipeId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Places recipeId in the id position of an AdvertiserDto whose text fields are empty
        // strings and whose flags are false. It then hands that object to AppRouter's
        // routeToBrandPage default helper, with this navigator as the receiver.
        AppRouter.DefaultImpls.routeToBrandPage$default(
                this,
                context,
                new AdvertiserDto(
                    recipeId,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    false,
                    false,
                    false,
                    false,
                    false
                ),
                false,
                null,
                false,
                false,
                null,
                null,
                252,
                null
        );
    }

    @Override
    public void openRecipe(
        final Activity activity,
        final RecipeDto recipeDto,
        final int requestCode
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // recipeDto is not null-checked. The result comes back to the activity's onActivityResult
        // under requestCode, so the caller must use a code it recognises there.
        final Intent intent = NicknameSettingsActivity.Companion.createIntent(activity, recipeDto);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public void openCurationPage(final Context context, final long categoryId, final ScreenName from) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        // categoryId and from are passed to ArticleActivity's factory in that order.
        final Intent intent = ArticleActivity.Companion.createIntent(context, categoryId, from);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void routeToRecipes(
        final Context context,
        final List<RecipeDto> recipes,
        final int tappedPosition,
        final boolean isSearchResult
    ) {
        final Intent intent;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        // Same flow as routeToRecipeList, including -1 as the no-op value. Only the viewer intent
        // factory and the dialog helpers differ.
        if (tappedPosition == -1) {
            return;
        }

        List<RecipeDto> effectiveRecipes = recipes;
        int effectivePosition = tappedPosition;

        // Long lists are cut down to a window of at most 20 recipes around the tapped one.
        if (recipes.size() > 20) {
            // Same window arithmetic: tapped 30 of 100 gives fromIndex 20, toIndex 40 and position
            // 10.
            final int fromIndex = Math.max(tappedPosition - 10, 0);
            final int toIndex = Math.min(fromIndex + 20, recipes.size());
            effectiveRecipes = recipes.subList(fromIndex, toIndex);
            effectivePosition = tappedPosition - fromIndex;
        }

        if (!recipes.get(tappedPosition).isStateOpen()) {
            final AppNavigator navigator = this;
            // Uses showRecipeStateDialog, whose link button goes through openRecipeStateLink. Both
            // look up the recipe in the full list under the original index.
            new Handler(Looper.getMainLooper()).post(() -> {
                showRecipeStateDialog(context, recipes, tappedPosition, navigator);
            });
            return;
        }

        // The viewer intent comes from createRecipesIntent here, not createRecipeListIntent.
        intent = RecipeViewerLauncher.INSTANCE.createRecipesIntent(context, effectiveRecipes, effectivePosition, isSearchResult);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openLoginWith(final Context context, final PremiumLandingPageParams params) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        // params are forwarded unchanged, with none of the deep-link overrides that
        // routeToPremiumLPByFavoriteMax applies.
        final Intent intent = PremiumLandingPageActivity.IntentFactory.createIntent(context, params);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void routeToBrandPage(
        final Context context,
        final AdvertiserDto advertiserDto,
        final boolean fromRecipeDetail,
        final String imageUrl,
        final boolean hasVideo,
        final boolean isSevenDaysRanking,
        final String primaryColor,
        final String accentColor
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(advertiserDto, "advertiserDto");
        // Only context and advertiserDto are required. imageUrl and both colors may be null and
        // are passed through as given.
        final Intent intent = BrandDetailActivity.companion.createIntent(
            context,
            advertiserDto,
            fromRecipeDetail,
            imageUrl,
            hasVideo,
            isSevenDaysRanking,
            primaryColor,
            accentColor
        );
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openPublisherPage(final Context context, final long publisherId, final ScreenName from) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        // publisherId and from go to LiveArchiveActivity's factory in that order.
        final Intent intent = LiveArchiveActivity.Companion.createIntent(context, publisherId, from);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openMyPage(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // RecipeViewHistoryActivity's companion builds the intent from the context alone.
        final Intent intent = RecipeViewHistoryActivity.Companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openUrl(final Context context, final String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        // url is not null-checked and goes to GiftCodeActivity's FACTORY as is. It does not pass
        // through the allow-list that openWithScheme and routeToWebView apply.
        final Intent intent = GiftCodeActivity.FACTORY.createIntent(context, url);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openZenvoDex(final Context context, final ZenvoDexDto zenvoDex) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(zenvoDex, "zenvoDex");
        // The null check on zenvoDex makes a null fail here, before ZenvoDexActivity's factory is
        // reached.
        final Intent intent = ZenvoDexActivity.companion.createIntent(context, zenvoDex);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openCategory(
        final Context context,
        final long categoryObjectId,
        final long categoryId,
        final ScreenTab from
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        // Uses the four-argument factory, so no category name or new-category flag is set, unlike
        // routeToCategory.
        final Intent intent = CategoryActivity.Companion.createIntent(context, categoryObjectId, categoryId, from);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openLink(final Context context, final String keyword) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Every search from this route is by keyword, from the FIND tab, with the default sort
        // order's key. The keyword is not trimmed or validated here.
        final Intent intent = SearchResultActivity.Companion.createIntent(
            context,
            keyword,
            ScreenTab.FIND,
            SearchType.KEYWORD,
            SortOrder.companion.getDefault().getKey()
        );
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openHome(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        final Intent intent;
        // Premium status is read at call time. Premium users get the portal; everyone else gets
        // the landing page, seeded with the default popup category value.
        if (commonPreference.isPremium()) {
            intent = PremiumPortalActivity.Companion.createIntent(context);
        } else {
            intent = PremiumLandingPageActivity.IntentFactory.createIntent(
                context,
                new PremiumLandingPageParams(
                    PopupCategory.DEFAULT.getValue(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131070,
                    null
                )
            );
        }
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public Intent createTabIntent(final Context context, final int selectedTabId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns the intent without starting it, so the caller decides how and when to launch it.
        return TopActivity.IntentFactory.createIntent(context, selectedTabId);
    }

    @Override
    public void openCampaign(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // ShoppingListActivity's companion builds the intent from the context alone.
        final Intent intent = ShoppingListActivity.Companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openAnnouncement(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // FlyerTopActivity's factory receives null as its second argument.
        final Intent intent = FlyerTopActivity.Companion.createIntent(context, null);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openPointProducts(final Context context, final PointProductsDto data) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        // Both arguments are required, and data goes to PointExchangeDetailActivity's factory as
        // given.
        final Intent intent = PointExchangeDetailActivity.Companion.createIntent(context, data);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openRecipeComment(
        final Context context,
        final long recipeId,
        final String groupName
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        // groupName must not be null; recipeId and groupName reach FavoriteActivity's factory in
        // that order.
        final Intent intent = FavoriteActivity.Companion.createIntent(context, recipeId, groupName);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openWithScheme(
        final Context context,
        final String linkUrl,
        final ScreenName screen
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(linkUrl, "linkUrl");

        // The order of checks matters: the app's own scheme is tested first, so delish links
        // always go to LaunchActivity, even if an allow-list entry would also match them.
        final Uri uri = Uri.parse(linkUrl);
        final String scheme = uri.getScheme();

        if (Intrinsics.areEqual(scheme, "delish")) {
            openDelishSchemeUrl(context, linkUrl);
            return;
        }

        // Allowed URLs open in a custom tab. A non-null screen travels with it as a
        // key_extra_screen pair, and a null screen sends no pair at all.
        final boolean allowed = isAllowedHost(linkUrl);
        if (allowed) {
            final CustomTabLauncher launcher = CustomTabLauncher.instance;
            final Pair<String, ScreenName> screenExtra = screen != null
                ? TuplesKt.to("key_extra_screen", screen)
                : null;
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            launcher.openCustomTab(context, uri, screenExtra);
        } else {
            // Every other URL goes to an external handler. If no app can handle the VIEW intent,
            // the ActivityNotFoundException is swallowed and the call does nothing.
            try {
                final Intent intent = new Intent("android.intent.action.VIEW", uri);
                ContextCompat.startActivity(context, intent, null);
            } catch (final ActivityNotFoundException ignored) {
            }
        }
    }

    @Override
    public void routeToWebView(final Context context, final String url, final String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");

        // Allowed URLs open in WebViewActivity with the given title, which may be null. Other URLs
        // go to an external VIEW intent, and the title is not used.
        if (isAllowedHost(url)) {
            final Intent intent = WebViewActivity.Companion.createIntent(context, url, title);
            ContextCompat.startActivity(context, intent, null);
        } else {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            ContextCompat.startActivity(context, intent, null);
        }
    }

    @Override
    public void openFavorites(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // RecommendActivity's companion builds the intent from the context alone.
        final Intent intent = RecommendActivity.Companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void routeToFlyerProduct(
        final Context context,
        final FlyerProductDto flyerProduct,
        final FlyerShopDto shop,
        final boolean fromSearch
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(flyerProduct, "flyerProduct");
        Intrinsics.checkNotNullParameter(shop, "shop");
        // Both DTOs must be non-null; fromSearch is forwarded with them to
        // ZenveraProductActivity's factory.
        final Intent intent = ZenveraProductActivity.IntentFactory.createIntent(context, flyerProduct, shop, fromSearch);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openNews(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // PremiumStatusActivity's companion builds the intent from the context alone.
        final Intent intent = PremiumStatusActivity.Companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openCuration(final Context context, final CurationDto curationDto) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(curationDto, "curationDto");
        // The null check on curationDto makes a null fail here, before
        // CurationDetailListActivity's factory is reached.
        final Intent intent = CurationDetailListActivity.Companion.createIntent(context, curationDto);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void routeToRecipeRanking(
        final Context context,
        final List flyers,
        final int tappedPosition,
        final boolean isSearchResult
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(flyers, "flyers");
        // flyers is a raw List and is passed with tappedPosition unchanged. There is no -1 check
        // or windowing here, unlike the recipe routes.
        final Intent intent = FlyerViewerActivity.companion.createIntent(context, flyers, tappedPosition, isSearchResult);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openProfile(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // ArticleListActivity's companion builds the intent from the context alone.
        final Intent intent = ArticleListActivity.Companion.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    /**
     * Public helper that openWithScheme calls for the app's own scheme; the full URL string is
     * handed to LaunchActivity's factory.
     */
    public void openDelishSchemeUrl(final Context context, final String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        final Intent intent = LaunchActivity.UrlIntentFactory.createIntent(context, url);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openFollow(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This goes through routeToWebView rather than starting WebViewActivity directly, so the
        // allow-list decides whether the maintenance URL opens in-app or externally.
        final String url = app.config.AppConfig.INSTANCE.getRecipeMaintenanceUrl();
        final String title = context.getResources().getString(R.string.about_recipe_maintenance);
        Intrinsics.checkNotNullExpressionValue(title, "context.resources.getStr…about_recipe_maintenance)");
        routeToWebView(context, url, title);
    }

    @Override
    public void routeToAdvertiserRecipe(
        final Activity activity,
        final long recipeId,
        final AdvertiserDto advertiserDto,
        final ScreenName from,
        final int requestCode
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(from, "from");
        // advertiserDto is not checked and may be null; only activity and from are. The result
        // returns to the activity under requestCode.
        final Intent intent = LiveDetailActivity.Companion.createIntent(
            activity,
            recipeId,
            advertiserDto,
            from
        );
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public void openTutorial(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Built as an explicit class Intent rather than through a companion factory, so no extras
        // are set.
        final Intent intent = new Intent(context, NotificationSettingActivity.class);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openSurvey(final Activity activity, final SurveysDto surveysDto) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(surveysDto, "surveysDto");
        // The survey screen is always opened with LaunchSource.FIRST_LAUNCH and false. The
        // activity serves only as a Context, and no result is requested.
        final Intent intent = SurveysTopActivity.Companion.createIntent$default(
            SurveysTopActivity.companion,
            activity,
            surveysDto,
            LaunchSource.FIRST_LAUNCH,
            false,
            8,
            null
        );
        ContextCompat.startActivity(activity, intent, null);
    }

    @Override
    public void openReview(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // CurationListActivity's IntentFactory builds the intent from the context alone.
        final Intent intent = CurationListActivity.IntentFactory.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openRecipeRequest(
        final Activity activity,
        final long recipeId,
        final ScreenName screen,
        final int requestCode
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        // Uses LiveActivity's plain createIntent with the screen name. The result is delivered to
        // the activity's onActivityResult under requestCode.
        final Intent intent = LiveActivity.Companion.createIntent(activity, recipeId, screen);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public void openGuide(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // PointHomeActivity's IntentFactory builds the intent from the context alone.
        final Intent intent = PointHomeActivity.IntentFactory.createIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openRecipeShare(final Context context, final RecipeDto recipe) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recipe, "recipe");

        // The user is read from CommonPrefs on each call, so a nickname set after the navigator
        // was built is seen here.
        final UserDto user = commonPreference.getUser();
        final String userNickName = user != null ? user.getName() : null;

        // Posting a cooking report needs a nickname.
        if (userNickName == null || userNickName.length() == 0) {
            // Returns silently, with no prompt and no other screen, when there is no user or the
            // name is null or empty.
            return;
        }

        final Intent intent = QuavoNixPostActivity.Companion.createIntent(context, recipe);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openArticle(final Context context, final ScreenName from) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        // from is required and is the only value LiveListActivity's factory receives besides the
        // context.
        final Intent intent = LiveListActivity.Companion.createIntent(context, from);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openAdvertiserCampaign(
        final Context context,
        final long recipeId,
        final AdvertiserDto advertiserDto,
        final ScreenName from
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        // Same intent as routeToAdvertiserRecipe, but started plainly, so no result comes back.
        final Intent intent = LiveDetailActivity.Companion.createIntent(
            context,
            recipeId,
            advertiserDto,
            from
        );
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public Intent createHomeIntent(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns the intent without starting it, in the same way as createTabIntent.
        return LatestRecipesActivity.companion.createIntent(context);
    }

    @Override
    public void routeToReviewList(
        final Context context,
        final RecipeDto recipeDto,
        final boolean isMyRecipe
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
        // isMyRecipe is forwarded with the required recipeDto to QuavoNixListActivity's factory.
        final Intent intent = QuavoNixListActivity.Companion.createIntent(context, recipeDto, isMyRecipe);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openCookbook(final Context context, final long reviewId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // reviewId is passed to QuavoNixViolationActivity's factory without any check.
        final Intent intent = QuavoNixViolationActivity.Companion.createIntent(context, reviewId);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void openMenu(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // IxdaLinActivity's companion exposes newIntent, which takes only the context.
        final Intent intent = IxdaLinActivity.Companion.newIntent(context);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void routeToRecipeFromFragment(
        final Fragment fragment,
        final Context context,
        final RecipeDto recipeDto,
        final int requestCode
    ) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(context, "context");
        // Started through the fragment, so the result reaches the fragment's onActivityResult
        // under requestCode. The context is used only to build the intent.
        final Intent intent = NicknameSettingsActivity.Companion.createIntent(context, recipeDto);
        fragment.startActivityForResult(intent, requestCode, null);
    }

    /**
     * Runs from the Handler post in routeToRecipes. The dialog cannot be dismissed by back press
     * or an outside tap. Close only dismisses it, because its listener is null, and the other
     * button opens the explanatory page. The message is the delete text when isStateDelete is true
     * and the maintenance text otherwise.
     */
    private static final void showRecipeStateDialog(
        final Context context,
        final List<RecipeDto> recipes,
        final int tappedPosition,
        final AppNavigator navigator
    ) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(recipes, "$recipes");
        Intrinsics.checkNotNullParameter(navigator, "this$0");

        new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setMessage(recipes.get(tappedPosition).isStateDelete()
                ? R.string.recipe_delete_desc
                : R.string.recipe_maintenance_desc)
            .setPositiveButton(R.string.close, null)
            .setNegativeButton(R.string.recipe_detail_link_text,
                    (dialog, which) ->
                        openRecipeStateLink(recipes, tappedPosition, navigator, context, dialog, which))
            .show();
    }

    /**
     * Re-reads the recipe's state when the button is pressed, picks the deleted-recipe or the
     * maintenance URL and title, and opens it through routeToWebView, so the allow-list applies.
     */
    private static final void openRecipeStateLink(
        final List<RecipeDto> recipes,
        final int tappedPosition,
        final AppNavigator navigator,
        final Context context,
        final DialogInterface dialog,
        final int which
    ) {
        Intrinsics.checkNotNullParameter(recipes, "$recipes");
        Intrinsics.checkNotNullParameter(navigator, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");

        if (recipes.get(tappedPosition).isStateDelete()) {
            final String url = app.config.AppConfig.INSTANCE.getRecipeDeletedUrl();
            final String title = context.getString(R.string.about_recipe_deleted);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.about_recipe_deleted)");
            navigator.routeToWebView(context, url, title);
        } else {
            final String url = app.config.AppConfig.INSTANCE.getRecipeMaintenanceUrl();
            final String title = context.getString(R.string.about_recipe_maintenance);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…about_recipe_maintenance)");
            navigator.routeToWebView(context, url, title);
        }
    }

    /**
     * Counterpart used by routeToRecipeList: the same non-cancelable dialog and message choice,
     * wired to openRecipeStateLinkFromList.
     */
    private static final void showRecipeStateDialogFromList(
        final Context context,
        final List<RecipeDto> recipes,
        final int tappedPosition,
        final AppNavigator navigator
    ) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(recipes, "$recipes");
        Intrinsics.checkNotNullParameter(navigator, "this$0");

        new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setMessage(recipes.get(tappedPosition).isStateDelete()
                ? R.string.recipe_delete_desc
                : R.string.recipe_maintenance_desc)
            .setPositiveButton(R.string.close, null)
            .setNegativeButton(R.string.recipe_detail_link_text,
                    (dialog, which) ->
                        openRecipeStateLinkFromList(recipes, tappedPosition, navigator, context, dialog, which))
            .show();
    }

    /**
     * Makes the same choice as openRecipeStateLink: isStateDelete true opens the deleted-recipe
     * URL and title, otherwise the maintenance URL and title, both through routeToWebView.
     */
    private static final void openRecipeStateLinkFromList(
        final List<RecipeDto> recipes,
        final int tappedPosition,
        final AppNavigator navigator,
        final Context context,
        final DialogInterface dialog,
        final int which
    ) {
        Intrinsics.checkNotNullParameter(recipes, "$recipes");
        Intrinsics.checkNotNullParameter(navigator, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");

        if (recipes.get(tappedPosition).isStateDelete()) {
            final String url = app.config.AppConfig.INSTANCE.getRecipeDeletedUrl();
            final String title = context.getString(R.string.about_recipe_deleted);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.about_recipe_deleted)");
            navigator.routeToWebView(context, url, title);
        } else {
            final String url = app.config.AppConfig.INSTANCE.getRecipeMaintenanceUrl();
            final String title = context.getString(R.string.about_recipe_maintenance);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…about_recipe_maintenance)");
            navigator.routeToWebView(context, url, title);
        }
    }

    @Override
    public void launchForResult(final Activity activity, final boolean onboarding, final boolean update, final androidx.activity.result.ActivityResultLauncher<Intent> launcher) {
        // Picks UPDATE when update is true and INITIALIZE otherwise, then hands the intent to the
        // launcher, whose registered callback receives the result.
        Intrinsics.checkNotNullParameter(activity, "activity");
        launcher.launch(tv.every.delishkitchen.ui.flyer.map.FlyerMyAreaSettingActivity.Companion.createIntentForType(activity,
                update ? tv.every.delishkitchen.ui.flyer.map.FlyerMyAreaSettingActivity.FlyerMyAreaSettingType.UPDATE
                        : tv.every.delishkitchen.ui.flyer.map.FlyerMyAreaSettingActivity.FlyerMyAreaSettingType.INITIALIZE));
    }
}
