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

import app.config.WebUrls;
import app.core.CustomTabLauncher;
import app.history2.CommonPrefs;
import app.menu.PopupCategory;
import app.menu.ScreenName;
import app.menu.ScreenTab;
import app.menu.SearchType;
import app.menu.SortOrder;
import app.menu.TapAction;
import app.param.AppConfig;
import app.param.PremiumLandingPageParams;
import app.survey2.LaunchSource;
import app.util.RecipeViewerLauncher;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import java.util.List;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import navigation.AppRouter;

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
import tv.every.delishkitchen.feature.notification.NotificationSettingActivity;
import tv.every.delishkitchen.feature.point_exchange_list.PointExchangeListActivity;
import tv.every.delishkitchen.feature.point_history.PointHistoryActivity;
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
 * Maps each AppRouter call to the screen it starts. Most methods build the intent through the
 * target activity's companion and start it from the given context, with nothing returned or
 * checked afterwards.
 */
public final class AppNavigator implements AppRouter {
   final CommonPrefs commonPrefs;
   final AppConfig paramConfig;

   AppNavigator(CommonPrefs commonPrefs, AppConfig paramConfig) {
      this.commonPrefs = commonPrefs;
      this.paramConfig = paramConfig;
   }

   /**
    * True when url starts with one of the configured prefixes. The match is case-sensitive and
    * runs on the raw string, and an empty prefix list allows nothing.
    */
   private final boolean isAllowedUrl(String url) {
      for (String prefixUrl : this.paramConfig.getAllowedPrefixUrls()) {
         if (StringsKt.startsWith(url, prefixUrl, false)) {
            return true;
         }
      }

      return false;
   }

   // Dialog shown instead of the recipe list when the selected recipe is not open.
   private static final void showRecipeStatusDialog(Context context, List recipes, int index, AppNavigator navigator) {
      // The dialog is not cancelable, so the user must pick a button. Close only dismisses it; the
      // other button opens a help page chosen the same way as the message.
      new MaterialAlertDialogBuilder(context).setCancelable(false)
              .setMessage(((RecipeDto)recipes.get(index)).isStateDelete() ? R.string.recipe_delete_desc
              : R.string.recipe_maintenance_desc).setPositiveButton(R.string.close, null)
              .setNegativeButton(R.string.recipe_detail_link_text,
              (dialog, which) -> openRecipeStatusHelp(recipes, index, navigator, context, dialog, which)).show();
   }

   /**
    * Deleted recipes lead to the deletion page and every other non-open state to the maintenance
    * page. Both go through routeToWebView, so the allowed-prefix check decides between in-app and
    * external.
    */
   private static final void openRecipeStatusHelp(List recipes, int index, AppNavigator navigator, Context context, DialogInterface dialog, int which) {
      if (((RecipeDto)recipes.get(index)).isStateDelete()) {
         String url = WebUrls.INSTANCE.getRecipeDeletedUrl();
         String title = context.getString(R.string.about_recipe_deleted);
         navigator.routeToWebView(context, url, title);
      } else {
         String url = WebUrls.INSTANCE.getZendeskMaintenanceUrl();
         String title = context.getString(R.string.about_recipe_maintenance);
         navigator.routeToWebView(context, url, title);
      }
   }

   // Dialog shown instead of the recipe list when the selected recipe is not open.
   private static final void showRecipeStatusDialogFromList(Context context, List recipes, int index, AppNavigator navigator) {
      // This is the same dialog as showRecipeStatusDialog; this copy is used by routeToRecipeList.
      new MaterialAlertDialogBuilder(context).setCancelable(false)
              .setMessage(((RecipeDto)recipes.get(index)).isStateDelete() ? R.string.recipe_delete_desc
              : R.string.recipe_maintenance_desc).setPositiveButton(R.string.close, null)
              .setNegativeButton(R.string.recipe_detail_link_text,
              (dialog, which) -> openRecipeStatusHelpFromList(recipes, index, navigator, context, dialog, which)).show();
   }

   private static final void openRecipeStatusHelpFromList(List recipes, int index, AppNavigator navigator, Context context, DialogInterface dialog, int which) {
      if (((RecipeDto)recipes.get(index)).isStateDelete()) {
         String url = WebUrls.INSTANCE.getRecipeDeletedUrl();
         String title = context.getString(R.string.about_recipe_deleted);
         navigator.routeToWebView(context, url, title);
      } else {
         String url = WebUrls.INSTANCE.getZendeskMaintenanceUrl();
         String title = context.getString(R.string.about_recipe_maintenance);
         navigator.routeToWebView(context, url, title);
      }
   }

