/*
 * Turns app events into analytics calls. Most track methods start from createBaseBundle (user id,
 * session id and a random hash), add keys for their event, and pass the bundle to the
 * EventListener through the private sendEvent, which puts "Tab" before the name on tablets. A
 * stack of Referrer entries is shared by many methods. Callers change it with addReferrer,
 * pushReferrer, removeLastReferrer and clearReferrers, and a track method copies labels from the
 * newest entry when the stack is not empty. Some methods also send events or user properties to
 * UserPropertiesLogger, AdjustTracker or the KARTE Tracker, and some send only there. The static
 * $default helpers read a bit mask, fill in the optional arguments it marks as omitted, and then
 * delegate.
 */
package app.logging;

import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto;

import app.menu.FavoriteButtonType;
import app.menu.ScreenName;
import app.menu.ShapeType;
import app.menu.TapAction;

import app.core.AdjustTracker;
import app.core.DateUtils;
import app.core.UserPropertiesLogger;

import app.history2.CommonPrefs;
import app.history2.LoggingPrefs;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Bundle;

import com.adjust.sdk.AdjustAttribution;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import util.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.live.Recipe;
import tv.every.delishkitchen.core.model.login.PaymentStateDto;
import tv.every.delishkitchen.core.model.login.UserDto;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import logging.ErrorLogger;

import io.karte.android.tracking.Tracker;

public final class AnalyticsTracker {
   /**
    * Companion instance built through the constructor that takes a marker. The class it points to
    * has no members of its own.
    */
   public static final AnalyticsTracker.Companion Companion = new AnalyticsTracker.Companion(null);
   private final Context context;
   /**
    * Supplies the user id for every base bundle. Some methods also read the stored user, the
    * payment state or the premium flag from it.
    */
   private final CommonPrefs commonPreference;
   /**
    * Read once per base bundle to supply SessionID, so each event records whatever session number
    * it holds at that moment.
    */
   private final LoggingPrefs sessionPreference;
   /**
    * Receives every bundle event through the private sendEvent. It also receives the Investigation
    * event directly, plus the onError, onScreen and onTimeSpent calls.
    */
   private final EventListener firebaseLogger;
   /**
    * Navigation stack of Referrer entries: the newest entry is the last element. Track methods
    * only read that last element and never change the list, so pushing and popping is left to
    * callers.
    */
   private final List<AnalyticsTracker.Referrer> referrers;
   /**
    * Set once at construction from ScreenUtils.isTablet. It picks the "Tab" name prefix in
    * sendEvent and the device value 2 or 1 in reportPremiumState.
    */
   private final boolean tabEnabled;

