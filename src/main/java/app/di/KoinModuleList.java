/*
 * Gathers the Koin modules of the whole app into one list. The list is built once, in the static
 * initializer, the first time the class is touched. getModules returns that same list object on
 * every call, so all callers share it. Entries come both from holder objects reached through
 * INSTANCE or instance fields and from static getters. When the list is passed to Koin, its order
 * matters if two modules declare the same type: Koin's override setting then decides whether the
 * later definition replaces the earlier one or startup fails.
 */
package app.di;

import app.listing.LocationModuleKt;
import app.notification.settings.NotificationModule;
import app.module.ViewModelModules;
import feed.history.PointHistoryModuleKt;
import app.recipe.RecipeModuleKt;
import app.curation.CurationModule;
import app.mealmenu.ui.MealMenusModule;
import app.mealmenu.MealMenuModule;
import recipe.detail.RecipeKoinModule;
import app.history.IxdaLinModules;
import curation.feed.ViewModelModule;
import app.portal2.PremiumModules;
import app.search.SearchModules;
import app.favorite3.FavoriteModule;
import app.synedex.SyneDexModule;
import favorite.FavoriteModules;
import app.listing.LegacyLocationModuleKt;
import app.premium.PremiumModule;
import app.calendar.recipes.KoinModules;
import advertiser.BrandPageModuleKt;
import app.review.ReviewModule;
import app.nickname.NicknameSettingsModule;
import app.quavivo.ModulesKt;
import app.lordavan.QuavoNixModuleKt;
import app.flyer.shop.FlyerProductModules;
import app.category.SearchKoinModule;
import search.suggest.SearchModule;
import app.res.MenuModuleKt;
import tv.every.delishkitchen.ui.setting.SettingModule;
import login.LoginModule;
import login.RegisterModule;
import app.point.PointModules;
import app.campaign.PresentCampaignModuleKt;
import app.misc.OpModule;
import app.resources.HealthcareModule;
import area.map.AreaMapModule;
import java.util.List;
import app.user.UserModules;

public final class KoinModuleList {
  /**
   * The only instance; the private constructor prevents any other from being created.
   */
  public static final KoinModuleList INSTANCE;

  /**
   * Kotlin's listOf wraps the array below into a fixed-size list, so add or remove on it throws
   * UnsupportedOperationException.
   */
  private static final List<org.koin.core.module.Module> MODULES;

  static {
    KoinModuleList koinModuleList = new KoinModuleList();
    INSTANCE = koinModuleList;
    // Reading each holder's getModule forces that holder's class to load. For the holders shown,
    // such as CommonPreferenceModule and StatusModule, loading builds their Module in their own
    // static initializer. An exception in any of them aborts this initializer, and KoinModuleList
    // then cannot load.
    MODULES = kotlin.collections.CollectionsKt.listOf(new org.koin.core.module.Module[ ]{
      CoreModule.INSTANCE.getModule(),
      ApiServices.INSTANCE.getModule(),
      NetworkModule2.instance.getModule(),
      ServiceModule.instance.getModule(),
      CommonPreferenceModule.INSTANCE.getModule(),
      CacheModule.instance.getModule(),
      DataSourceModule.instance.getModule(),
      NavigatorModule.instance.getModule(),
      DatabaseModule2.instance.getModule(),
      app.di2.AppModule.getModule(),
      AppModule.INSTANCE.getModule(),
      UserModules.getModule(),
      NotificationModule.getModule(),
      ViewModelModules.getModule(),
      PointHistoryModuleKt.getModule(),
      RecipeModuleKt.getRecipeModule(),
      CurationModule.getModule(),
      MealMenusModule.getModule(),
      MealMenuModule.getModule(),
      RecipeKoinModule.getRecipeModule(),
      app.recipe.detail3.RecipeModuleKt.getModule(),
      IxdaLinModules.getKoinModule(),
      ConfigModule.INSTANCE.getModule(),
      ViewModelModule.getModule(),
      PremiumModules.getModule(),
      SearchModules.getModule(),
      FavoriteModule.getModule(),
      SyneDexModule.getModule(),
      FavoriteModules.getFavoriteModule(),
      app.favorite2.FavoriteModule.getModule(),
      LegacyLocationModuleKt.getModule(),
      PremiumModule.getModule(),
      KoinModules.getKoinModule(),
      app.portal.PremiumModule.getModule(),
      app.premium2.PremiumModule.getModule(),
      BrandPageModuleKt.getModule(),
      app.quavonix.RecipeModuleKt.getModule(),
      ReviewModule.getModule(),
      NicknameSettingsModule.getModule(),
      ModulesKt.getAppModule(),
      QuavoNixModuleKt.getModule(),
      FlyerProductModules.getModule(),
      SearchKoinModule.getSearchModule(),
      app.recipe.search.SearchModules.getModule(),
      MenuModuleKt.getMenuModule(),
      SearchModule.getModule(),
      SettingModule.getModule(),
      LoginModule.getModule(),
      LocationModuleKt.getModule(),
      PointModules.getModule(),
      PresentCampaignModuleKt.getModule(),
      RegisterModule.getModule(),
      OpModule.getModule(),
      StatusModule.INSTANCE.getModule(),
      HealthcareModule.getModule(),
      AreaMapModule.getModule(),
      app.livechat.ViewModelModule.getModule(),
      app.di2.AppModule.getModule()
    });
  }

  private KoinModuleList() {
  }

  public final List<org.koin.core.module.Module> getModules() {
    // Returns the shared list built at class load; no copy is made.
    return MODULES;
  }
}