   @Override
   public void openMain(Context context) {
      FavoriteGroupsActivity.Companion companion = FavoriteGroupsActivity.companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openTabByIndex(Context context, int position) {
      EntryActivity.Companion companion = EntryActivity.Companion;
      Intent intent = companion.createIntent(context, position);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void routeToCategory(Context context, long parentId, long selectedId, ScreenTab from, String name, boolean isDeliciousPhoto) {
      CategoryActivity.Companion companion = CategoryActivity.Companion;
      Intent intent = companion.createIntent(context, parentId, selectedId, from, name, isDeliciousPhoto);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openSearch(Context context) {
      LoginActivity.Companion companion = LoginActivity.LAUNCHER;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openNotifications(Context context) {
      HealthcareLandingPageActivity.Companion companion = HealthcareLandingPageActivity.companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openPointDetail(Context context, PointDto point) {
      PointHistoryActivity.Companion companion = PointHistoryActivity.Companion;
      Intent intent = companion.createIntent(context, point);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openCart(Context context) {
      OnboardingActivity.Companion companion = OnboardingActivity.LAUNCHER;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openFlyerShop(Context context, FlyerShopDto flyerShopDto) {
      FlyerShopDetailActivity.Companion companion = FlyerShopDetailActivity.Companion;
      Intent intent = companion.createIntent(context, flyerShopDto);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openCoupon(Context context) {
      PointExchangeListActivity.Companion companion = PointExchangeListActivity.Companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void routeToRecipeList(Context context, List recipes, int index, boolean isPopular) {
      // -1 means no selection and does nothing. Any other index must be inside recipes, or get
      // throws.
      if (index != -1) {
         List targetRecipes = recipes;
         int targetIndex = index;
         // Pass at most 20 recipes around the selected one.
         if (recipes.size() > 20) {
            // The window starts up to 10 before the selection. Example: 50 items with index 30
            // gives from 20, to 40, new index 10. Near the end it is not shifted back: 25 items
            // with index 24 gives from 14, to 25, so only 11 items.
            int from = Math.max(index - 10, 0);
            int to = Math.min(from + 20, recipes.size());
            // subList is a view backed by recipes, not a copy.
            targetRecipes = recipes.subList(from, to);
            targetIndex = index - from;
         }

         // The open check reads the full list at the original index, so it applies whether or not
         // the list was cut.
         if (!((RecipeDto)recipes.get(index)).isStateOpen()) {
            // Posted to the main looper so the dialog is built on the UI thread whatever thread
            // called. The method returns before the dialog shows, and no screen is started.
            new Handler(Looper.getMainLooper()).post(() -> showRecipeStatusDialogFromList(context, recipes, index, this));
            return;
         }

         // Receives the window and the index inside it, never the full list when that list holds
         // more than 20 items.
         Intent intent = RecipeViewerLauncher.instance.createRecipeListIntent(context, targetRecipes, targetIndex, isPopular);
         ContextCompat.startActivity(context, intent, null);
      }
   }

   @Override
   public void openSettings(Context context) {
      FoodCreatorsActivity.Companion companion = FoodCreatorsActivity.companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openHistory(Context context) {
      MsgBoxAccountListActivity.Companion companion = MsgBoxAccountListActivity.Companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openUserPage(Context context, long messageBoxAccountId) {
      MsgBoxAccountSettingActivity.Companion companion = MsgBoxAccountSettingActivity.COMPANION;
      Intent intent = companion.createIntent(context, messageBoxAccountId);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openRankingPage(Context context, long id, ScreenName from, TapAction action) {
      LiveActivity.Companion companion = LiveActivity.Companion;
      Intent intent = companion.createIntent(context, id, from, action);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openMsgBoxAccount(Context context, MsgBoxAccountDto messageBoxAccountDto) {
      MsgBoxMessageActivity.Companion companion = MsgBoxMessageActivity.COMPANION;
      Intent intent = companion.createIntent(context, messageBoxAccountDto);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void routeToPremiumLPByFavoriteMax(Context context, PremiumLandingPageParams params, String url) {
      // Starts from the given params. A matching delish premium link below may replace category,
      // subCategory and the campaign parameter.
      String category = params.getCategory();
      String subCategory = params.getSubCategory();
      String campaignParam = params.getCampaignParam();
      // A null url parses as empty, which has no scheme, so the given params are used unchanged.
      Uri uri = Uri.parse(url == null ? "" : url);
      String queryParameter;
      // delish://premium/<category>/<subCategory>?campaign_param=... overrides the given params
      if (Intrinsics.areEqual(uri.getScheme(), "delish") && Intrinsics.areEqual(uri.getHost(), "premium")) {
         String path = uri.getPath();
         if (path != null) {
            // The path starts with a slash, so segment 0 is empty. Example: /a/b splits to "",
            // "a", "b", giving category a and subCategory b. Further segments are ignored, and a
            // shorter path keeps the given values.
            List<String> segments = StringsKt.split(path, new String[]{"/"}, false, 0);
            if (segments.size() >= 2) {
               category = segments.get(1);
            }

            if (segments.size() >= 3) {
               subCategory = segments.get(2);
            }
         }

         // A missing campaign_param keeps the given value, while an empty value in the link still
         // replaces it.
         queryParameter = uri.getQueryParameter("campaign_param");
         if (queryParameter == null) {
            queryParameter = campaignParam;
         }
      } else {
         queryParameter = campaignParam;
      }

      PremiumLandingPageParams createdParams = PremiumLandingPageParams.copy$default(params, category, null, null, null, subCategory, queryParameter, null, null, null, null,
              null, null, null, null, null, null, null, 131022, null);
      PremiumLandingPageActivity.Companion companion = PremiumLandingPageActivity.companion;
      Intent intent = companion.createIntent(context, createdParams);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openRecipeDetail(Context context, long id) {
      AdvertiserDto advertiser = new AdvertiserDto(id, "", "", "", "", "", "", false, false, false, false, false);
      // Opens the brand page for the advertiser with this id through the interface's
      // default-argument helper.
      AppRouter.DefaultImpls.routeToBrandPage$default(this, context, advertiser, false, null, false, false, null, null, 252, null);
   }

   @Override
   public void openNicknameSettings(Activity activity, RecipeDto recipeDto, int requestCode) {
      NicknameSettingsActivity.Companion companion = NicknameSettingsActivity.companion;
      Intent intent = companion.createIntent(activity, recipeDto);
      // The result comes back to the activity's onActivityResult under requestCode.
      ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
   }

   @Override
   public void openCurationPage(Context context, long id, ScreenName from) {
      ArticleActivity.Companion companion = ArticleActivity.Companion;
      Intent intent = companion.createIntent(context, id, from);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void routeToRecipes(Context context, List recipes, int index, boolean isPopular) {
      // Uses the same windowing and status check as routeToRecipeList, but opens the recipes
      // screen and uses the other dialog pair.
      if (index != -1) {
         List targetRecipes = recipes;
         int targetIndex = index;
         // Pass at most 20 recipes around the selected one.
         if (recipes.size() > 20) {
            int from = Math.max(index - 10, 0);
            int to = Math.min(from + 20, recipes.size());
            targetRecipes = recipes.subList(from, to);
            targetIndex = index - from;
         }

         if (!((RecipeDto)recipes.get(index)).isStateOpen()) {
            new Handler(Looper.getMainLooper()).post(() -> showRecipeStatusDialog(context, recipes, index, this));
            return;
         }

         Intent intent = RecipeViewerLauncher.instance.createRecipesIntent(context, targetRecipes, targetIndex, isPopular);
         ContextCompat.startActivity(context, intent, null);
      }
   }

   @Override
   public void openLoginWith(Context context, PremiumLandingPageParams params) {
      PremiumLandingPageActivity.Companion companion = PremiumLandingPageActivity.companion;
      Intent intent = companion.createIntent(context, params);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void routeToBrandPage(Context context, AdvertiserDto advertiserDto, boolean isFollow, String type, boolean isExternal, boolean isUserPage, String linkUrl, String openUrl) {
      BrandDetailActivity.Companion companion = BrandDetailActivity.companion;
      Intent intent = companion.createIntent(context, advertiserDto, isFollow, type, isExternal, isUserPage, linkUrl, openUrl);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openPublisherPage(Context context, long id, ScreenName from) {
      LiveArchiveActivity.Companion companion = LiveArchiveActivity.Companion;
      Intent intent = companion.createIntent(context, id, from);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openMyPage(Context context) {
      RecipeViewHistoryActivity.Companion companion = RecipeViewHistoryActivity.companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openUrl(Context context, String code) {
      GiftCodeActivity.Companion companion = GiftCodeActivity.FACTORY;
      Intent intent = companion.createIntent(context, code);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openZenvoDex(Context context, ZenvoDexDto zenvoDex) {
      ZenvoDexActivity.Companion companion = ZenvoDexActivity.companion;
      Intent intent = companion.createIntent(context, zenvoDex);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openCategory(Context context, long parentId, long selectedId, ScreenTab from) {
      CategoryActivity.Companion companion = CategoryActivity.Companion;
      // Uses the companion's defaults for the name and the delicious-photo flag, unlike
      // routeToCategory.
      Intent intent = CategoryActivity.Companion.createIntent$default(companion, context, parentId, selectedId, from, null, false, 48, null);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openLink(Context context, String keyword) {
      SearchResultActivity.Companion companion = SearchResultActivity.companion;
      // Searches the keyword on the FIND tab as a keyword search with the default sort key.
      Intent intent = companion.createIntent(context, keyword, ScreenTab.FIND, SearchType.KEYWORD, SortOrder.Companion.getDefault().getKey());
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openHome(Context context) {
      Intent homeIntent;
      // Premium users get the premium portal. Everyone else gets the premium landing page with the
      // default popup category.
      if (this.commonPrefs.isPremium()) {
         PremiumPortalActivity.Companion companion = PremiumPortalActivity.Companion;
         homeIntent = companion.createIntent(context);
      } else {
         PremiumLandingPageActivity.Companion companion = PremiumLandingPageActivity.companion;
         PremiumLandingPageParams params = new PremiumLandingPageParams(PopupCategory.DEFAULT.getValue(), null, null, null, null, null, null, null, null, null, null, null,
                 null, null, null, null, null, 131070, null);
         homeIntent = companion.createIntent(context, params);
      }

      ContextCompat.startActivity(context, homeIntent, null);
   }

   @Override
   public Intent createHomeIntent(Context context) {
      LatestRecipesActivity.Companion companion = LatestRecipesActivity.companion;
      return companion.createIntent(context);
   }

   @Override
   public Intent createTabIntent(Context context, int tabId) {
      TopActivity.Companion companion = TopActivity.companion;
      return companion.createIntent(context, tabId);
   }

   @Override
   public void openCampaign(Context context) {
      ShoppingListActivity.Companion companion = ShoppingListActivity.Companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openAnnouncement(Context context) {
      FlyerTopActivity.Companion companion = FlyerTopActivity.LAUNCHER;
      // Opens the flyer top screen with the companion's default for the omitted argument.
      Intent intent = FlyerTopActivity.Companion.createIntent$default(companion, context, null, 2, null);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openPointProducts(Context context, PointProductsDto data) {
      PointExchangeDetailActivity.Companion companion = PointExchangeDetailActivity.Companion;
      Intent intent = companion.createIntent(context, data);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openRecipeComment(Context context, long groupId, String groupName) {
      FavoriteActivity.Companion companion = FavoriteActivity.companion;
      Intent intent = companion.createIntent(context, groupId, groupName);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openWithScheme(Context context, String linkUrl, ScreenName screenName) {
      Uri uri = Uri.parse(linkUrl);
      // This check runs before the allow list, so delish links always go to LaunchActivity with
      // the full string. The scheme comparison is case-sensitive.
      if (Intrinsics.areEqual(uri.getScheme(), "delish")) {
         this.openDelishScheme(context, linkUrl);
      } else if (this.isAllowedUrl(linkUrl)) {
         CustomTabLauncher launcher = CustomTabLauncher.instance;
         // The screen extra is sent only when screenName is given.
         Pair<String, ScreenName> screenExtra = screenName != null ? TuplesKt.to("key_extra_screen", screenName) : null;
         launcher.openCustomTab(context, uri, screenExtra);
      } else {
         try {
            // Links that are neither delish nor allowed go to any app that handles VIEW. If no app
            // does, the call does nothing.
            ContextCompat.startActivity(context, new Intent("android.intent.action.VIEW", uri), null);
         } catch (ActivityNotFoundException e) {
            // No app can open the link; ignore.
         }
      }

   }

   @Override
   public void routeToWebView(Context context, String url, String title) {
      // Allowed links open in the in-app WebView with the title; all others go to an external app.
      if (this.isAllowedUrl(url)) {
         WebViewActivity.Companion companion = WebViewActivity.companion;
         Intent intent = companion.createIntent(context, url, title);
         ContextCompat.startActivity(context, intent, null);
      } else {
         // Unlike openWithScheme, ActivityNotFoundException is not caught here, so it reaches the
         // caller when no app handles the link.
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
         ContextCompat.startActivity(context, intent, null);
      }

   }

   @Override
   public void openFavorites(Context context) {
      RecommendActivity.Companion companion = RecommendActivity.Companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void routeToFlyerProduct(Context context, FlyerProductDto flyerProduct, FlyerShopDto shop, boolean isUser) {
      ZenveraProductActivity.Companion companion = ZenveraProductActivity.companion;
      Intent intent = companion.createIntent(context, flyerProduct, shop, isUser);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openNews(Context context) {
      PremiumStatusActivity.Companion companion = PremiumStatusActivity.Companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openCuration(Context context, CurationDto curationDto) {
      CurationDetailListActivity.Companion companion = CurationDetailListActivity.companion;
      Intent intent = companion.createIntent(context, curationDto);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void routeToRecipeRanking(Context context, List flyers, int index, boolean isPopular) {
      FlyerViewerActivity.Companion companion = FlyerViewerActivity.companion;
      Intent intent = companion.createIntent(context, flyers, index, isPopular);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openProfile(Context context) {
      ArticleListActivity.Companion companion = ArticleListActivity.Companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   /**
    * Also called from openWithScheme. LaunchActivity receives the link string exactly as given.
    */
   public void openDelishScheme(Context context, String deepLink) {
      LaunchActivity.Companion companion = LaunchActivity.companion;
      Intent intent = companion.createIntent(context, deepLink);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openFollow(Context context) {
      // Goes through routeToWebView, so the allowed-prefix check decides where the help page
      // opens.
      String url = WebUrls.INSTANCE.getZendeskMaintenanceUrl();
      String title = context.getResources().getString(R.string.about_recipe_maintenance);
      this.routeToWebView(context, url, title);
   }

   @Override
   public void routeToAdvertiserRecipe(Activity activity, long recipeId, AdvertiserDto advertiser, ScreenName from, int requestCode) {
      LiveDetailActivity.Companion companion = LiveDetailActivity.Companion;
      Intent intent = companion.createIntent(activity, recipeId, advertiser, from);
      // The result comes back to the activity's onActivityResult under requestCode.
      ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
   }

   @Override
   public void openTutorial(Context context) {
      // Built directly rather than through a companion, so the intent carries no extras.
      Intent intent = new Intent(context, NotificationSettingActivity.class);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openSurvey(Activity activity, SurveysDto surveysDto) {
      SurveysTopActivity.Companion companion = SurveysTopActivity.companion;
      // Always reports FIRST_LAUNCH as the launch source, whatever the caller.
      Intent intent = SurveysTopActivity.Companion.createIntent$default(companion, activity, surveysDto, LaunchSource.FIRST_LAUNCH, false, 8, null);
      ContextCompat.startActivity(activity, intent, null);
   }

   @Override
   public void openReview(Context context) {
      CurationListActivity.Companion companion = CurationListActivity.Companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openRecipeRequest(Activity activity, long id, ScreenName screen, int requestCode) {
      LiveActivity.Companion companion = LiveActivity.Companion;
      Intent intent = companion.createIntent(activity, id, screen);
      // The result comes back to the activity's onActivityResult under requestCode.
      ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
   }

   @Override
   public void openGuide(Context context) {
      PointHomeActivity.Companion companion = PointHomeActivity.companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openRecipeShare(Context context, RecipeDto recipe) {
      UserDto userDto = this.commonPrefs.getUser();
      String name = userDto != null ? userDto.getName() : null;
      // Posting needs a user with a name.
      if (name == null || name.length() == 0) {
         // Returns silently, so the caller gets no sign that the screen was not opened.
         return;
      }

      QuavoNixPostActivity.Companion companion = QuavoNixPostActivity.Companion;
      Intent intent = companion.createIntent(context, recipe);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openArticle(Context context, ScreenName from) {
      LiveListActivity.Companion companion = LiveListActivity.LAUNCHER;
      Intent intent = companion.createIntent(context, from);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openAdvertiserCampaign(Context context, long id, AdvertiserDto advertiser, ScreenName from) {
      LiveDetailActivity.Companion companion = LiveDetailActivity.Companion;
      Intent intent = companion.createIntent(context, id, advertiser, from);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void routeToReviewList(Context context, RecipeDto recipeDto, boolean isUser) {
      QuavoNixListActivity.Companion companion = QuavoNixListActivity.Companion;
      Intent intent = companion.createIntent(context, recipeDto, isUser);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openCookbook(Context context, long id) {
      QuavoNixViolationActivity.Companion companion = QuavoNixViolationActivity.Companion;
      Intent intent = companion.createIntent(context, id);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void openMenu(Context context) {
      IxdaLinActivity.Companion companion = IxdaLinActivity.Companion;
      Intent intent = companion.createIntent(context);
      ContextCompat.startActivity(context, intent, null);
   }

   @Override
   public void routeToRecipeFromFragment(Fragment fragment, Context context, RecipeDto recipeDto, int position) {
      // position is used as the request code, so the fragment's onActivityResult tells results
      // apart by it.
      fragment.startActivityForResult(NicknameSettingsActivity.companion.createIntent(context, recipeDto), position, null);
   }
}