   /**
    * All four collaborators must be non-null; checkNotNullParameter throws and names the first
    * null parameter. The tablet flag is computed once here and kept for the tracker's lifetime.
    */
   public AnalyticsTracker(Context context, CommonPrefs commonPreference, LoggingPrefs sessionPreference, EventListener firebaseLogger) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
      Intrinsics.checkNotNullParameter(sessionPreference, "sessionPreference");
      Intrinsics.checkNotNullParameter(firebaseLogger, "firebaseLogger");
      this.context = context;
      this.commonPreference = commonPreference;
      this.sessionPreference = sessionPreference;
      this.firebaseLogger = firebaseLogger;
      // Starts empty, so events that copy referrer data leave out those keys until a caller pushes
      // the first entry.
      this.referrers = new ArrayList<>();
      this.tabEnabled = ScreenUtils.isTablet(context);
   }

   /**
    * Bit 16 of mask (1 << 4) marks screenAttr, the fifth argument counting annotationKindId as the
    * first, as omitted. It then becomes "" because the delegate rejects a null screenAttr. No
    * other argument has a default here.
    */
   public static void trackTappedSearchAnnotation$default(AnalyticsTracker tracker, long annotationKindId, boolean toSelect, boolean isPremium, ScreenName screen, String screenAttr, int mask, Object marker) {
      if ((mask & 16) != 0) {
         screenAttr = "";
      }

      tracker.trackTappedSearchAnnotation(annotationKindId, toSelect, isPremium, screen, screenAttr);
   }

   /**
    * Bit 8 (1 << 3) marks lapTime, the fourth argument, as omitted and sets it to null, so
    * trackInvestigation leaves the LapTime key out.
    */
   public static void trackInvestigation$default(AnalyticsTracker tracker, String timing, String description, String type, Float lapTime, int mask, Object marker) {
      if ((mask & 8) != 0) {
         lapTime = null;
      }

      tracker.trackInvestigation(timing, description, type, lapTime);
   }

   /**
    * Stores at most the first 100 characters of value: a 250-character link keeps its first 100,
    * and a 40-character one is stored unchanged. Callers check for null before calling.
    */
   private final void putTruncatedString(Bundle bundle, String key, String value) {
      bundle.putString(key, StringsKt.take(value, 100));
   }

   /**
    * Bit 8 is screenAttr (fourth argument) and bit 16 is position (fifth). With mask 24 both
    * apply: screenAttr becomes "" and position null, so the event has an empty ScreenAttr and no
    * Position key.
    */
   public static void trackAddedFavorite$default(AnalyticsTracker tracker, RecipeDto recipe, FavoriteButtonType action, ScreenName screen, String screenAttr, Integer position, int mask, Object marker) {
      if ((mask & 8) != 0) {
         screenAttr = "";
      }

      if ((mask & 16) != 0) {
         position = null;
      }

      tracker.trackAddedFavorite(recipe, action, screen, screenAttr, position);
   }

   /**
    * Bit 2 marks attr, the second argument, as omitted. A null attr makes trackScreenView send the
    * view with no JSON attributes.
    */
   public static void trackScreenView$default(AnalyticsTracker tracker, AppScreen screen, String attr, int mask, Object marker) {
      if ((mask & 2) != 0) {
         attr = null;
      }

      tracker.trackScreenView(screen, attr);
   }

   /**
    * Bit 16 is screenAttr, the fifth argument after recipeId, recipeTitle, action and screen. It
    * defaults to "" because trackRemovedFavorite requires it to be non-null.
    */
   public static void trackRemovedFavorite$default(AnalyticsTracker tracker, long recipeId, String recipeTitle, FavoriteButtonType action, ScreenName screen, String screenAttr, int mask, Object marker) {
      if ((mask & 16) != 0) {
         screenAttr = "";
      }

      tracker.trackRemovedFavorite(recipeId, recipeTitle, action, screen, screenAttr);
   }

   /**
    * The bits 2 to 4096 each stand for one argument, in order from sectionId to layoutId. Bit 8 is
    * skipped because screen, the fourth argument, has no default. Every defaulted argument becomes
    * null. For example, mask 6 nulls sectionId and buttonPosition, so SectionId and ButtonPosition
    * are missing from the event.
    */
   public static void trackTappedPremiumPurchase$default(AnalyticsTracker tracker, int index, Integer sectionId, String buttonPosition, ScreenName screen, String screenAttr, Long weeklyMealMenuId, Long recipeId, String feature, String campaign, String campaignParam, String layoutVersion, String productId, String layoutId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         sectionId = null;
      }

      if ((mask & 4) != 0) {
         buttonPosition = null;
      }

      if ((mask & 16) != 0) {
         screenAttr = null;
      }

      if ((mask & 32) != 0) {
         weeklyMealMenuId = null;
      }

      if ((mask & 64) != 0) {
         recipeId = null;
      }

      if ((mask & 128) != 0) {
         feature = null;
      }

      if ((mask & 256) != 0) {
         campaign = null;
      }

      if ((mask & 512) != 0) {
         campaignParam = null;
      }

      if ((mask & 1024) != 0) {
         layoutVersion = null;
      }

      if ((mask & 2048) != 0) {
         productId = null;
      }

      if ((mask & 4096) != 0) {
         layoutId = null;
      }

      tracker.trackTappedPremiumPurchase(index, sectionId, buttonPosition, screen, screenAttr, weeklyMealMenuId, recipeId, feature, campaign, campaignParam, layoutVersion, productId, layoutId);
   }

   /**
    * Bits 2, 8 and 16 null out buttonPosition, screenAttr and weeklyMealMenuId. Bit 4 would be
    * screen, which has no default. The delegate then omits ButtonPosition and WeeklyMealMenuID and
    * sends ScreenAttr as "".
    */
   public static void trackTappedPremiumRefund$default(AnalyticsTracker tracker, int index, String buttonPosition, ScreenName screen, String screenAttr, Long weeklyMealMenuId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         buttonPosition = null;
      }

      if ((mask & 8) != 0) {
         screenAttr = null;
      }

      if ((mask & 16) != 0) {
         weeklyMealMenuId = null;
      }

      tracker.trackTappedPremiumRefund(index, buttonPosition, screen, screenAttr, weeklyMealMenuId);
   }

   /**
    * Bits 4, 8 and 16 null out category, subCategory and resultCount, the third to fifth
    * arguments. query, searchType and the trailing arguments are always passed by the caller.
    */
   public static void reportSearch$default(AnalyticsTracker tracker, String query, String searchType, String category, String subCategory, Integer resultCount, boolean hasFilter, int sortType, int columnCount, List recommendedKeywords, int mask, Object marker) {
      if ((mask & 4) != 0) {
         category = null;
      }

      if ((mask & 8) != 0) {
         subCategory = null;
      }

      if ((mask & 16) != 0) {
         resultCount = null;
      }

      tracker.reportSearch(query, searchType, category, subCategory, resultCount, hasFilter, sortType, columnCount, recommendedKeywords);
   }

   /**
    * obviVioDate, obviVioType and route still go through the delegate's non-null checks, so only
    * the four trailing values can be left out.
    */
   public static void trackSelectedObviVioMenuCandidate$default(AnalyticsTracker tracker, boolean isPremium, String obviVioDate, long obviVioId, String obviVioType, String route, Long recipeId, String externalMenuId, String externalMenuTitle, Long userObviVioMenuId, int mask, Object marker) {
      // 32, 64, 128 and 256 are positions 5 to 8: recipeId, externalMenuId, externalMenuTitle and
      // userObviVioMenuId, all defaulting to null.
      if ((mask & 32) != 0) {
         recipeId = null;
      }

      if ((mask & 64) != 0) {
         externalMenuId = null;
      }

      if ((mask & 128) != 0) {
         externalMenuTitle = null;
      }

      if ((mask & 256) != 0) {
         userObviVioMenuId = null;
      }

      tracker.trackSelectedObviVioMenuCandidate(isPremium, obviVioDate, obviVioId, obviVioType, route, recipeId, externalMenuId, externalMenuTitle, userObviVioMenuId);
   }

   // On tablets every event name gets the "Tab" prefix.
   private final void sendEvent(String eventName, Bundle bundle) {
      // trackInvestigation is the one bundle event that does not pass through here. Every other
      // bundle event does, so on a tablet ViewedVideo is logged as TabViewedVideo and on a phone
      // as ViewedVideo.
      this.firebaseLogger.logEvent(this.tabEnabled ? "Tab" + eventName : eventName, bundle);
   }

   /**
    * An event named by its category, with its action and label on the base bundle.
    */
   public final void sendEvent(String category, String action, String label) {
      // The category is used as the event name, so it gets the tablet prefix too. For category
      // "Player", action "Play" and label "Top", the event is Player with Action Play and Label
      // Top.
      Bundle bundle = createBaseBundle();
      bundle.putString("Action", action);
      bundle.putString("Label", label);
      sendEvent(category, bundle);
   }

   /**
    * A timing: how many milliseconds the named step of the category took.
    */
   public final void sendTiming(String category, String name, String label, float milliseconds) {
      // For category "Load", name "Recipe", label "List" and 250.5 ms, the event Load carries Name
      // Recipe, Label List and Time 250.5 as a float.
      Bundle bundle = createBaseBundle();
      bundle.putString("Name", name);
      bundle.putString("Label", label);
      bundle.putFloat("Time", milliseconds);
      sendEvent(category, bundle);
   }

   /**
    * Fields shared by every bundle event. UserID falls back to 0 when no user id is stored, so the
    * key is always there. SessionID is taken as the session store returns it. Hash is a new random
    * UUID for each bundle, so two events with otherwise equal fields can still be told apart.
    */
   private final Bundle createBaseBundle() {
      Bundle bundle = new Bundle();
      Long userId = this.commonPreference.getUserId();
      bundle.putLong("UserID", userId != null ? userId.longValue() : 0L);
      bundle.putInt("SessionID", this.sessionPreference.getSessionId());
      bundle.putString("Hash", UUID.randomUUID().toString());
      return bundle;
   }

   /**
    * Returns the newest referrer, or null when the stack is empty. CollectionsKt.last throws on an
    * empty list, and the catch turns that exception into null.
    */
   public final AnalyticsTracker.Referrer getLastReferrer() {
      AnalyticsTracker.Referrer lastReferrer = null;
      try {
         lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
      } catch (Exception e) {
         // no referrer recorded yet
      }

      return lastReferrer;
   }

   /**
    * Passes the user id to the listener's onTimeSpent. No bundle is built and no base fields are
    * read.
    */
   public final void trackLogUserId(long userId) {
      this.firebaseLogger.onTimeSpent(userId);
   }

   /**
    * When the stack is not empty, adds the newest referrer's screen label and screen attr. With an
    * empty stack the event carries only CurationID and the base fields.
    */
   public final void trackTappedHomeCuration(long curationId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("CurationID", curationId);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeCuration", bundle);
   }

   /**
    * Screen is the ScreenName's label. No referrer data is added, even when the stack has entries.
    */
   public final void trackTappedReviewedRecipeComment(ScreenName screen, long recipeId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putLong("RecipeID", recipeId);
      this.sendEvent("TappedReviewedRecipeComment", bundle);
   }

   /**
    * Copies all four referrer fields from the newest entry when there is one: screen label, screen
    * attr, action label and action attr.
    */
   public final void trackViewedReview(long recipeId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipeId);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
         bundle.putString("ReferrerActionAttr", lastReferrer.getReferrerActionAttr());
      }

      this.sendEvent("ViewedReview", bundle);
   }

   /**
    * Returns the tracker's own list, not a copy. Anything a caller adds or removes through it
    * changes what every later event reports as its referrer.
    */
   public final List<AnalyticsTracker.Referrer> getReferrers() {
      return this.referrers;
   }

   /**
    * AutoPlay records the chosen setting as a boolean next to the base fields.
    */
   public final void trackSetVideoConfig(boolean autoPlay) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("AutoPlay", autoPlay);
      this.sendEvent("SetVideoConfig", bundle);
   }

   /**
    * Only the newest referrer's screen label and screen attr are attached. With an empty stack the
    * event has just the base fields.
    */
   public final void trackTappedHomeCurationsMore() {
      Bundle bundle = this.createBaseBundle();
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeCurationsMore", bundle);
   }

   /**
    * screen and screenAttr must both be non-null. The $default helper supplies "" when the caller
    * leaves screenAttr out.
    */
   public final void trackTappedSearchAnnotation(long annotationKindId, boolean toSelect, boolean isPremium, ScreenName screen, String screenAttr) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(screenAttr, "screenAttr");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AnnotationKindID", annotationKindId);
      bundle.putBoolean("ToSelect", toSelect);
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr);
      this.sendEvent("TappedSearchAnnotation", bundle);
   }

   /**
    * Sends only the base fields: user id, session id and hash.
    */
   public final void trackViewedSearchWindowBanner() {
      this.sendEvent("ViewedSearchWindowBanner", this.createBaseBundle());
   }

   /**
    * Null inputs are sent as fixed values instead of being left out: a missing default user id
    * becomes 0 and a missing login provider becomes -1. Both keys are therefore present in every
    * InstallFirstOpen event.
    */
   public final void trackInstallFirstOpen(Long defaultUserId, Integer loginProvider) {
      Bundle bundle = this.createBaseBundle();
      long defaultUserIdValue;
      if (defaultUserId != null) {
         defaultUserIdValue = defaultUserId;
      } else {
         defaultUserIdValue = 0L;
      }

      bundle.putLong("DefaultUserID", defaultUserIdValue);
      int loginProviderValue;
      if (loginProvider != null) {
         loginProviderValue = loginProvider;
      } else {
         loginProviderValue = -1;
      }

      bundle.putInt("LoginProvider", loginProviderValue);
      this.sendEvent("InstallFirstOpen", bundle);
   }

   /**
    * Both strings are required to be non-null and are stored as given, with no mapping of network
    * or quality values.
    */
   public final void trackSetVideoQuality(String network, String quality) {
      Intrinsics.checkNotNullParameter(network, "network");
      Intrinsics.checkNotNullParameter(quality, "quality");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Network", network);
      bundle.putString("Quality", quality);
      this.sendEvent("SetVideoQuality", bundle);
   }

   /**
    * Adds the newest referrer's screen label and screen attr when the stack is not empty, and
    * nothing about the action.
    */
   public final void trackTappedHomeDailyRecommendMore() {
      Bundle bundle = this.createBaseBundle();
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeDailyRecommendMore", bundle);
   }

   /**
    * Of the referrer data, only the newest entry's screen label is attached, not its attr or
    * action. updatedAt is stored as the caller's string.
    */
   public final void trackViewedSearchWindowTrendKeyword(ScreenName screen, String keyword, int index, String updatedAt) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(keyword, "keyword");
      Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("Keyword", keyword);
      bundle.putInt("Index", index);
      bundle.putString("UpdatedAt", updatedAt);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("ViewedSearchWindowTrendKeyword", bundle);
   }

   /**
    * Overload without a lap time. It delegates with null, so the event has no LapTime key.
    */
   public final void trackInvestigation(String timing, String description, String type) {
      this.trackInvestigation(timing, description, type, null);
   }

   /**
    * Calls the listener directly instead of sendEvent, so the name stays Investigation on tablets
    * too. It takes a snapshot of the JVM heap at the moment of the call: free bytes, the current
    * total and the maximum the heap may grow to.
    */
   public final void trackInvestigation(String timing, String description, String type, Float lapTime) {
      Intrinsics.checkNotNullParameter(timing, "timing");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(type, "type");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Timing", timing);
      bundle.putString("Description", description);
      bundle.putString("Type", type);
      // LapTime is written only when one is given. A null leaves the key out instead of writing 0.
      if (lapTime != null) {
         bundle.putFloat("LapTime", lapTime);
      }

      bundle.putLong("MemoryFree", Runtime.getRuntime().freeMemory());
      bundle.putLong("MemoryTotal", Runtime.getRuntime().totalMemory());
      bundle.putLong("MemoryMax", Runtime.getRuntime().maxMemory());
      this.firebaseLogger.logEvent("Investigation", bundle);
   }

   /**
    * recipeTitle is required and stored under RecipeName together with the numeric RecipeID.
    */
   public final void trackShared(long recipeId, String recipeTitle) {
      Intrinsics.checkNotNullParameter(recipeTitle, "recipeTitle");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipeId);
      bundle.putString("RecipeName", recipeTitle);
      this.sendEvent("Shared", bundle);
   }

   /**
    * A null link sends the event without a Link key. A non-null link is cut to its first 100
    * characters.
    */
   public final void trackTappedHomeFVOffer(String link) {
      Bundle bundle = this.createBaseBundle();
      if (link != null) {
         this.putTruncatedString(bundle, "Link", link);
      }

      this.sendEvent("TappedHomeFVOffer", bundle);
   }

   public final void trackTappedSearchMyArea() {
      this.sendEvent("TappedSearchMyArea", this.createBaseBundle());
   }

   /**
    * Both URLs are required and stored as given. Position is the slot index the caller supplies.
    */
   public final void trackViewedShoppingListBanner(String bannerURL, String imageURL, int position) {
      Intrinsics.checkNotNullParameter(bannerURL, "bannerURL");
      Intrinsics.checkNotNullParameter(imageURL, "imageURL");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("BannerURL", bannerURL);
      bundle.putString("ImageURL", imageURL);
      bundle.putInt("Position", position);
      this.sendEvent("ViewedShoppingListBanner", bundle);
   }

   /**
    * A null screenAttr is sent as "", so ScreenAttr is present in every ShowedAccountPopup event.
    */
   public final void trackShowedAccountPopup(ScreenName screen, String screenAttr) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      String attr = screenAttr;
      if (screenAttr == null) {
         attr = "";
      }

      bundle.putString("ScreenAttr", attr);
      this.sendEvent("ShowedAccountPopup", bundle);
   }

   /**
    * suggestRecipeIds must be non-null. Its elements are joined into one string instead of being
    * stored as an array.
    */
   public final void trackTappedHomeMealMenu(boolean isPremium, List suggestRecipeIds, int position) {
      Intrinsics.checkNotNullParameter(suggestRecipeIds, "suggestRecipeIds");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      // Separator ", ", empty prefix and suffix, and limit -1, which means no limit, so "..." is
      // never added. The ids [12, 34, 56] become "12, 34, 56", and an empty list gives "".
      bundle.putString("SuggestRecipeIds", CollectionsKt.joinToString(suggestRecipeIds, ", ", "", "", -1, "...", null));
      bundle.putInt("Position", position);
      this.sendEvent("TappedHomeMealMenu", bundle);
   }

   /**
    * The search text is stored under the key Q, with Position for the tapped thumbnail's slot.
    */
   public final void trackTappedSearchTopThumbnail(long recipeId, String query, int position) {
      Intrinsics.checkNotNullParameter(query, "query");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipeId);
      bundle.putString("Q", query);
      bundle.putInt("Position", position);
      this.sendEvent("TappedSearchTopThumbnail", bundle);
   }

   /**
    * No argument is null-checked. The string arguments are stored as given, null included.
    * annotationKinds is only counted, so a list of three kinds gives AnnotationCount 3, and a null
    * list throws at size().
    */
   public final void trackSearch(String query, String searchType, String sortType, String excludeQuery, int maxCookingSec, boolean containFavorite, int resultCount, int page, List<RecipeAnnotationKindDto> annotationKinds) {
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Q", query);
      bundle.putString("SearchType", searchType);
      bundle.putString("SortType", sortType);
      bundle.putString("ExcludeQ", excludeQuery);
      bundle.putInt("MaxCookingSec", maxCookingSec);
      bundle.putBoolean("ContainFavorite", containFavorite);
      bundle.putInt("ResultCount", resultCount);
      bundle.putInt("Page", page);
      bundle.putInt("AnnotationCount", annotationKinds.size());
      this.sendEvent("Search", bundle);
   }

   /**
    * Sends only the base fields.
    */
   public final void trackViewedSignageNotificationSetting() {
      this.sendEvent("ViewedSignageNotificationSetting", this.createBaseBundle());
   }

   /**
    * The referrer screen here comes from the argument, not from the referrer stack. Seconds and
    * length are floats as measured by the caller.
    */
   public final void trackLiveArchiveViewed(long liveId, float maxSeconds, float videoLength, boolean sound, long advertiserId, ScreenName referrerScreen) {
      Intrinsics.checkNotNullParameter(referrerScreen, "referrerScreen");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putFloat("MaxSeconds", maxSeconds);
      bundle.putBoolean("Sound", sound);
      bundle.putLong("AdvertiserId", advertiserId);
      bundle.putFloat("VideoLength", videoLength);
      bundle.putString("ReferrerScreen", referrerScreen.getLabel());
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveArchiveViewed", bundle);
   }

   /**
    * A null screenAttr becomes "", so the ScreenAttr key is always set.
    */
   public final void trackShowedAdBlockPopup(ScreenName screen, String screenAttr) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      String attr = screenAttr;
      if (screenAttr == null) {
         attr = "";
      }

      bundle.putString("ScreenAttr", attr);
      this.sendEvent("ShowedAdBlockPopup", bundle);
   }

   /**
    * menuId is required and stored as a string under MenuID.
    */
   public final void trackTappedHomeMenu(String menuId) {
      Intrinsics.checkNotNullParameter(menuId, "menuId");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("MenuID", menuId);
      this.sendEvent("TappedHomeMenu", bundle);
   }

   /**
    * Sends only the base fields.
    */
   public final void trackTappedShareShoppingList() {
      this.sendEvent("TappedShareShoppingList", this.createBaseBundle());
   }

   /**
    * Reads from the RecipeDto: HasPR from isPr, and StatePremium and StateMealMenu as ints. The
    * advertiser id and name are added only when the recipe has an advertiser. All four referrer
    * fields are copied from the newest entry when there is one.
    */
   public final void trackViewedThumbnail(RecipeDto recipe, String thumbnailType, ScreenName screen, String screenAttr, int index, int relativePosition) {
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      Intrinsics.checkNotNullParameter(thumbnailType, "thumbnailType");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(screenAttr, "screenAttr");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipe.getId());
      bundle.putString("RecipeName", recipe.getTitle());
      bundle.putString("ThumbnailType", thumbnailType);
      bundle.putBoolean("HasPR", recipe.isPr());
      AdvertiserDto advertiser = recipe.getAdvertiser();
      if (advertiser != null) {
         bundle.putLong("AdvertiserID", advertiser.getId());
         bundle.putString("AdvertiserName", advertiser.getName());
      }

      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr);
      bundle.putInt("Index", index);
      bundle.putInt("RelativePosition", relativePosition);
      bundle.putInt("StatePremium", recipe.getStatePremium());
      bundle.putInt("StateMealMenu", recipe.getStateMealMenu());
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
         bundle.putString("ReferrerActionAttr", lastReferrer.getReferrerActionAttr());
      }

      this.sendEvent("ViewedThumbnail", bundle);
   }

   /**
    * Sends LiveID alongside the base fields.
    */
   public final void trackLiveOpened(long liveId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveOpened", bundle);
   }

   /**
    * contentID is required. VersionID is a long, and TimeOnPage is the float the caller measured.
    */
   public final void trackShowedAppOnboarding(long versionId, int position, String contentID, float timeOnPage, int totalContents) {
      Intrinsics.checkNotNullParameter(contentID, "contentID");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("VersionID", versionId);
      bundle.putInt("Position", position);
      bundle.putString("ContentID", contentID);
      bundle.putFloat("TimeOnPage", timeOnPage);
      bundle.putInt("TotalContents", totalContents);
      this.sendEvent("ShowedAppOnboarding", bundle);
   }

   /**
    * Both strings are required and stored under Type and Attr as given.
    */
   public final void trackTappedHomeNotification(String type, String attr) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(attr, "attr");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Type", type);
      bundle.putString("Attr", attr);
      this.sendEvent("TappedHomeNotification", bundle);
   }

   /**
    * Sends only the base fields.
    */
   public final void trackTappedShoppingList() {
      this.sendEvent("TappedShoppingList", this.createBaseBundle());
   }

   /**
    * Records which account's message and which recipe were shown in the message box. messageId
    * must be non-null.
    */
   public final void trackViewedThumbnailMessageBox(long accountId, String messageId, long recipeId) {
      Intrinsics.checkNotNullParameter(messageId, "messageId");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AccountId", accountId);
      bundle.putString("MessageId", messageId);
      bundle.putLong("RecipeID", recipeId);
      this.sendEvent("ViewedThumbnailMessageBox", bundle);
   }

   /**
    * ReactionCount is the count the caller passes, sent as a long. The tracker keeps no running
    * total.
    */
   public final void trackLiveReaction(long liveId, long reactionCount) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putLong("ReactionCount", reactionCount);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveReaction", bundle);
   }

   /**
    * ReferrerAction is the label of the TapAction passed in, not of the referrer stack.
    */
   public final void trackShowedBumperAd(long bumperId, TapAction referrerAction) {
      Intrinsics.checkNotNullParameter(referrerAction, "referrerAction");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("BumperID", bumperId);
      bundle.putString("ReferrerAction", referrerAction.getLabel());
      Unit unit = Unit.INSTANCE;
      this.sendEvent("ShowedBumperAd", bundle);
   }

   /**
    * Adds the newest referrer's screen label and screen attr when the stack is not empty.
    */
   public final void trackTappedHomePremiumMore() {
      Bundle bundle = this.createBaseBundle();
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomePremiumMore", bundle);
   }

   /**
    * Same keys as trackViewedShoppingListBanner under a different event name. Both URLs are
    * required.
    */
   public final void trackTappedShoppingListBanner(String bannerURL, String imageURL, int position) {
      Intrinsics.checkNotNullParameter(bannerURL, "bannerURL");
      Intrinsics.checkNotNullParameter(imageURL, "imageURL");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("BannerURL", bannerURL);
      bundle.putString("ImageURL", imageURL);
      bundle.putInt("Position", position);
      this.sendEvent("TappedShoppingListBanner", bundle);
   }

   /**
    * Sends no bundle event. It only passes the shop's id, name and chain name to
    * UserPropertiesLogger as a ViewZenveraFlyer event.
    */
   public final void reportFlyerShop(FlyerShopDto shop) {
      Intrinsics.checkNotNullParameter(shop, "shop");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.ViewZenveraFlyer(shop.getId(), shop.getName(), shop.getChainName()));
   }

   /**
    * section is required. Index is the position in the list the caller reports.
    */
   public final void trackLiveTappedList(long liveId, int index, String section) {
      Intrinsics.checkNotNullParameter(section, "section");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putInt("Index", index);
      bundle.putString("Section", section);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveTappedList", bundle);
   }

   /**
    * Logs the popup to UserPropertiesLogger first and then sends the bundle event. ScreenAttr
    * falls back to "", and RecipeID is left out when recipeId is null.
    */
   public final void trackShowedFavMaxPopup(ScreenName screen, String screenAttr, Long recipeId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.ShowedFavMaxPopup());
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      String attr = screenAttr;
      if (screenAttr == null) {
         attr = "";
      }

      bundle.putString("ScreenAttr", attr);
      if (recipeId != null) {
         bundle.putLong("RecipeID", recipeId);
      }

      this.sendEvent("ShowedFavMaxPopup", bundle);
   }

   /**
    * IsFollowed, plus the newest referrer's screen label and screen attr when there is one.
    */
   public final void trackTappedHomeProduct(boolean isFollowed) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsFollowed", isFollowed);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeProduct", bundle);
   }

   /**
    * Sends only the base fields.
    */
   public final void trackTappedSkipSurvey() {
      this.sendEvent("TappedSkipSurvey", this.createBaseBundle());
   }

   /**
    * Builds no bundle. The shop's id, name and chain name go to UserPropertiesLogger as a
    * ViewZenveraShop event.
    */
   public final void reportFlyerShopFollow(FlyerShopDto shop) {
      Intrinsics.checkNotNullParameter(shop, "shop");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.ViewZenveraShop(shop.getId(), shop.getName(), shop.getChainName()));
   }

   /**
    * popupType is required. ShowLive records the boolean choice the caller passes.
    */
   public final void trackLiveTappedPopup(long liveId, String popupType, boolean showLive) {
      Intrinsics.checkNotNullParameter(popupType, "popupType");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putString("PopupType", popupType);
      bundle.putBoolean("ShowLive", showLive);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveTappedPopup", bundle);
   }

   /**
    * ScreenAttr falls back to "" for null. The newest referrer's screen label and screen attr are
    * added when the stack is not empty.
    */
   public final void trackShowedLoginPopup(ScreenName screen, String screenAttr) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      String attr = screenAttr;
      if (screenAttr == null) {
         attr = "";
      }

      bundle.putString("ScreenAttr", attr);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("ShowedLoginPopup", bundle);
   }

   /**
    * Sent under the same TappedHomeProduct name as trackTappedHomeProduct, with product and shop
    * keys added. ProductName is required. ProductID, ShopID, ShopName and ChainName are each
    * written only when non-null, so the shape of the bundle changes with the input.
    */
   public final void trackTappedHomeProductWithShop(boolean isFollowed, String productId, String productName, String shopId, String shopName, String chainName) {
      Intrinsics.checkNotNullParameter(productName, "productName");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsFollowed", isFollowed);
      if (productId != null) {
         bundle.putString("ProductID", productId);
      }

      bundle.putString("ProductName", productName);
      if (shopId != null) {
         bundle.putString("ShopID", shopId);
      }

      if (shopName != null) {
         bundle.putString("ShopName", shopName);
      }

      if (chainName != null) {
         bundle.putString("ChainName", chainName);
      }

      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeProduct", bundle);
   }

   /**
    * Sends only the base fields.
    */
   public final void trackTappedStartSurvey() {
      this.sendEvent("TappedStartSurvey", this.createBaseBundle());
   }

   /**
    * Reports one span of viewing to three receivers in order: UserPropertiesLogger, the bundle
    * event, and then an Adjust event chosen by video type. Nothing at all is sent when seconds and
    * totalSeconds are both zero or less.
    */
   public final void trackViewedVideo(RecipeDto recipe, String videoType, Integer videoStep, float videoLength, float seconds, float maxSeconds, float totalSeconds, int indicatorUsed, boolean sound, ScreenName screen, String screenAttr, int index, int relativePosition) {
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      Intrinsics.checkNotNullParameter(videoType, "videoType");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(screenAttr, "screenAttr");
      if (seconds > 0.0F || totalSeconds > 0.0F) {
         // This event gets the whole advertiser object and the raw seconds, not the percentage
         // derived below.
         UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.ViewVideo(recipe.getId(), recipe.getTitle(), recipe.getPrimaryCategory(), recipe.getStatePremium(), recipe.getAdvertiser(), videoType, videoLength, seconds));
         Bundle bundle = this.createBaseBundle();
         bundle.putLong("RecipeID", recipe.getId());
         bundle.putString("VideoType", videoType);
         // VideoStep is written only when the caller gives one. It is left out otherwise.
         if (videoStep != null) {
            bundle.putInt("VideoStep", videoStep);
         }

         bundle.putFloat("VideoLength", videoLength);
         bundle.putFloat("Seconds", seconds);
         bundle.putFloat("MaxSeconds", maxSeconds);
         bundle.putFloat("TotalSeconds", totalSeconds);
         // Share of the clip at the current position: seconds 15 of a 60-second video gives 15 ×
         // 100 / 60 = 25.0. With videoLength 0 the float division gives Infinity, or NaN when
         // seconds is also 0, and does not throw.
         float percentage = seconds * (float)100 / videoLength;
         bundle.putFloat("Percentage", percentage);
         // Same ratio for the furthest point reached: maxSeconds 45 of a 60-second video gives 100
         // × 45 / 60 = 75.0.
         bundle.putFloat("MaxPercentage", (float)100 * maxSeconds / videoLength);
         bundle.putInt("IndicatorUsed", indicatorUsed);
         bundle.putBoolean("Sound", sound);
         AdvertiserDto advertiser = recipe.getAdvertiser();
         // Only the advertiser id goes into this bundle, unlike trackViewedThumbnail, which also
         // adds the name.
         if (advertiser != null) {
            bundle.putLong("AdvertiserID", advertiser.getId());
         }

         bundle.putString("Screen", screen.getLabel());
         bundle.putString("ScreenAttr", screenAttr);
         bundle.putInt("Index", index);
         bundle.putInt("RelativePosition", relativePosition);
         bundle.putInt("StatePremium", recipe.getStatePremium());
         bundle.putInt("StateMealMenu", recipe.getStateMealMenu());
         // A second bundle that holds only the referrer's screen and action labels for the Adjust
         // calls. With an empty stack it stays empty, and both getString lookups return null.
         Bundle segmentBundle = new Bundle();
         if (this.referrers.size() > 0) {
            AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
            bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
            bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
            bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
            bundle.putString("ReferrerActionAttr", lastReferrer.getReferrerActionAttr());
            segmentBundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
            segmentBundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
         }

         // Sent before the video type is checked, so step videos still produce the ViewedVideo
         // event.
         this.sendEvent("ViewedVideo", bundle);
         ShapeType.Companion shapeTypes = ShapeType.companion;
         // Step videos stop here and produce no Adjust event.
         if (shapeTypes.isStep(videoType)) {
            return;
         }

         // Square videos report VIEWED_VIDEO_SQUARE. Any other type that is not a step falls
         // through to VIEWED_VIDEO_FULLSCREEN.
         if (shapeTypes.isSquare(videoType)) {
            AdjustTracker squareTracker = AdjustTracker.instance;
            Long squareUserId = this.commonPreference.getUserId();
            Long squareRecipeId = recipe.getId();
            String squareCategory = recipe.getPrimaryCategory();
            AdvertiserDto squareAdvertiser = recipe.getAdvertiser();
            // Passes the stored user id (which may be null), the recipe id, seconds, the primary
            // category, the fixed value "product", the length, the current percentage, the
            // advertiser id when there is one, the screen label and the two referrer labels.
            AdjustTracker.trackEventWithDefaults(squareTracker, EventName.VIEWED_VIDEO_SQUARE, squareUserId, squareRecipeId, seconds, null, null, null, null, squareCategory, "product", null, null, videoLength, percentage, squareAdvertiser != null ? Long.valueOf(squareAdvertiser.getId()) : null, screen.getLabel(), segmentBundle.getString("ReferrerScreen"), segmentBundle.getString("ReferrerAction"), 3312, null);
            return;
         }

         AdjustTracker fullscreenTracker = AdjustTracker.instance;
         Long fullscreenUserId = this.commonPreference.getUserId();
         Long fullscreenRecipeId = recipe.getId();
         String fullscreenCategory = recipe.getPrimaryCategory();
         AdvertiserDto fullscreenAdvertiser = recipe.getAdvertiser();
         // Same arguments as the square branch, apart from the event name.
         AdjustTracker.trackEventWithDefaults(fullscreenTracker, EventName.VIEWED_VIDEO_FULLSCREEN, fullscreenUserId, fullscreenRecipeId, seconds, null, null, null, null, fullscreenCategory, "product", null, null, videoLength, percentage, fullscreenAdvertiser != null ? Long.valueOf(fullscreenAdvertiser.getId()) : null, screen.getLabel(), segmentBundle.getString("ReferrerScreen"), segmentBundle.getString("ReferrerAction"), 3312, null);
      }
   }

   /**
    * IsArchive tells the archived form apart from the live one under a single event name.
    */
   public final void trackLiveTappedRecipe(long liveId, boolean isArchive) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putBoolean("IsArchive", isArchive);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveTappedRecipe", bundle);
   }

   /**
    * Sends only the base fields.
    */
   public final void trackShowedMyRecipeBanner() {
      this.sendEvent("ShowedMyRecipeBanner", this.createBaseBundle());
   }

   /**
    * IsFollowed, plus the newest referrer's screen label and screen attr when the stack is not
    * empty.
    */
   public final void trackTappedHomeProductMore(boolean isFollowed) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsFollowed", isFollowed);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeProductMore", bundle);
   }

   /**
    * Only the newest referrer's screen label is attached. Its attr and action are not.
    */
   public final void trackTappedSuggestKeyword(ScreenName screen, String keyword, int index) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(keyword, "keyword");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("Keyword", keyword);
      bundle.putInt("Index", index);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("TappedSuggestKeyword", bundle);
   }

   /**
    * The caller supplies percentage ready-made, unlike trackViewedVideo, which derives it from
    * seconds and length.
    */
   public final void trackViewedVideoMessageBox(long accountId, String messageId, long recipeId, float videoLength, float seconds, float percentage) {
      Intrinsics.checkNotNullParameter(messageId, "messageId");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AccountId", accountId);
      bundle.putString("MessageId", messageId);
      bundle.putLong("RecipeID", recipeId);
      bundle.putFloat("VideoLength", videoLength);
      bundle.putFloat("Seconds", seconds);
      bundle.putFloat("Percentage", percentage);
      this.sendEvent("ViewedVideoMessageBox", bundle);
   }

   /**
    * ItemID and IsArchive sit next to LiveID.
    */
   public final void trackLiveTappedRecipeItem(long liveId, long itemId, boolean isArchive) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putLong("ItemID", itemId);
      bundle.putBoolean("IsArchive", isArchive);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveTappedRecipeItem", bundle);
   }

   /**
    * Screen here is a plain string from the caller, not a ScreenName label.
    */
   public final void trackShowedPopup(long popupId, String screen, long creativeId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("PopupID", popupId);
      bundle.putString("Screen", screen);
      bundle.putLong("CreativeID", creativeId);
      this.sendEvent("ShowedPopup", bundle);
   }

   /**
    * Adds the newest referrer's screen label and screen attr when the stack is not empty.
    */
   public final void trackTappedHomeRankingMoreButton() {
      Bundle bundle = this.createBaseBundle();
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeRankingMoreButton", bundle);
   }

   /**
    * Same keys as trackViewedSearchWindowTrendKeyword, including the referrer screen label only,
    * under a different event name.
    */
   public final void trackTappedTrendKeyword(ScreenName screen, String keyword, int index, String updatedAt) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(keyword, "keyword");
      Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("Keyword", keyword);
      bundle.putInt("Index", index);
      bundle.putString("UpdatedAt", updatedAt);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("TappedTrendKeyword", bundle);
   }

   /**
    * IsArchive tells the archived form apart from the live one.
    */
   public final void trackLiveTappedShop(long liveId, boolean isArchive) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putBoolean("IsArchive", isArchive);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveTappedShop", bundle);
   }

   /**
    * The five required strings are stored as given. RecipeID and ButtonPosition are added only
    * when supplied. VersionID here is an int, while trackShowedAppOnboarding uses a long.
    */
   public final void trackShowedPremiumOnboarding(String feature, String campaign, String campaignParam, String layoutID, Long recipeId, String buttonPosition, int pageNumber, String contentID, float timeOnPage, int versionId, int totalContents) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      Intrinsics.checkNotNullParameter(campaign, "campaign");
      Intrinsics.checkNotNullParameter(campaignParam, "campaignParam");
      Intrinsics.checkNotNullParameter(layoutID, "layoutID");
      Intrinsics.checkNotNullParameter(contentID, "contentID");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Feature", feature);
      bundle.putString("Campaign", campaign);
      bundle.putString("CampaignParam", campaignParam);
      bundle.putString("LayoutID", layoutID);
      if (recipeId != null) {
         bundle.putLong("RecipeID", recipeId);
      }

      if (buttonPosition != null) {
         bundle.putString("ButtonPosition", buttonPosition);
      }

      bundle.putInt("PageNumber", pageNumber);
      bundle.putString("ContentID", contentID);
      bundle.putFloat("TimeOnPage", timeOnPage);
      bundle.putInt("VersionID", versionId);
      bundle.putInt("TotalContents", totalContents);
      this.sendEvent("ShowedPremiumOnboarding", bundle);
   }

   /**
    * Adds the newest referrer's screen label and screen attr when the stack is not empty.
    */
   public final void trackTappedHomeRankingMoreImage() {
      Bundle bundle = this.createBaseBundle();
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeRankingMoreImage", bundle);
   }

   /**
    * The key is spelled toSelect with a lower-case t, unlike most keys in this class.
    */
   public final void trackTappedViewChange(int toSelect) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("toSelect", toSelect);
      this.sendEvent("TappedViewChange", bundle);
   }

   /**
    * ItemID and IsArchive sit next to LiveID.
    */
   public final void trackLiveTappedShopItem(long liveId, long itemId, boolean isArchive) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putLong("ItemID", itemId);
      bundle.putBoolean("IsArchive", isArchive);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveTappedShopItem", bundle);
   }

   /**
    * IsFirstOpen is the caller's flag. The tracker does not work it out itself.
    */
   public final void trackShowedSplash(boolean isFirstOpen) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsFirstOpen", isFirstOpen);
      this.sendEvent("ShowedSplash", bundle);
   }

   /**
    * Adds the newest referrer's screen label and screen attr when the stack is not empty.
    */
   public final void trackTappedHomeTodayRecommendMore() {
      Bundle bundle = this.createBaseBundle();
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeTodayRecommendMore", bundle);
   }

   /**
    * screenAttr is not null-checked and may be stored as null. No user-properties event is sent,
    * unlike trackFollowAdvertiser.
    */
   public final void trackUnfollowAdvertiser(ScreenName screen, String screenAttr, long advertiserId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr);
      bundle.putLong("AdvertiserID", advertiserId);
      this.sendEvent("UnfollowAdvertiser", bundle);
   }

   /**
    * Formats both timestamps as yyyy-MM-dd HH:mm:ss strings, treating the numbers as epoch
    * milliseconds. After the bundle event it reports the watched time in whole seconds to
    * UserPropertiesLogger.
    */
   public final void trackLiveViewed(long liveId, long enteredTime, long exitedTime, TapAction referrerAction, boolean sound, long advertiserId) {
      Intrinsics.checkNotNullParameter(referrerAction, "referrerAction");
      // A new formatter on each call. It uses the default locale and time zone, so the same
      // instant can show different wall-clock text on different devices.
      Format dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putString("EnterdTime", dateFormatter.format(Long.valueOf(enteredTime)));
      bundle.putString("ExitedTime", dateFormatter.format(Long.valueOf(exitedTime)));
      bundle.putString("ReferrerAction", referrerAction.getLabel());
      bundle.putBoolean("Sound", sound);
      bundle.putLong("AdvertiserId", advertiserId);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveViewed", bundle);
      // Integer division drops the fraction: entered at 10,000 ms and exited at 75,500 ms gives
      // 65,500 / 1000 = 65 seconds. An exit earlier than the entry gives a negative value.
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.LiveViewed(liveId, advertiserId, (exitedTime - enteredTime) / 1000));
   }

   /**
    * Called once a restored purchase has written the new payment state: reports that state.
    */
   public final void reportPurchaseRestore() {
      // Delegates unchanged, so nothing is sent unless both the user and the payment state are
      // stored.
      this.reportPremiumState();
   }

   /**
    * Sends user properties only when both the stored user and the payment state exist; otherwise
    * it does nothing. The device value is 2 on tablets and 1 otherwise, and the sign-up date is
    * parsed from the user's ISO 8601 createdAt string.
    */
   public final void reportPremiumState() {
      UserDto user = this.commonPreference.getUser();
      if (user != null) {
         PaymentStateDto paymentState = this.commonPreference.getPaymentState();
         if (paymentState != null) {
            UserPropertiesLogger.sendUserProperties$default(UserPropertiesLogger.INSTANCE, user.getId(), DateUtils.instance.parseIso8601(user.getCreatedAt()), this.tabEnabled ? 2 : 1, paymentState.getPremiumType(), null, null, null, null, 240, null);
         }
      }
   }

   /**
    * The key is spelled shopID with a lower-case s, unlike the ShopID keys of the flyer events.
    */
   public final void trackTappedHomeZenveraRecommendMore(String shopID) {
      Intrinsics.checkNotNullParameter(shopID, "shopID");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("shopID", shopID);
      this.sendEvent("TappedHomeZenveraRecommendMore", bundle);
   }

   /**
    * Builds no bundle. The menu's id and description go to UserPropertiesLogger as
    * ViewPremiumMealMenu.
    */
   public final void reportWeeklyMealMenu(WeeklyMealMenuDto weeklyMealMenu) {
      Intrinsics.checkNotNullParameter(weeklyMealMenu, "weeklyMealMenu");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.ViewPremiumMealMenu(weeklyMealMenu.getId(), weeklyMealMenu.getDescription()));
   }

   /**
    * The referrer screen comes from the argument, not from the referrer stack.
    */
   public final void trackLiveViewedDetail(long liveId, ScreenName referrerScreen) {
      Intrinsics.checkNotNullParameter(referrerScreen, "referrerScreen");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putString("ReferrerScreen", referrerScreen.getLabel());
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveViewedDetail", bundle);
   }

   /**
    * Sends only the base fields.
    */
   public final void trackStartedMonitoring() {
      this.sendEvent("StartedMonitoring", this.createBaseBundle());
   }

   /**
    * RecipeID plus the lower-case shopID key used by trackTappedHomeZenveraRecommendMore.
    */
   public final void trackTappedHomeZenveraRecommendRecipe(long recipeId, String shopID) {
      Intrinsics.checkNotNullParameter(shopID, "shopID");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipeId);
      bundle.putString("shopID", shopID);
      this.sendEvent("TappedHomeZenveraRecommendRecipe", bundle);
   }

   /**
    * ArticleID, the list index and the screen label. No referrer data is added.
    */
   public final void trackViewedArticleThumbnail(long articleId, int index, ScreenName screen) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("ArticleID", articleId);
      bundle.putInt("Index", index);
      bundle.putString("Screen", screen.getLabel());
      this.sendEvent("ViewedArticleThumbnail", bundle);
   }

   /**
    * Only the referrer screen argument is added, as its label.
    */
   public final void trackLiveViewedList(ScreenName referrerScreen) {
      Intrinsics.checkNotNullParameter(referrerScreen, "referrerScreen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ReferrerScreen", referrerScreen.getLabel());
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveViewedList", bundle);
   }

   /**
    * uri is required. UrlParams is written only when the caller passes one.
    */
   public final void trackStartedWithWebScheme(String uri, String urlParams) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Uri", uri);
      if (urlParams != null) {
         bundle.putString("UrlParams", urlParams);
      }

      this.sendEvent("StartedWithWebScheme", bundle);
   }

   /**
    * Adds the newest referrer's screen label and screen attr when the stack is not empty.
    */
   public final void trackTappedIntroductionFlyerTop() {
      Bundle bundle = this.createBaseBundle();
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedIntroductionFlyerTop", bundle);
   }

   /**
    * ReferrerExternal and TabName are optional. ReferrerAction is always written, as a fixed label
    * when isTabChanged is true and as "" otherwise. The stack supplies only the referrer screen
    * and screen attr here, so it never overwrites ReferrerAction.
    */
   public final void trackViewedBrandPage(long advertiserId, String advertiserName, String referrerExternal, String tabName, boolean isTabChanged) {
      Intrinsics.checkNotNullParameter(advertiserName, "advertiserName");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AdvertiserID", advertiserId);
      bundle.putString("AdvertiserName", advertiserName);
      if (referrerExternal != null) {
         bundle.putString("ReferrerExternal", referrerExternal);
      }

      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      if (tabName != null) {
         bundle.putString("TabName", tabName);
      }

      if (isTabChanged) {
         bundle.putString("ReferrerAction", "タブ切り替え");
      } else {
         bundle.putString("ReferrerAction", "");
      }

      this.sendEvent("ViewedBrandPage", bundle);
   }

   /**
    * popupType is stored under the key Type, not PopupType as in trackLiveTappedPopup.
    */
   public final void trackLiveViewedPopup(long liveId, String popupType) {
      Intrinsics.checkNotNullParameter(popupType, "popupType");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("LiveID", liveId);
      bundle.putString("Type", popupType);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("LiveViewedPopup", bundle);
   }

   /**
    * The int type goes in unchanged. ScreenAttr falls back to "", and the newest referrer's screen
    * label and screen attr are added when present.
    */
   public final void trackTappedLoginPopupButton(int type, ScreenName screen, String screenAttr) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("Type", type);
      bundle.putString("Screen", screen.getLabel());
      String attr = screenAttr;
      if (screenAttr == null) {
         attr = "";
      }

      bundle.putString("ScreenAttr", attr);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TapedButtonLoginPopup", bundle);
   }

   public final void trackTappedKeywordSearch() {
      this.sendEvent("TappedKeywordSearch", this.createBaseBundle());
   }

   /**
    * UserPropertiesLogger gets the bumper id as a decimal string together with seconds, before the
    * bundle is built. The bundle keeps the id as a long.
    */
   public final void trackViewedBumperAd(long bumperId, float bumperLength, float seconds, boolean sound, TapAction referrerAction, String closeAction, long skipType, float skippableSec, long followRecipeId) {
      Intrinsics.checkNotNullParameter(referrerAction, "referrerAction");
      Intrinsics.checkNotNullParameter(closeAction, "closeAction");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.ViewedBumperAd(String.valueOf(bumperId), seconds));
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("BumperID", bumperId);
      bundle.putFloat("BumperLength", bumperLength);
      bundle.putFloat("Seconds", seconds);
      bundle.putBoolean("Sound", sound);
      bundle.putString("ReferrerAction", referrerAction.getLabel());
      bundle.putString("CloseAction", closeAction);
      bundle.putLong("SkipType", skipType);
      bundle.putFloat("SkippableSec", skippableSec);
      bundle.putLong("FollowRecipeId", followRecipeId);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("ViewedBumperAd", bundle);
   }

   /**
    * Passes the exception to the listener's onError. No bundle is built and no base fields are
    * read.
    */
   public final void reportException(Exception e) {
      Intrinsics.checkNotNullParameter(e, "e");
      this.firebaseLogger.onError(e);
   }

   /**
    * Status is the int the caller passes for the popup choice.
    */
   public final void trackTappedAccountPopup(int status) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("Status", status);
      this.sendEvent("TappedAccountPopup", bundle);
   }

   public final void trackTappedLoginFirstOpen() {
      this.sendEvent("TappedLoginFirstOpen", this.createBaseBundle());
   }

   /**
    * All four strings must be non-null and are stored as given.
    */
   public final void trackViewedChangeplanPremiumPortal(String feature, String campaign, String campaignParam, String layoutId) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      Intrinsics.checkNotNullParameter(campaign, "campaign");
      Intrinsics.checkNotNullParameter(campaignParam, "campaignParam");
      Intrinsics.checkNotNullParameter(layoutId, "layoutId");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Feature", feature);
      bundle.putString("Campaign", campaign);
      bundle.putString("CampaignParam", campaignParam);
      bundle.putString("LayoutID", layoutId);
      this.sendEvent("ViewedChangeplanPremiumPortal", bundle);
   }

   /**
    * Passes the message to the listener's onScreen method. Nothing else is recorded.
    */
   public final void reportMessage(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.firebaseLogger.onScreen(message);
   }

   /**
    * Status is the int the caller passes for the popup choice.
    */
   public final void trackTappedAdBlockPopup(int status) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("Status", status);
      this.sendEvent("TappedAdBlockPopup", bundle);
   }

   /**
    * IsPremium is read from stored preferences, not from an argument. From is written only when
    * non-null.
    */
   public final void trackTappedMealMenuStart(long weeklyMealMenuId, int dayNum, String from) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", this.commonPreference.isPremium());
      bundle.putLong("WeeklyMealMenuID", weeklyMealMenuId);
      bundle.putInt("DayNum", dayNum);
      if (from != null) {
         bundle.putString("From", from);
      }

      this.sendEvent("TappedMealMenuStart", bundle);
   }

   /**
    * IsDisplaySearch is the caller's flag, stored next to the base fields.
    */
   public final void trackViewedFlyer(boolean isDisplaySearch) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsDisplaySearch", isDisplaySearch);
      this.sendEvent("ViewedFlyer", bundle);
   }

   /**
    * The link is stored in full here, unlike the article and offer links, which are cut to 100
    * characters.
    */
   public final void trackMovedBrandLink(long advertiserId, String advertiserName, String link) {
      Intrinsics.checkNotNullParameter(advertiserName, "advertiserName");
      Intrinsics.checkNotNullParameter(link, "link");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AdvertiserID", advertiserId);
      bundle.putString("AdvertiserName", advertiserName);
      bundle.putString("Link", link);
      this.sendEvent("MovedBrandLink", bundle);
   }

   /**
    * Both strings are required. ObviVioID is stored as a long.
    */
   public final void trackTappedAddHealthcareUserObviVioMenu(boolean isPremium, String obviVioDate, long obviVioId, String obviVioType) {
      Intrinsics.checkNotNullParameter(obviVioDate, "obviVioDate");
      Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("ObviVioDate", obviVioDate);
      bundle.putLong("ObviVioID", obviVioId);
      bundle.putString("ObviVioType", obviVioType);
      this.sendEvent("TappedAddHealthcareUserObviVioMenu", bundle);
   }

   /**
    * tabName is required. IsPremium comes from the argument, not from preferences.
    */
   public final void trackTappedMealMenuTab(boolean isPremium, String tabName) {
      Intrinsics.checkNotNullParameter(tabName, "tabName");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("TabName", tabName);
      this.sendEvent("TappedMealMenuTab", bundle);
   }

   public final void trackViewedFlyerSearch() {
      this.sendEvent("ViewedFlyerSearch", this.createBaseBundle());
   }

   /**
    * OpenType is the int code the caller passes.
    */
   public final void trackOpenedApp(int openType) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("OpenType", openType);
      this.sendEvent("OpenedApp", bundle);
   }

   /**
    * UserPropertiesLogger gets the AddShoppingList event with id, name and title first. The bundle
    * then carries only RecipeID and the newest referrer's screen label and screen attr.
    */
   public final void trackTappedAddShoppingList(long recipeId, String recipeName, String recipeTitle) {
      Intrinsics.checkNotNullParameter(recipeName, "recipeName");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.AddShoppingList(recipeId, recipeName, recipeTitle));
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipeId);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedAddShoppingList", bundle);
   }

   /**
    * All three strings are required and stored as given, with route under Route.
    */
   public final void trackTappedObviVioAddMenuRouteButton(boolean isPremium, String obviVioDate, long obviVioId, String obviVioType, String route) {
      Intrinsics.checkNotNullParameter(obviVioDate, "obviVioDate");
      Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
      Intrinsics.checkNotNullParameter(route, "route");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("ObviVioDate", obviVioDate);
      bundle.putLong("ObviVioID", obviVioId);
      bundle.putString("ObviVioType", obviVioType);
      bundle.putString("Route", route);
      this.sendEvent("TappedObviVioAddMenuRouteButton", bundle);
   }

   /**
    * shopId and chainName are required and stored under ShopID and ChainName.
    */
   public final void trackViewedFlyerShop(String shopId, String chainName) {
      Intrinsics.checkNotNullParameter(shopId, "shopId");
      Intrinsics.checkNotNullParameter(chainName, "chainName");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ShopID", shopId);
      bundle.putString("ChainName", chainName);
      this.sendEvent("ViewedFlyerShop", bundle);
   }

   /**
    * All three strings are required. The id goes under ID and the url under URL.
    */
   public final void trackOpenedNotification(String type, String id, String url) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(url, "url");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Type", type);
      bundle.putString("ID", id);
      bundle.putString("URL", url);
      this.sendEvent("OpenedNotification", bundle);
   }

   public final void trackTappedAmazonFreshLink() {
      this.sendEvent("TappedAmazonFreshLink", this.createBaseBundle());
   }

   /**
    * Same keys as trackTappedAddHealthcareUserObviVioMenu under a different event name.
    */
   public final void trackTappedObviVioCheckButton(boolean isPremium, String obviVioDate, long obviVioId, String obviVioType) {
      Intrinsics.checkNotNullParameter(obviVioDate, "obviVioDate");
      Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("ObviVioDate", obviVioDate);
      bundle.putLong("ObviVioID", obviVioId);
      bundle.putString("ObviVioType", obviVioType);
      this.sendEvent("TappedObviVioCheckButton", bundle);
   }

   public final void trackViewedGiftCodeForm() {
      this.sendEvent("ViewedGiftCodeForm", this.createBaseBundle());
   }

   /**
    * Pops the newest entry. On an empty stack it does nothing instead of throwing.
    */
   public final void removeLastReferrer() {
      if (this.referrers.size() > 0) {
         int lastIndex = CollectionsKt.getLastIndex(this.referrers);
         this.referrers.remove(lastIndex);
      }
   }

   /**
    * The link is cut to its first 100 characters before it is stored.
    */
   public final void trackTappedArticleLink(long articleId, String link, ScreenName screen) {
      Intrinsics.checkNotNullParameter(link, "link");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("ArticleID", articleId);
      this.putTruncatedString(bundle, "Link", link);
      bundle.putString("Screen", screen.getLabel());
      this.sendEvent("TappedArticleLink", bundle);
   }

   /**
    * Badge is the int the caller passes.
    */
   public final void trackTappedMessageBox(int badge) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("Badge", badge);
      this.sendEvent("TappedMessageBox", bundle);
   }

   /**
    * Each of the six advice ids is written only when non-null. The keywords are joined with ", "
    * and no limit, and the six time values are stored as doubles. Only the newest referrer's
    * screen label is added.
    */
   public final void trackViewedHealthcareAdvice(boolean isPremium, String obviVioDate, Long usageAdvicePatternId, Long calorieAdvicePatternId, Long nutrientAdvicePatternId, Long usageAdviceMessageId, Long calorieAdviceMessageId, Long nutrientAdviceMessageId, List recommendedKeywords, double timeOnPage, double timeOnAdviceMessage, double timeOnNutrientGraph, double timeOnRecommendedKeywords, double timeOnPremiumBanner, double timeOnMealsBanner) {
      Intrinsics.checkNotNullParameter(obviVioDate, "obviVioDate");
      Intrinsics.checkNotNullParameter(recommendedKeywords, "recommendedKeywords");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("ObviVioDate", obviVioDate);
      if (usageAdvicePatternId != null) {
         bundle.putLong("UsageAdvicePatternID", usageAdvicePatternId);
      }

      if (calorieAdvicePatternId != null) {
         bundle.putLong("CalorieAdvicePatternID", calorieAdvicePatternId);
      }

      if (nutrientAdvicePatternId != null) {
         bundle.putLong("NutrientAdvicePatternID", nutrientAdvicePatternId);
      }

      if (usageAdviceMessageId != null) {
         bundle.putLong("UsageAdviceMessageID", usageAdviceMessageId);
      }

      if (calorieAdviceMessageId != null) {
         bundle.putLong("CalorieAdviceMessageID", calorieAdviceMessageId);
      }

      if (nutrientAdviceMessageId != null) {
         bundle.putLong("NutrientAdviceMessageID", nutrientAdviceMessageId);
      }

      bundle.putString("RecommendedKeywords", CollectionsKt.joinToString(recommendedKeywords, ", ", "", "", -1, "...", null));
      bundle.putDouble("TimeOnPage", timeOnPage);
      bundle.putDouble("TimeOnAdviceMessage", timeOnAdviceMessage);
      bundle.putDouble("TimeOnNutrientGraph", timeOnNutrientGraph);
      bundle.putDouble("TimeOnRecommendedKeywords", timeOnRecommendedKeywords);
      bundle.putDouble("TimeOnPremiumBanner", timeOnPremiumBanner);
      bundle.putDouble("TimeOnMealsBanner", timeOnMealsBanner);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("ViewedHealthcareAdvice", bundle);
   }

   /**
    * Sends only the base fields.
    */
   public final void trackPremiumPurchaseCanceled() {
      this.sendEvent("PremiumPurchaseCanceled", this.createBaseBundle());
   }

   /**
    * Same keys as trackViewedArticleThumbnail under the tap event name.
    */
   public final void trackTappedArticleThumbnail(long articleId, int index, ScreenName screen) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("ArticleID", articleId);
      bundle.putInt("Index", index);
      bundle.putString("Screen", screen.getLabel());
      this.sendEvent("TappedArticleThumbnail", bundle);
   }

   /**
    * AccountId, Position and Badge are stored as given.
    */
   public final void trackTappedMessageBoxAccount(long accountId, int position, int badge) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AccountId", accountId);
      bundle.putInt("Position", position);
      bundle.putInt("Badge", badge);
      this.sendEvent("TappedMessageBoxAccount", bundle);
   }

   /**
    * Takes the newest referrer's screen label and action label, not its attrs.
    */
   public final void trackViewedHealthcareCalendar(boolean isPremium) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
      }

      this.sendEvent("ViewedHealthcareCalendar", bundle);
   }

   /**
    * Updates user properties, with Boolean.TRUE and sendFlag, only when a user id is stored. The
    * PurchasedInApp event is sent either way. Revenue is left out when null, but Campaign is
    * written even when null.
    */
   public final void trackPurchasedInApp(boolean isRepurchased, Float revenue, String campaign, boolean sendFlag) {
      Long userIdValue = this.commonPreference.getUserId();
      if (userIdValue != null) {
         long userId = userIdValue;
         UserPropertiesLogger.sendUserProperties$default(UserPropertiesLogger.INSTANCE, userId, null, null, null, null, Boolean.TRUE, sendFlag, null, 158, null);
      }

      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsRepurchased", isRepurchased);
      if (revenue != null) {
         bundle.putFloat("Revenue", revenue);
      }

      bundle.putString("Campaign", campaign);
      this.sendEvent("PurchasedInApp", bundle);
   }

   /**
    * imageUrl, link and screen are required. ScreenAttr falls back to "", and the newest
    * referrer's screen label and screen attr are added when present.
    */
   public final void trackTappedBanner(String imageUrl, String link, ScreenName screen, String screenAttr) {
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(link, "link");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ImageUrl", imageUrl);
      bundle.putString("Link", link);
      bundle.putString("Screen", screen.getLabel());
      String attr = screenAttr;
      if (screenAttr == null) {
         attr = "";
      }

      bundle.putString("ScreenAttr", attr);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedBanner", bundle);
   }

   /**
    * All three strings are required and stored as given, with viewType under ViewType.
    */
   public final void trackTappedMessageBoxMessage(long accountId, String messageId, String viewType, String link) {
      Intrinsics.checkNotNullParameter(messageId, "messageId");
      Intrinsics.checkNotNullParameter(viewType, "viewType");
      Intrinsics.checkNotNullParameter(link, "link");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AccountId", accountId);
      bundle.putString("MessageId", messageId);
      bundle.putString("ViewType", viewType);
      bundle.putString("Link", link);
      this.sendEvent("TappedMessageBoxMessage", bundle);
   }

   /**
    * The key here is RecipeId with a lower-case d, unlike RecipeID in most other events.
    */
   public final void trackInlineVideoStart(long accountId, String messageId, long recipeId) {
      Intrinsics.checkNotNullParameter(messageId, "messageId");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AccountId", accountId);
      bundle.putString("MessageId", messageId);
      bundle.putLong("RecipeId", recipeId);
      this.sendEvent("StartedMessageBoxInlineVideo", bundle);
   }

   /**
    * Duration, Position and Percent are the caller's floats. Nothing is derived here.
    */
   public final void trackInlineVideoStop(long accountId, String messageId, long recipeId, float duration, float position, float percent) {
      Intrinsics.checkNotNullParameter(messageId, "messageId");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AccountId", accountId);
      bundle.putString("MessageId", messageId);
      bundle.putLong("RecipeId", recipeId);
      bundle.putFloat("Duration", duration);
      bundle.putFloat("Position", position);
      bundle.putFloat("Percent", percent);
      this.sendEvent("StoppedMessageBoxInlineVideo", bundle);
   }

   /**
    * Goes through the ordinary bundle path under the event name HealthcareOpen, with IsTarget and
    * the date string.
    */
   public final void appsflyerTrackEventHealthcareOpen(boolean isTarget, String date) {
      Intrinsics.checkNotNullParameter(date, "date");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsTarget", isTarget);
      bundle.putString("Date", date);
      this.sendEvent("HealthcareOpen", bundle);
   }

   /**
    * Of the referrer data, only the newest entry's screen label is attached.
    */
   public final void trackViewedHealthcareHome(boolean isPremium, String obviVioDate) {
      Intrinsics.checkNotNullParameter(obviVioDate, "obviVioDate");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("ObviVioDate", obviVioDate);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("ViewedHealthcareHome", bundle);
   }

   /**
    * Both strings are required and stored under Type and UnitName.
    */
   public final void trackAdInventory(String type, String unitName) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(unitName, "unitName");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Type", type);
      bundle.putString("UnitName", unitName);
      this.sendEvent("AdInventory", bundle);
   }

   /**
    * Permission records the caller's boolean.
    */
   public final void trackPushPermission(boolean permission) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("Permission", permission);
      this.sendEvent("PushPermission", bundle);
   }

   /**
    * tabName is required and stored under TabName.
    */
   public final void trackTappedBottomNavigation(String tabName) {
      Intrinsics.checkNotNullParameter(tabName, "tabName");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("TabName", tabName);
      this.sendEvent("TappedBottomNavigation", bundle);
   }

   public final void trackTappedMyArea() {
      this.sendEvent("TappedMyArea", this.createBaseBundle());
   }

   /**
    * pageName is required. The page number and name are stored as given.
    */
   public final void trackViewedHealthcareRegistrationScreen(boolean isPremium, int pageNumber, String pageName) {
      Intrinsics.checkNotNullParameter(pageName, "pageName");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putInt("PageNumber", pageNumber);
      bundle.putString("PageName", pageName);
      this.sendEvent("ViewedHealthcareRegistrationScreen", bundle);
   }

   /**
    * Builds no bundle. The menu's id and description go to UserPropertiesLogger as
    * AddPremiumMealMenu.
    */
   public final void reportWeeklyMealMenuUpdate(WeeklyMealMenuDto weeklyMealMenu) {
      Intrinsics.checkNotNullParameter(weeklyMealMenu, "weeklyMealMenu");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.AddPremiumMealMenu(weeklyMealMenu.getId(), weeklyMealMenu.getDescription()));
   }

   /**
    * Pushes onto the top of the stack. Duplicates are allowed, and each one needs its own
    * removeLastReferrer to pop it.
    */
   public final void addReferrer(AnalyticsTracker.Referrer ref) {
      Intrinsics.checkNotNullParameter(ref, "ref");
      this.referrers.add(ref);
   }

   /**
    * screenAttr is not null-checked and may be stored as null. AdvertiserName is required.
    */
   public final void trackTappedBrandPage(ScreenName screen, String screenAttr, long advertiserId, String advertiserName) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(advertiserName, "advertiserName");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr);
      bundle.putLong("AdvertiserID", advertiserId);
      bundle.putString("AdvertiserName", advertiserName);
      this.sendEvent("TappedBrandPage", bundle);
   }

   public final void trackTappedMyRecipeBanner() {
      this.sendEvent("TappedMyRecipeBanner", this.createBaseBundle());
   }

   /**
    * Only the newest referrer's action label is attached, not its screen.
    */
   public final void trackViewedHealthcarePortal(boolean isPremium) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerAction", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerAction().getLabel());
      }

      this.sendEvent("ViewedHealthcarePortal", bundle);
   }

   /**
    * UserPropertiesLogger gets AddCookedRecipe first. In the bundle, ScreenAttr is left out when
    * null, and all four referrer fields are copied from the newest entry.
    */
   public final void trackAddedCookedRecipe(ScreenName screen, String screenAttr, long recipeId, String recipeTitle, String seconds) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(recipeTitle, "recipeTitle");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.AddCookedRecipe(recipeId, recipeTitle, seconds));
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      if (screenAttr != null) {
         bundle.putString("ScreenAttr", screenAttr);
      }

      bundle.putLong("RecipeID", recipeId);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
         bundle.putString("ReferrerActionAttr", lastReferrer.getReferrerActionAttr());
      }

      this.sendEvent("AddedCookedRecipe", bundle);
   }

   /**
    * uri is required and stored as its toString() text under URL.
    */
   public final void trackTappedBumperAdCta(long bumperId, Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("BumperID", bumperId);
      bundle.putString("URL", uri.toString());
      Unit unit = Unit.INSTANCE;
      this.sendEvent("TappedBumperAdCta", bundle);
   }

   public final void trackTappedPointCoupon() {
      this.sendEvent("TappedPointCoupon", this.createBaseBundle());
   }

   /**
    * Same keys as trackViewedHealthcareRegistrationScreen under a different event name.
    */
   public final void trackViewedHealthcareTargetRegistration(boolean isPremium, int pageNumber, String pageName) {
      Intrinsics.checkNotNullParameter(pageName, "pageName");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putInt("PageNumber", pageNumber);
      bundle.putString("PageName", pageName);
      this.sendEvent("ViewedHealthcareTargetRegistration", bundle);
   }

   /**
    * The advertiser id and name are read from recipe.getAdvertiser() and passed as null when the
    * recipe has none. The user-properties event is logged before the bundle is built.
    */
   public final void trackAddedFavorite(RecipeDto recipe, FavoriteButtonType action, ScreenName screen, String screenAttr, Integer position) {
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      Intrinsics.checkNotNullParameter(action, "action");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(screenAttr, "screenAttr");
      UserPropertiesLogger logger = UserPropertiesLogger.INSTANCE;
      AdvertiserDto advertiser = recipe.getAdvertiser();
      Long advertiserId = advertiser != null ? Long.valueOf(advertiser.getId()) : null;
      AdvertiserDto namedAdvertiser = recipe.getAdvertiser();
      String advertiserName = namedAdvertiser != null ? namedAdvertiser.getName() : null;
      logger.trackEvent(new AnalyticsEvent.AddFavorite(recipe.getId(), recipe.getTitle(), advertiserId, advertiserName, recipe.getPrimaryCategory()));
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipe.getId());
      bundle.putString("RecipeName", recipe.getTitle());
      bundle.putString("Action", action.getLabel());
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr);
      // Position is left out when null, which is what the $default helper passes when it is
      // omitted.
      if (position != null) {
         bundle.putInt("Position", position);
      }

      // All four referrer fields are copied from the newest entry when the stack is not empty.
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
         bundle.putString("ReferrerActionAttr", lastReferrer.getReferrerActionAttr());
      }

      this.sendEvent("AddedFavorite", bundle);
   }

   /**
    * The bundle event goes first, then a ReadArticle user-properties event with only the article
    * id. The referrer screen comes from the argument.
    */
   public final void trackReadArticle(long articleId, float scrollRate, float maxScrollRate, ScreenName screen, ScreenName referrerScreen) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(referrerScreen, "referrerScreen");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("ArticleID", articleId);
      bundle.putString("ReferrerScreen", referrerScreen.getLabel());
      bundle.putFloat("ScrollRate", scrollRate);
      bundle.putFloat("MaxScrollRate", maxScrollRate);
      bundle.putString("Screen", screen.getLabel());
      this.sendEvent("ReadArticle", bundle);
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.ReadArticle(articleId));
   }

   /**
    * code is required and stored verbatim under Code.
    */
   public final void trackTappedButtonGiftCode(String code) {
      Intrinsics.checkNotNullParameter(code, "code");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Code", code);
      this.sendEvent("TappedButtonGiftCode", bundle);
   }

   public final void trackTappedPointExchange() {
      this.sendEvent("TappedPointExchange", this.createBaseBundle());
   }

   /**
    * Only the path of link is kept: a link with the path /recipes/12 and a query string stores
    * /recipes/12.
    */
   public final void trackViewedHomeBanner(long bannerId, String bannerURL, String link, int position) {
      Intrinsics.checkNotNullParameter(bannerURL, "bannerURL");
      Intrinsics.checkNotNullParameter(link, "link");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("BannerID", bannerId);
      bundle.putString("BannerURL", bannerURL);
      bundle.putString("Link", Uri.parse(link).getPath());
      bundle.putInt("Position", position);
      this.sendEvent("ViewedHomeBanner", bundle);
   }

   /**
    * Pushes an entry with "" for both attrs, so later events send empty ReferrerScreenAttr and
    * ReferrerActionAttr for it.
    */
   public final void pushReferrer(ScreenName screen, TapAction action) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(action, "action");
      this.addReferrer(new AnalyticsTracker.Referrer(screen, "", action, ""));
   }

   /**
    * The list index, screen label and RecipeID. No referrer data is added.
    */
   public final void trackTappedCategorySearchRecipeCarousel(int index, ScreenName screen, long recipeId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("Index", index);
      bundle.putString("Screen", screen.getLabel());
      bundle.putLong("RecipeID", recipeId);
      this.sendEvent("TappedCategorySearchRecipeCarousel", bundle);
   }

   public final void trackTappedPointHistory() {
      this.sendEvent("TappedPointHistory", this.createBaseBundle());
   }

   /**
    * A null link sends the event without a Link key. A non-null one is cut to 100 characters.
    */
   public final void trackViewedHomeFVOffer(String link) {
      Bundle bundle = this.createBaseBundle();
      if (link != null) {
         this.putTruncatedString(bundle, "Link", link);
      }

      this.sendEvent("ViewedHomeFVOffer", bundle);
   }

   /**
    * For live recipes. The recipe id must be non-null, or checkNotNull throws NullPointerException
    * before anything is logged. The advertiser details come from the arguments, the category is
    * passed as null, and ScreenAttr is always "".
    */
   public final void trackAddedFavoriteRecipe(Recipe recipe, FavoriteButtonType action, ScreenName screen, Long advertiserId, String advertiserName) {
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      Intrinsics.checkNotNullParameter(action, "action");
      Intrinsics.checkNotNullParameter(screen, "screen");
      UserPropertiesLogger logger = UserPropertiesLogger.INSTANCE;
      Long liveRecipeId = recipe.getRecipeId();
      Intrinsics.checkNotNull(liveRecipeId);
      long recipeIdValue = liveRecipeId;
      String title = recipe.getTitle();
      logger.trackEvent(new AnalyticsEvent.AddFavorite(recipeIdValue, title, advertiserId, advertiserName, null));
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipe.getRecipeId());
      bundle.putString("RecipeName", recipe.getTitle());
      bundle.putString("Action", action.getLabel());
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", "");
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
         bundle.putString("ReferrerActionAttr", lastReferrer.getReferrerActionAttr());
      }

      this.sendEvent("AddedFavorite", bundle);
   }

   /**
    * Sends no bundle event. It writes a debug line through ErrorLogger and then reports the view
    * to the KARTE Tracker with the screen's key and label. A non-null attr is wrapped as {"attr":
    * attr}, and a null attr sends null attributes.
    */
   public final void trackScreenView(AppScreen screen, String attr) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      ErrorLogger.getInstance().log("debug001 viewName: " + screen.getKey() + " title: " + screen.getLabel());
      String key = screen.getKey();
      String label = screen.getLabel();
      JSONObject attrJson;
      if (attr != null) {
         attrJson = new JSONObject();
         try {
            attrJson.put("attr", attr);
         } catch (JSONException e) {
            // JSONException is a checked exception. sneakyThrow rethrows it unchanged, so the
            // method needs no throws clause.
            throw sneakyThrow(e);
         }
      } else {
         attrJson = null;
      }

      Tracker.view(key, label, attrJson);
   }

   /**
    * buttonText is stored under the key AlreadySetMyArea.
    */
   public final void trackTappedChangeMyArea(String buttonText) {
      Intrinsics.checkNotNullParameter(buttonText, "buttonText");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("AlreadySetMyArea", buttonText);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("TappedChangeMyArea", bundle);
   }

   /**
    * The key is spelled index with a lower-case i, unlike Index in most events.
    */
   public final void trackTappedPopularSearchCarousel(int index) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("index", index);
      this.sendEvent("TappedPopularSearchCarousel", bundle);
   }

   /**
    * Same joining of ids as trackTappedHomeMealMenu: [12, 34] becomes "12, 34".
    */
   public final void trackViewedHomeMealMenu(boolean isPremium, List suggestRecipeIds, int position) {
      Intrinsics.checkNotNullParameter(suggestRecipeIds, "suggestRecipeIds");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("SuggestRecipeIds", CollectionsKt.joinToString(suggestRecipeIds, ", ", "", "", -1, "...", null));
      bundle.putInt("Position", position);
      this.sendEvent("ViewedHomeMealMenu", bundle);
   }

   /**
    * The user-properties event gets commentCount as passed, while the bundle's CommentCount is
    * comment.length(), which is 6 for the comment "Tasty!". Only the newest referrer's screen
    * label is added.
    */
   public final void trackAddedReviewedRecipeComment(ScreenName screen, long recipeId, String recipeTitle, String seconds, int commentCount, String comment, boolean isPicture) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(recipeTitle, "recipeTitle");
      Intrinsics.checkNotNullParameter(comment, "comment");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.AddReviewRecipe(recipeId, recipeTitle, seconds, commentCount, comment));
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putLong("RecipeID", recipeId);
      bundle.putInt("CommentCount", comment.length());
      bundle.putBoolean("IsPicture", isPicture);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("AddedReviewedRecipeComment", bundle);
   }

   /**
    * Only the screen label, next to the base fields.
    */
   public final void trackChangedAllCustomMealMenuRecipe(ScreenName screen) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      this.sendEvent("ChangedAllCustomMealMenuRecipe", bundle);
   }

   /**
    * Two ids and the index. No referrer data is added.
    */
   public final void trackTappedPrCuration(long prCurationId, long prCurationItemId, int index) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("PrCurationID", prCurationId);
      bundle.putLong("PrCurationItemID", prCurationItemId);
      bundle.putInt("Index", index);
      this.sendEvent("TappedPrCuration", bundle);
   }

   /**
    * IsPremium is read from stored preferences after the argument-based keys. The newest
    * referrer's screen label and screen attr are added when present.
    */
   public final void trackViewedMealMenu(ScreenName screen, long weeklyMealMenuId, boolean isSelected, int currentDayNum, boolean outOfDate) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putLong("WeeklyMealMenuID", weeklyMealMenuId);
      bundle.putBoolean("IsSelected", isSelected);
      bundle.putInt("CurrentDayNum", currentDayNum);
      bundle.putBoolean("OutOfDate", outOfDate);
      bundle.putBoolean("IsPremium", this.commonPreference.isPremium());
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("ViewedMealMenu", bundle);
   }

   /**
    * IsPremium comes from stored preferences next to CustomMealMenuID.
    */
   public final void trackAddedShoppingListCustomMealMenu(long customMealMenuId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("CustomMealMenuID", customMealMenuId);
      bundle.putBoolean("IsPremium", this.commonPreference.isPremium());
      this.sendEvent("AddedShoppingListCustomMealMenu", bundle);
   }

   /**
    * Type is fixed to DFP. The creative strings are not null-checked and may be stored as null.
    * After the bundle event, UserPropertiesLogger gets the unit id and creative id.
    */
   public final void trackRecordedAdImpression(String unitID, String creativeType, String templateId, String advertiser, String headline, String creativeId) {
      Intrinsics.checkNotNullParameter(unitID, "unitID");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Type", "DFP");
      bundle.putString("UnitID", unitID);
      bundle.putString("CreativeType", creativeType);
      bundle.putString("TemplateId", templateId);
      bundle.putString("Advertiser", advertiser);
      bundle.putString("Headline", headline);
      bundle.putString("CreativeId", creativeId);
      this.sendEvent("RecordedAdImpression", bundle);
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.RecordedAdImpression(unitID, creativeId));
   }

   public final void trackChangedCustomMealMenuRecipe() {
      this.sendEvent("ChangedCustomMealMenuRecipe", this.createBaseBundle());
   }

   /**
    * ctaText is stored under the key CtaPhrase.
    */
   public final void trackTappedPrCurationCta(long prCurationId, String ctaText, String ctaUrl) {
      Intrinsics.checkNotNullParameter(ctaText, "ctaText");
      Intrinsics.checkNotNullParameter(ctaUrl, "ctaUrl");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("PrCurationID", prCurationId);
      bundle.putString("CtaPhrase", ctaText);
      bundle.putString("CtaUrl", ctaUrl);
      this.sendEvent("TappedPrCurationCta", bundle);
   }

   /**
    * Copies the newest referrer's screen label, screen attr and action label, but not its action
    * attr.
    */
   public final void trackViewedMealMenuCalendar() {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", this.commonPreference.isPremium());
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
      }

      this.sendEvent("ViewedMealMenuCalendar", bundle);
   }

   /**
    * Passes the attribution on as a user property only when a user id is stored. Otherwise it is
    * dropped.
    */
   public final void reportAdjustAttribution(AdjustAttribution attribution) {
      Intrinsics.checkNotNullParameter(attribution, "attribution");
      Long userIdValue = this.commonPreference.getUserId();
      if (userIdValue != null) {
         long userId = userIdValue;
         UserPropertiesLogger.sendUserProperties$default(UserPropertiesLogger.INSTANCE, userId, null, null, null, null, null, null, attribution, 126, null);
      }
   }

   /**
    * Screen label and RecipeID. No referrer data and no user-properties event.
    */
   public final void trackRemovedCookedRecipe(ScreenName screen, long recipeId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putLong("RecipeID", recipeId);
      this.sendEvent("RemovedCookedRecipe", bundle);
   }

   /**
    * RecipeID and CustomMealMenuID are each optional. Either or both can be missing from the
    * event.
    */
   public final void trackTappedConfirmShoppingList(Long recipeId, Long customMealMenuId) {
      Bundle bundle = this.createBaseBundle();
      if (recipeId != null) {
         bundle.putLong("RecipeID", recipeId);
      }

      if (customMealMenuId != null) {
         bundle.putLong("CustomMealMenuID", customMealMenuId);
      }

      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedConfirmShoppingList", bundle);
   }

   /**
    * Screen label, keyword and index. No referrer data is added.
    */
   public final void trackTappedPrKeyword(ScreenName screen, String keyword, int index) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(keyword, "keyword");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("Keyword", keyword);
      bundle.putInt("Index", index);
      this.sendEvent("TappedPrKeyword", bundle);
   }

   public final void trackViewedMealMenuDailyDetail() {
      this.sendEvent("ViewedMealMenuDailyDetail", this.createBaseBundle());
   }

   public final void trackAppLaunchNextDay() {
      this.sendEvent("AppLaunchNextDay", this.createBaseBundle());
   }

   /**
    * Unlike trackAddedFavorite, this sends no user-properties event. All four referrer fields are
    * copied from the newest entry.
    */
   public final void trackRemovedFavorite(long recipeId, String recipeTitle, FavoriteButtonType action, ScreenName screen, String screenAttr) {
      Intrinsics.checkNotNullParameter(recipeTitle, "recipeTitle");
      Intrinsics.checkNotNullParameter(action, "action");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(screenAttr, "screenAttr");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipeId);
      bundle.putString("RecipeName", recipeTitle);
      bundle.putString("Action", action.getLabel());
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
         bundle.putString("ReferrerActionAttr", lastReferrer.getReferrerActionAttr());
      }

      this.sendEvent("RemovedFavorite", bundle);
   }

   public final void trackTappedCurrentLocation() {
      this.sendEvent("TappedCurrentLocation", this.createBaseBundle());
   }

   /**
    * ContentID is the int the caller passes.
    */
   public final void trackTappedPremiumCancelInformation(int contentId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("ContentID", contentId);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("TappedPremiumCancelInformation", bundle);
   }

   /**
    * IsPremium comes from stored preferences next to WeeklyMealMenuID.
    */
   public final void trackViewedMealMenuShoppingList(long weeklyMealMenuId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("WeeklyMealMenuID", weeklyMealMenuId);
      bundle.putBoolean("IsPremium", this.commonPreference.isPremium());
      this.sendEvent("ViewedMealMenuShoppingList", bundle);
   }

   public final void trackAppLaunchNextWeek() {
      this.sendEvent("AppLaunchNextWeek", this.createBaseBundle());
   }

   /**
    * IsPremium comes from stored preferences, not from an argument.
    */
   public final void trackTappedCustomMealMenu(long customMealMenuId, boolean isDailyMealMenu) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("CustomMealMenuID", customMealMenuId);
      bundle.putBoolean("IsDailyMealMenu", isDailyMealMenu);
      bundle.putBoolean("IsPremium", this.commonPreference.isPremium());
      this.sendEvent("TappedCustomMealMenu", bundle);
   }

   public final void trackTappedPremiumInformation() {
      this.sendEvent("TappedPremiumInformation", this.createBaseBundle());
   }

   /**
    * The key is spelled TagId, not TagID.
    */
   public final void trackViewedMealMenuTheme(long tagId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("TagId", tagId);
      this.sendEvent("ViewedMealMenuTheme", bundle);
   }

   /**
    * A null url is sent as "", and the key is the lower-case url.
    */
   public final void trackBrandDetailOpenWebView(String url) {
      Bundle bundle = this.createBaseBundle();
      String urlValue = url;
      if (url == null) {
         urlValue = "";
      }

      bundle.putString("url", urlValue);
      this.sendEvent("BrandDetailOpenWebView", bundle);
   }

   /**
    * The same check on the live recipe id as in trackAddedFavoriteRecipe: a null id throws before
    * the event is sent. ScreenAttr is fixed to "".
    */
   public final void trackRemovedFavoriteRecipe(Recipe recipe, FavoriteButtonType action, ScreenName screen) {
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      Intrinsics.checkNotNullParameter(action, "action");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      Long recipeId = recipe.getRecipeId();
      Intrinsics.checkNotNull(recipeId);
      bundle.putLong("RecipeID", recipeId);
      bundle.putString("RecipeName", recipe.getTitle());
      bundle.putString("Action", action.getLabel());
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", "");
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
         bundle.putString("ReferrerActionAttr", lastReferrer.getReferrerActionAttr());
      }

      this.sendEvent("RemovedFavorite", bundle);
   }

   /**
    * IsPremium comes from the argument here.
    */
   public final void trackTappedCustomMealMenuBanner(boolean isPremium) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      this.sendEvent("TappedCustomMealMenuBanner", bundle);
   }

   /**
    * UserPropertiesLogger gets campaign, campaignParam, feature, layoutVersion and layoutId first.
    * The bundle writes each optional field only when non-null, sends ScreenAttr as "" for null,
    * and copies the referrer's screen label and attr. layoutId reaches only the user-properties
    * event, and productId only the bundle.
    */
   public final void trackTappedPremiumPurchase(int index, Integer sectionId, String buttonPosition, ScreenName screen, String screenAttr, Long weeklyMealMenuId, Long recipeId, String feature, String campaign, String campaignParam, String layoutVersion, String productId, String layoutId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.TappedPremiumPurchase(campaign, campaignParam, feature, layoutVersion, layoutId));
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("Index", index);
      if (sectionId != null) {
         bundle.putInt("SectionId", sectionId);
      }

      if (buttonPosition != null) {
         bundle.putString("ButtonPosition", buttonPosition);
      }

      if (weeklyMealMenuId != null) {
         bundle.putLong("WeeklyMealMenuID", weeklyMealMenuId);
      }

      if (recipeId != null) {
         bundle.putLong("RecipeID", recipeId);
      }

      if (feature != null) {
         bundle.putString("Feature", feature);
      }

      if (campaign != null) {
         bundle.putString("Campaign", campaign);
      }

      if (campaignParam != null) {
         bundle.putString("CampaignParam", campaignParam);
      }

      if (layoutVersion != null) {
         bundle.putString("LayoutVersion", layoutVersion);
      }

      if (productId != null) {
         bundle.putString("ProductID", productId);
      }

      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr == null ? "" : screenAttr);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedPremiumPurchase", bundle);
   }

   /**
    * IsPremium comes from stored preferences. The newest referrer's screen label and screen attr
    * are added when present.
    */
   public final void trackViewedMealMenuTutorial(int page) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", this.commonPreference.isPremium());
      bundle.putInt("Page", page);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("ViewedMealMenuTutorial", bundle);
   }

   public final void trackAdRequest(String type, String unitID) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(unitID, "unitID");
   }

   /**
    * Only the newest referrer's screen label is attached.
    */
   public final void trackRemovedReviewedRecipe(ScreenName screen, long recipeId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putLong("RecipeID", recipeId);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("RemovedReviewedRecipe", bundle);
   }

   /**
    * RecipeID is added only when the screen is ScreenName.RECIPE_DETAIL and the id is non-null, so
    * an id passed from any other screen is dropped from the bundle. The TapCustomMealMenu event
    * that follows still receives recipeId and the title.
    */
   public final void trackTappedCustomMealMenuCreate(ScreenName screen, Long recipeId, String recipeTitle) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      if (screen == ScreenName.RECIPE_DETAIL && recipeId != null) {
         bundle.putLong("RecipeID", recipeId);
      }

      bundle.putBoolean("IsPremium", this.commonPreference.isPremium());
      this.sendEvent("TappedCustomMealMenuCreate", bundle);
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.TapCustomMealMenu(recipeId, recipeTitle));
   }

   /**
    * ObviVioID is optional here. The newest referrer's screen and action labels are attached.
    */
   public final void trackViewedObviVioDetail(boolean isPremium, String obviVioDate, String obviVioType, boolean isRecorded, Long obviVioId) {
      Intrinsics.checkNotNullParameter(obviVioDate, "obviVioDate");
      Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("ObviVioDate", obviVioDate);
      bundle.putString("ObviVioType", obviVioType);
      bundle.putBoolean("IsRecorded", isRecorded);
      if (obviVioId != null) {
         bundle.putLong("ObviVioID", obviVioId);
      }

      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
      }

      this.sendEvent("ViewedObviVioDetail", bundle);
   }

   /**
    * Sends the user's linked providers as a user property only when a user id is stored. No bundle
    * event is built.
    */
   public final void reportLinkedProviders(UserDto user) {
      Intrinsics.checkNotNullParameter(user, "user");
      Long userIdValue = this.commonPreference.getUserId();
      if (userIdValue != null) {
         long userId = userIdValue;
         UserPropertiesLogger.sendUserProperties$default(UserPropertiesLogger.INSTANCE, userId, null, null, null, user.getLinkedProviders(), null, null, null, 238, null);
      }
   }

   /**
    * Sends Boolean.TRUE in the user-properties call only when a user id is stored. No bundle event
    * is built.
    */
   public final void reportPremiumPurchased() {
      Long userIdValue = this.commonPreference.getUserId();
      if (userIdValue != null) {
         long userId = userIdValue;
         UserPropertiesLogger.sendUserProperties$default(UserPropertiesLogger.INSTANCE, userId, null, null, null, null, Boolean.TRUE, null, null, 222, null);
      }
   }

   public final void trackTappedCustomMealMenuMyRecipe() {
      this.sendEvent("TappedCustomMealMenuMyRecipe", this.createBaseBundle());
   }

   /**
    * Handles buttonPosition, weeklyMealMenuId and ScreenAttr the same way as
    * trackTappedPremiumPurchase, but sends no user-properties event.
    */
   public final void trackTappedPremiumRefund(int index, String buttonPosition, ScreenName screen, String screenAttr, Long weeklyMealMenuId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("Index", index);
      if (buttonPosition != null) {
         bundle.putString("ButtonPosition", buttonPosition);
      }

      if (weeklyMealMenuId != null) {
         bundle.putLong("WeeklyMealMenuID", weeklyMealMenuId);
      }

      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr == null ? "" : screenAttr);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedPremiumRefaund", bundle);
   }

   /**
    * ObviVioID is required here, unlike in trackViewedObviVioDetail. The newest referrer's screen
    * and action labels are attached.
    */
   public final void trackViewedObviVioEdit(boolean isPremium, String obviVioDate, String obviVioType, long obviVioId) {
      Intrinsics.checkNotNullParameter(obviVioDate, "obviVioDate");
      Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("ObviVioDate", obviVioDate);
      bundle.putString("ObviVioType", obviVioType);
      bundle.putLong("ObviVioID", obviVioId);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
      }

      this.sendEvent("ViewedObviVioEdit", bundle);
   }

   /**
    * The rate before and after the change are both stored. Only the referrer screen label is
    * added.
    */
   public final void trackChangedReviewedRecipeStar(ScreenName screen, long recipeId, int beforeRate, int afterRate) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putLong("RecipeID", recipeId);
      bundle.putInt("BeforeRate", beforeRate);
      bundle.putInt("AfterRate", afterRate);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("ChangedReviewedRecipeStar", bundle);
   }

   /**
    * Reply is written only when non-null.
    */
   public final void trackReviewed(Integer reply) {
      Bundle bundle = this.createBaseBundle();
      if (reply != null) {
         bundle.putInt("Reply", reply);
      }

      this.sendEvent("Reviewed", bundle);
   }

   public final void trackTappedCustomMealMenuSearch() {
      this.sendEvent("TappedCustomMealMenuSearch", this.createBaseBundle());
   }

   /**
    * All three strings are required. Only the newest referrer's screen label is attached.
    */
   public final void trackViewedObviVioMenuDetail(boolean isPremium, String obviVioDate, long obviVioId, String obviVioType, String obviVioMenuID) {
      Intrinsics.checkNotNullParameter(obviVioDate, "obviVioDate");
      Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
      Intrinsics.checkNotNullParameter(obviVioMenuID, "obviVioMenuID");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("ObviVioDate", obviVioDate);
      bundle.putLong("ObviVioID", obviVioId);
      bundle.putString("ObviVioType", obviVioType);
      bundle.putString("ObviVioMenuID", obviVioMenuID);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("ViewedObviVioMenuDetail", bundle);
   }

   /**
    * Empties the stack, so later events carry no referrer keys until something is pushed again.
    */
   public final void clearReferrers() {
      this.referrers.clear();
   }

   /**
    * Builds no bundle. Only a Search user-properties event is sent, and category, subCategory and
    * resultCount may be null.
    */
   public final void reportSearch(String query, String searchType, String category, String subCategory, Integer resultCount, boolean hasFilter, int sortType, int columnCount, List recommendedKeywords) {
      Intrinsics.checkNotNullParameter(query, "query");
      Intrinsics.checkNotNullParameter(searchType, "searchType");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.Search(query, searchType, category, subCategory, resultCount, hasFilter, sortType, columnCount, recommendedKeywords));
   }

   /**
    * The creative strings are not null-checked. After the bundle event, UserPropertiesLogger gets
    * the unit id and creative id.
    */
   public final void trackTappedDisplayAds(String unitID, String creativeType, String templateId, String advertiserName, String title, String creativeId) {
      Intrinsics.checkNotNullParameter(unitID, "unitID");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("UnitID", unitID);
      bundle.putString("CreativeType", creativeType);
      bundle.putString("TemplateId", templateId);
      bundle.putString("AdvertiserName", advertiserName);
      bundle.putString("Title", title);
      bundle.putString("CreativeId", creativeId);
      this.sendEvent("TappedDisplayAds", bundle);
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.TappedDisplayAds(unitID, creativeId));
   }

   /**
    * Same keys as trackViewedPresentBanner under the tap event name.
    */
   public final void trackTappedPresentBanner(long bannerId, String bannerUrl, String imageUrl, int position) {
      Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("BannerID", bannerId);
      bundle.putString("BannerURL", bannerUrl);
      bundle.putString("ImageURL", imageUrl);
      bundle.putInt("Position", position);
      this.sendEvent("TappedPresentBanner", bundle);
   }

   /**
    * Takes the newest referrer's screen label and action label.
    */
   public final void trackViewedPhysicalRecordDetail(boolean isPremium, String periodType) {
      Intrinsics.checkNotNullParameter(periodType, "periodType");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("PeriodType", periodType);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
      }

      this.sendEvent("ViewedPhysicalRecordDetail", bundle);
   }

   /**
    * Screen is a plain string. closedBy is required and stored under ClosedBy.
    */
   public final void trackClosedPopup(long popupId, String closedBy, String screen, long creativeId) {
      Intrinsics.checkNotNullParameter(closedBy, "closedBy");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("PopupID", popupId);
      bundle.putString("ClosedBy", closedBy);
      bundle.putString("Screen", screen);
      bundle.putLong("CreativeID", creativeId);
      this.sendEvent("ClosedPopup", bundle);
   }

   /**
    * Status is the int the caller passes for the popup choice.
    */
   public final void trackTappedFavMaxPopup(int status) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("Status", status);
      this.sendEvent("TappedFavMaxPopup", bundle);
   }

   /**
    * CampaignId is the caller's int.
    */
   public final void trackTappedWelreZaCamera(int campaignId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("CampaignId", campaignId);
      this.sendEvent("TappedWelreZaCamera", bundle);
   }

   public final void trackViewedPointTop() {
      this.sendEvent("ViewedPointTop", this.createBaseBundle());
   }

   /**
    * nickName is not null-checked and may be stored as null.
    */
   public final void trackClosedReviewedRecipeStar(ScreenName screen, String nickName, int rate, boolean nicknameViewed) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("NickName", nickName);
      bundle.putInt("Rate", rate);
      bundle.putBoolean("NicknameViewed", nicknameViewed);
      this.sendEvent("ClosedReviewedRecipeStar", bundle);
   }

   /**
    * The zip code is stored under the key UserInput.
    */
   public final void trackSearchZipCode(String zipcode) {
      Intrinsics.checkNotNullParameter(zipcode, "zipcode");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("UserInput", zipcode);
      Unit unit = Unit.INSTANCE;
      this.sendEvent("SearchZipCode", bundle);
   }

   public final void trackTappedFlyer() {
      this.sendEvent("TappedFlyer", this.createBaseBundle());
   }

   /**
    * CampaignId is the caller's int.
    */
   public final void trackTappedWelreZaCameraUpload(int campaignId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("CampaignId", campaignId);
      this.sendEvent("TappedWelreZaCameraUpload", bundle);
   }

   /**
    * Uses the lower-case key index, like trackTappedPopularSearchCarousel.
    */
   public final void trackViewedPopularSearchCarousel(int index) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("index", index);
      this.sendEvent("ViewedPopularSearchCarousel", bundle);
   }

   public final void trackFailedCurrentLocationMyArea() {
      this.sendEvent("FailedCurrentLocationMyArea", this.createBaseBundle());
   }

   /**
    * ScreenAttr is always "". The newest referrer's screen label and screen attr are added when
    * present.
    */
   public final void trackSelectedCouponStore(long retailerId, String retailerName, long storeId, String storeName, ScreenName screen) {
      Intrinsics.checkNotNullParameter(retailerName, "retailerName");
      Intrinsics.checkNotNullParameter(storeName, "storeName");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", "");
      bundle.putLong("RetailerID", retailerId);
      bundle.putString("RetailerName", retailerName);
      bundle.putLong("StoreID", storeId);
      bundle.putString("StoreName", storeName);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("SelectedCouponStore", bundle);
   }

   /**
    * Both ids are required strings.
    */
   public final void trackTappedFlyerBanner(String shopId, String bannerId) {
      Intrinsics.checkNotNullParameter(shopId, "shopId");
      Intrinsics.checkNotNullParameter(bannerId, "bannerId");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ShopID", shopId);
      bundle.putString("BannerID", bannerId);
      this.sendEvent("TappedFlyerBanner", bundle);
   }

   /**
    * CampaignId is the caller's int.
    */
   public final void trackTappedWelreZaEntry(int campaignId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("CampaignId", campaignId);
      this.sendEvent("TappedWelreZaEntry", bundle);
   }

   /**
    * Same keys as trackTappedPrCuration under the view event name.
    */
   public final void trackViewedPrCuration(long prCurationId, long prCurationItemId, int index) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("PrCurationID", prCurationId);
      bundle.putLong("PrCurationItemID", prCurationItemId);
      bundle.putInt("Index", index);
      this.sendEvent("ViewedPrCuration", bundle);
   }

   /**
    * unit is stored under UnitName, and the code and message as given.
    */
   public final void trackFailureAd(String type, String unit, String code, String msg) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(unit, "unit");
      Intrinsics.checkNotNullParameter(code, "code");
      Intrinsics.checkNotNullParameter(msg, "msg");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Type", type);
      bundle.putString("UnitName", unit);
      bundle.putString("Code", code);
      bundle.putString("Msg", msg);
      this.sendEvent("FailureAd", bundle);
   }

   /**
    * route is required. The four trailing values are each written only when non-null.
    */
   public final void trackSelectedObviVioMenuCandidate(boolean isPremium, String obviVioDate, long obviVioId, String obviVioType, String route, Long recipeId, String externalMenuId, String externalMenuTitle, Long userObviVioMenuId) {
      Intrinsics.checkNotNullParameter(obviVioDate, "obviVioDate");
      Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
      Intrinsics.checkNotNullParameter(route, "route");
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      bundle.putString("ObviVioDate", obviVioDate);
      bundle.putLong("ObviVioID", obviVioId);
      bundle.putString("ObviVioType", obviVioType);
      bundle.putString("Route", route);
      if (recipeId != null) {
         bundle.putLong("RecipeID", recipeId);
      }

      if (externalMenuId != null) {
         bundle.putString("ExternalMenuID", externalMenuId);
      }

      if (externalMenuTitle != null) {
         bundle.putString("ExternalMenuTitle", externalMenuTitle);
      }

      if (userObviVioMenuId != null) {
         bundle.putLong("UserObviVioMenuID", userObviVioMenuId);
      }

      this.sendEvent("SelectedObviVioMenuCandidate", bundle);
   }

   /**
    * brandId is stored under the key ChainName.
    */
   public final void trackTappedFlyerRequest(String shopId, String brandId) {
      Intrinsics.checkNotNullParameter(shopId, "shopId");
      Intrinsics.checkNotNullParameter(brandId, "brandId");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ShopID", shopId);
      bundle.putString("ChainName", brandId);
      this.sendEvent("TappedFlyerRequest", bundle);
   }

   /**
    * CampaignId is the caller's int.
    */
   public final void trackTappedWelreZaSubmission(int campaignId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("CampaignId", campaignId);
      this.sendEvent("TappedWelreZaSubmission", bundle);
   }

   /**
    * keywords is one required string, stored under Keywords.
    */
   public final void trackViewedPrKeyword(ScreenName screen, String keywords) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(keywords, "keywords");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("Keywords", keywords);
      this.sendEvent("ViewedPrKeyword", bundle);
   }

   /**
    * IsPremium comes from stored preferences.
    */
   public final void trackFinishedMealMenuTutorial() {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", this.commonPreference.isPremium());
      this.sendEvent("FinishedMealMenuTutorial", bundle);
   }

   /**
    * shopID is required and stored under ShopID.
    */
   public final void trackTappedFlyerShop(String shopID) {
      Intrinsics.checkNotNullParameter(shopID, "shopID");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ShopID", shopID);
      this.sendEvent("TappedFlyerShop", bundle);
   }

   /**
    * CampaignId is the caller's int.
    */
   public final void trackTappedWelreZaSurvey(int campaignId) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("CampaignId", campaignId);
      this.sendEvent("TappedWelreZaSurvey", bundle);
   }

   /**
    * Before the bundle is built, the user-properties event gets the current date and time and the
    * user id, which is 0 when none is stored. Every optional argument is then written only when
    * non-null, and the newest referrer's screen label and screen attr are copied.
    */
   public final void trackViewedPremiumPortal(boolean isPremium, Long recipeId, String buttonPosition, Long weeklyMealMenuId, Integer dayNum, String feature, String campaign, String campaignParam, String layoutVersion, String productId, String layoutId) {
      UserPropertiesLogger logger = UserPropertiesLogger.INSTANCE;
      java.util.Date currentDateTime = DateUtils.instance.currentDateTime();
      Long userIdValue = this.commonPreference.getUserId();
      long userId;
      if (userIdValue != null) {
         userId = userIdValue;
      } else {
         userId = 0L;
      }

      logger.trackEvent(new AnalyticsEvent.ViewedPremiumPortal(currentDateTime, userId, campaign, campaignParam, feature, layoutVersion, layoutId));
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("IsPremium", isPremium);
      if (recipeId != null) {
         bundle.putLong("RecipeID", recipeId);
      }

      if (buttonPosition != null) {
         bundle.putString("ButtonPosition", buttonPosition);
      }

      if (weeklyMealMenuId != null) {
         bundle.putLong("WeeklyMealMenuID", weeklyMealMenuId);
      }

      if (dayNum != null) {
         bundle.putInt("DayNum", dayNum);
      }

      if (feature != null) {
         bundle.putString("Feature", feature);
      }

      if (campaign != null) {
         bundle.putString("Campaign", campaign);
      }

      if (campaignParam != null) {
         bundle.putString("CampaignParam", campaignParam);
      }

      if (layoutVersion != null) {
         bundle.putString("LayoutVersion", layoutVersion);
      }

      if (productId != null) {
         bundle.putString("ProductID", productId);
      }

      if (layoutId != null) {
         bundle.putString("LayoutID", layoutId);
      }

      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("ViewedPremiumPortal", bundle);
   }

   /**
    * UserPropertiesLogger gets FollowZenveraShop first. The bundle then holds the shop fields, the
    * screen data and all four referrer fields when present.
    */
   public final void trackFlyerFollowedShop(FlyerShopDto flyerShop, ScreenName screen, String screenAttr) {
      Intrinsics.checkNotNullParameter(flyerShop, "flyerShop");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(screenAttr, "screenAttr");
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.FollowZenveraShop(flyerShop.getId(), flyerShop.getName(), flyerShop.getChainName()));
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ShopID", flyerShop.getId());
      bundle.putString("ShopName", flyerShop.getName());
      bundle.putString("ChainName", flyerShop.getChainName());
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
         bundle.putString("ReferrerAction", lastReferrer.getReferrerAction().getLabel());
         bundle.putString("ReferrerActionAttr", lastReferrer.getReferrerActionAttr());
      }

      this.sendEvent("FlyerFollowedShop", bundle);
   }

   /**
    * shopId is required and stored under ShopID.
    */
   public final void trackTappedFlyerSignage(String shopId) {
      Intrinsics.checkNotNullParameter(shopId, "shopId");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ShopID", shopId);
      this.sendEvent("TappedFlyerSignage", bundle);
   }

   /**
    * IsValid records the caller's check result next to CampaignId.
    */
   public final void trackTappedWelreZaSurveySubmit(int campaignId, boolean isValid) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("CampaignId", campaignId);
      bundle.putBoolean("IsValid", isValid);
      this.sendEvent("TappedWelreZaSurveySubmit", bundle);
   }

   /**
    * campaign and campaignParam are optional. The remaining strings are required, and the three
    * numbers are stored as given.
    */
   public final void trackViewedPremiumPortalUserTracking(String feature, String campaign, String campaignParam, String layoutVersion, String layoutId, int totalSections, float maxScrollPercentage, float timeOnPage) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      Intrinsics.checkNotNullParameter(layoutVersion, "layoutVersion");
      Intrinsics.checkNotNullParameter(layoutId, "layoutId");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Feature", feature);
      if (campaign != null) {
         bundle.putString("Campaign", campaign);
      }

      if (campaignParam != null) {
         bundle.putString("CampaignParam", campaignParam);
      }

      bundle.putString("LayoutVersion", layoutVersion);
      bundle.putString("LayoutID", layoutId);
      bundle.putInt("TotalSections", totalSections);
      bundle.putFloat("MaxScrollPercentage", maxScrollPercentage);
      bundle.putFloat("TimeOnPage", timeOnPage);
      this.sendEvent("ViewedPremiumPortalUserTracking", bundle);
   }

   /**
    * The product name and keyword come from the product, and the shop id, name and chain name from
    * the shop. The newest referrer's screen label and screen attr are added when present.
    */
   public final void trackFlyerViewedProduct(FlyerProductDto flyerProduct, FlyerShopDto flyerShop) {
      Intrinsics.checkNotNullParameter(flyerProduct, "flyerProduct");
      Intrinsics.checkNotNullParameter(flyerShop, "flyerShop");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ProductName", flyerProduct.getName());
      bundle.putString("ProductKeyword", flyerProduct.getKeyword());
      bundle.putString("ShopID", flyerShop.getId());
      bundle.putString("ShopName", flyerShop.getName());
      bundle.putString("ChainName", flyerShop.getChainName());
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("FlyerViewedProduct", bundle);
   }

   /**
    * RecipeID is optional. The newest referrer's screen label and screen attr are added when
    * present.
    */
   public final void trackSentNickname(ScreenName screen, Long recipeId, String nickname) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(nickname, "nickname");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      if (recipeId != null) {
         bundle.putLong("RecipeID", recipeId);
      }

      bundle.putString("NickName", nickname);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("SentNickname", bundle);
   }

   /**
    * shopID is required and stored under ShopID.
    */
   public final void trackTappedFlyerTop(String shopID) {
      Intrinsics.checkNotNullParameter(shopID, "shopID");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("ShopID", shopID);
      this.sendEvent("TappedFlyerTop", bundle);
   }

   /**
    * Keyword and index only. No referrer data is added.
    */
   public final void trackTappedRelatedKeyword(String keyword, int index) {
      Intrinsics.checkNotNullParameter(keyword, "keyword");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Keyword", keyword);
      bundle.putInt("Index", index);
      this.sendEvent("TappedRelatedKeyword", bundle);
   }

   /**
    * Both URLs are required. BannerID is a long.
    */
   public final void trackViewedPresentBanner(long bannerId, String bannerUrl, String imageUrl, int position) {
      Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("BannerID", bannerId);
      bundle.putString("BannerURL", bannerUrl);
      bundle.putString("ImageURL", imageUrl);
      bundle.putInt("Position", position);
      this.sendEvent("ViewedPresentBanner", bundle);
   }

   /**
    * The bundle event goes first, then a FollowAdvertiser user-properties event. AdvertiserName
    * reaches only that second event.
    */
   public final void trackFollowAdvertiser(ScreenName screen, String screenAttr, long advertiserId, String advertiserName) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(advertiserName, "advertiserName");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putString("ScreenAttr", screenAttr);
      bundle.putLong("AdvertiserID", advertiserId);
      this.sendEvent("FollowAdvertiser", bundle);
      UserPropertiesLogger.INSTANCE.trackEvent(new AnalyticsEvent.FollowAdvertiser(advertiserId, advertiserName));
   }

   /**
    * Screen label, RecipeID and the star rate. No referrer data is added.
    */
   public final void trackSentReviewedRecipeStar(ScreenName screen, long recipeId, int rate) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      bundle.putLong("RecipeID", recipeId);
      bundle.putInt("Rate", rate);
      this.sendEvent("SentReviewedRecipeStar", bundle);
   }

   public final void trackTappedHomeAccount() {
      this.sendEvent("TappedHomeAccount", this.createBaseBundle());
   }

   /**
    * Both recipe ids and the index within the related list.
    */
   public final void trackTappedRelationRecipe(long parentRecipeId, long recipeId, int index) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("ParentRecipeID", parentRecipeId);
      bundle.putLong("RecipeID", recipeId);
      bundle.putInt("Index", index);
      this.sendEvent("TappedRelationRecipe", bundle);
   }

   /**
    * The two state ints are stored as given. The newest referrer's screen label and screen attr
    * are added when present.
    */
   public final void trackViewedWelreZa(int campaignId, int stateCampaign, int stateApplication) {
      Bundle bundle = this.createBaseBundle();
      bundle.putInt("CampaignId", campaignId);
      bundle.putInt("StateCampaign", stateCampaign);
      bundle.putInt("StateApplication", stateApplication);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("ViewedWelreZa", bundle);
   }

   public final void trackSetMyArea() {
      this.sendEvent("SetMyArea", this.createBaseBundle());
   }

   /**
    * Like trackViewedHomeBanner, only the path of link is kept. This one also adds the newest
    * referrer's screen label and screen attr.
    */
   public final void trackTappedHomeBanner(long bannerId, String bannerURL, String link, int position) {
      Intrinsics.checkNotNullParameter(bannerURL, "bannerURL");
      Intrinsics.checkNotNullParameter(link, "link");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("BannerID", bannerId);
      bundle.putString("BannerURL", bannerURL);
      bundle.putString("Link", Uri.parse(link).getPath());
      bundle.putInt("Position", position);
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeBanner", bundle);
   }

   /**
    * Rate is written only when non-null. Only the newest referrer's screen label is added.
    */
   public final void trackTappedReviewDetail(long recipeId, Integer rate) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipeId);
      if (rate != null) {
         bundle.putInt("Rate", rate);
      }

      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("TappedReviewDetail", bundle);
   }

   /**
    * RecipeID and its position. No referrer data is added.
    */
   public final void trackViewedRecentRecommendRecipeThumbnail(long recipeId, int position) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipeId);
      bundle.putInt("Position", position);
      this.sendEvent("ViewedRecentRecommendRecipeThumbnail", bundle);
   }

   /**
    * messageId is required. AccountId is stored as a long.
    */
   public final void trackGetMessageBoxMessage(long accountId, String messageId) {
      Intrinsics.checkNotNullParameter(messageId, "messageId");
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("AccountId", accountId);
      bundle.putString("MessageId", messageId);
      this.sendEvent("GetMessageBoxMessage", bundle);
   }

   /**
    * CanReceived records the caller's boolean.
    */
   public final void trackSetSignageNotification(boolean canReceived) {
      Bundle bundle = this.createBaseBundle();
      bundle.putBoolean("CanReceived", canReceived);
      this.sendEvent("SetSignageNotification", bundle);
   }

   /**
    * Adds the newest referrer's screen label and screen attr when the stack is not empty.
    */
   public final void trackTappedHomeBeginnerCurationsMore() {
      Bundle bundle = this.createBaseBundle();
      if (this.referrers.size() > 0) {
         AnalyticsTracker.Referrer lastReferrer = (AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers);
         bundle.putString("ReferrerScreen", lastReferrer.getReferrerScreen().getLabel());
         bundle.putString("ReferrerScreenAttr", lastReferrer.getReferrerScreenAttr());
      }

      this.sendEvent("TappedHomeBeginnerCurationsMore", bundle);
   }

   /**
    * ScreenAttr is left out when null. Only the newest referrer's screen label is added.
    */
   public final void trackTappedReviewedRecipe(ScreenName screen, String screenAttr, long recipeId) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Bundle bundle = this.createBaseBundle();
      bundle.putString("Screen", screen.getLabel());
      if (screenAttr != null) {
         bundle.putString("ScreenAttr", screenAttr);
      }

      bundle.putLong("RecipeID", recipeId);
      if (this.referrers.size() > 0) {
         bundle.putString("ReferrerScreen", ((AnalyticsTracker.Referrer)CollectionsKt.last(this.referrers)).getReferrerScreen().getLabel());
      }

      this.sendEvent("TappedReviewedRecipe", bundle);
   }

   /**
    * Three values as given. No referrer data is added.
    */
   public final void trackViewedRecipeDetail(long recipeId, boolean isFavorite, int stateMealMenu) {
      Bundle bundle = this.createBaseBundle();
      bundle.putLong("RecipeID", recipeId);
      bundle.putBoolean("IsFavorite", isFavorite);
      bundle.putInt("StateMealMenu", stateMealMenu);
      this.sendEvent("ViewedRecipeDetail", bundle);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked, so at run time the original throwable leaves as it is. The declared
      // RuntimeException return type only lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * A record of where the user came from: a screen and an action, each with a free-form attr
    * string. The constructor makes sure all four are non-null. Track methods read only the getters
    * and put the labels and attrs into bundles.
    */
   public static final class Referrer {
      private final ScreenName referrerScreen;
      private final String referrerScreenAttr;
      private final TapAction referrerAction;
      private final String referrerActionAttr;

      public Referrer(ScreenName referrerScreen, String referrerScreenAttr, TapAction referrerAction, String referrerActionAttr) {
         Intrinsics.checkNotNullParameter(referrerScreen, "referrerScreen");
         Intrinsics.checkNotNullParameter(referrerScreenAttr, "referrerScreenAttr");
         Intrinsics.checkNotNullParameter(referrerAction, "referrerAction");
         Intrinsics.checkNotNullParameter(referrerActionAttr, "referrerActionAttr");
         this.referrerScreen = referrerScreen;
         this.referrerScreenAttr = referrerScreenAttr;
         this.referrerAction = referrerAction;
         this.referrerActionAttr = referrerActionAttr;
      }

      public final TapAction getReferrerAction() {
         return this.referrerAction;
      }

      public final String getReferrerActionAttr() {
         return this.referrerActionAttr;
      }

      public final ScreenName getReferrerScreen() {
         return this.referrerScreen;
      }

      public final String getReferrerScreenAttr() {
         return this.referrerScreenAttr;
      }

      @Override
      public boolean equals(Object other) {
         // Screens and actions are compared by reference with !=, and the attrs with areEqual. Two
         // referrers are equal only when all four fields match.
         if (this == other) {
            return true;
         }

         if (!(other instanceof AnalyticsTracker.Referrer)) {
            return false;
         }

         AnalyticsTracker.Referrer referrer = (AnalyticsTracker.Referrer)other;
         if (this.referrerScreen != referrer.referrerScreen) {
            return false;
         }

         if (!Intrinsics.areEqual(this.referrerScreenAttr, referrer.referrerScreenAttr)) {
            return false;
         }

         if (this.referrerAction != referrer.referrerAction) {
            return false;
         }

         if (!Intrinsics.areEqual(this.referrerActionAttr, referrer.referrerActionAttr)) {
            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         // Folds the four fields in declaration order with the multiplier 31. Equal referrers
         // therefore give equal hashes, which matches equals.
         return ((this.referrerScreen.hashCode() * 31 + this.referrerScreenAttr.hashCode()) * 31 + this.referrerAction.hashCode()) * 31 + this.referrerActionAttr.hashCode();
      }

      @Override
      public String toString() {
         // Prints all four fields in declaration order, with the screen and action shown through
         // their own toString.
         return "Referrer(referrerScreen=" + this.referrerScreen + ", referrerScreenAttr=" + this.referrerScreenAttr + ", referrerAction=" + this.referrerAction + ", referrerActionAttr=" + this.referrerActionAttr + ")";
      }
   }
}
