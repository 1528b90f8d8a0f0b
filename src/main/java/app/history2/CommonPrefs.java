/*
 * Typed accessors for app-wide state kept in the "common" preferences file: launch counters,
 * first-time dates and shown flags, review-prompt timestamps, and JSON-stored user, payment,
 * trial, healthcare and store objects. Each getter and setter pair maps to one fixed key through
 * the BasePrefs helpers, so renaming a key string orphans the value already stored under the old
 * one. The payment, trial and healthcare checks decode the stored objects again on each call and
 * read as false when nothing is stored. The two review checks combine the launch count, a favorite
 * count from the caller, and the suspend, done and never timestamps with a ReviewContext of
 * thresholds.
 */
package app.history2;

import android.content.Context;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.core.DateUtils;
import app.param.AppConfig;

import tv.every.delishkitchen.core.model.ReviewContext;
import tv.every.delishkitchen.core.model.catalina.StoreDto;
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto;
import tv.every.delishkitchen.core.model.login.PaymentStateDto;
import tv.every.delishkitchen.core.model.login.UserDto;
import tv.every.delishkitchen.core.model.user.PremiumTrialStateDto;
import tv.every.delishkitchen.core.model.user.UserLocation;

import kotlin.text.StringsKt;

public final class CommonPrefs extends BasePrefs {
    public static final Companion Companion = new Companion();
    private final AppConfig config;
    private final SimpleDateFormat dateFormat;

    public CommonPrefs(Context context, AppConfig config) {
        // Mode 0 is Context.MODE_PRIVATE. The same "common" file also backs VideoPrefs, so new
        // keys here must not clash with its keys.
        super(context, "common", 0);
        this.config = config;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
    }

    public final void incrementAppStartedCount() {
        // Read-modify-write: the new value is the stored count plus one, e.g. 4 becomes 5. An
        // absent or mistyped count reads as 0, so the first launch stores 1.
        putLong("common.app.started.count", getAppStartedCount() + 1);
    }

    public final long getAppStartedCount() {
        return getLong("common.app.started.count", 0L);
    }

    /**
     * Dates and times in this class are stored as strings formatted by the caller. An empty string
     * means none stored, and that is what each of these getters returns by default.
     */
    public final void setLastAppLaunchDate(String date) {
        putString("common.last.app.launch.date", date);
    }

    public final String getLastAppLaunchDate() {
        return getString("common.last.app.launch.date", "");
    }

    public final void setAppLaunch3DaysInZeroWeek(int count) {
        putInt("common.app.launch.3days.in.0week", count);
    }

    public final int getAppLaunch3DaysInZeroWeek() {
        return getInt("common.app.launch.3days.in.0week", 0);
    }

    public final void setStartupTime(String startedTime) {
        putString("common.startup", startedTime);
    }

    public final String getStartupTime() {
        return getString("common.startup", "");
    }

    public final long getStartupTimeMillis() {
        String startupTime = getStartupTime();
        // -1 is returned when no startup time is stored. Otherwise the stored string must be ISO
        // 8601 as parsed by DateUtils, and the result is epoch milliseconds.
        if (startupTime.equals("")) {
            return -1;
        }
        return DateUtils.INSTANCE.parseIso8601(startupTime).getTime();
    }

    public final void setLaunchedNextDay(String startedTime) {
        putString("common.launched.next.day", startedTime);
    }

    public final String getLaunchedNextDay() {
        return getString("common.launched.next.day", "");
    }

    public final void setLaunchedNextWeek(String startedTime) {
        putString("common.launched.next.week", startedTime);
    }

    public final String getLaunchedNextWeek() {
        return getString("common.launched.next.week", "");
    }

    public final void setFirstAddFavoriteTime(String addedTime) {
        // Write-once: only the first non-empty time is kept, and later calls return early while a
        // value exists. Storing "" leaves the key open, because the next call still sees it as
        // empty.
        if (!getFirstAddFavoriteTime().equals("")) {
            return;
        }
        putString("common.first.add.favorite", addedTime);
    }

    public final String getFirstAddFavoriteTime() {
        return getString("common.first.add.favorite", "");
    }

    public final void setFirstAddFollowZenveraShopTime(String addedTime) {
        // The same write-once rule as the favorite time, under its own key.
        if (!getFirstAddFollowZenveraShopTime().equals("")) {
            return;
        }
        putString("common.first.add.follow.zenvera.shop", addedTime);
    }

    public final String getFirstAddFollowZenveraShopTime() {
        return getString("common.first.add.follow.zenvera.shop", "");
    }

    public final void setRecipeDetailPreviousIndex(int index) {
        // The key text, comma included, is what existing installs have stored. Editing it would
        // send every user back to index 0.
        putInt("common.recipe.detail.previous,index", index);
    }

    public final int getRecipeDetailPreviousIndex() {
        return getInt("common.recipe.detail.previous,index", 0);
    }

    public final void setVideoViewed(boolean viewed) {
        putBoolean("common.viewed.video", viewed);
    }

    public final boolean isVideoViewed() {
        return getBoolean("common.viewed.video", false);
    }

    public final void setCustomMealMenuCreateButtonViewedDate(String date) {
        putString("common.viewed.custom.meal.menu.create.button.date", date);
    }

    public final String getCustomMealMenuCreateButtonViewedDate() {
        return getString("common.viewed.custom.meal.menu.create.button.date", "");
    }

    /**
     * Takes no argument, so this method can only set the flag to true, never clear it.
     */
    public final void setZenveraCoachMarkShown() {
        putBoolean("common.zenvera.showed.coach.mark", true);
    }

    public final boolean isZenveraCoachMarkShown() {
        return getBoolean("common.zenvera.showed.coach.mark", false);
    }

    /**
     * Stored as JSON through putObject and decoded back into UserLocation by the getter, so its
     * fields must survive a JsonUtils round trip.
     */
    public final void setZenveraUserLocation(UserLocation userLocation) {
        putObject("common.zenvera.user.location", userLocation);
    }

    public final UserLocation getZenveraUserLocation() {
        return (UserLocation) getObject("common.zenvera.user.location", UserLocation.class);
    }

    public final void setRecommendedRecipeOpenedDate(String latestOpenedAt) {
        putString("common.recommended.recipe.opened.date", latestOpenedAt);
    }

    // Falls back to the recommended show date when no opened date is stored.
    public final String getRecommendedRecipeOpenedDate() {
        String string = getString("common.recommended.recipe.opened.date", "");
        if (!string.equals("")) {
            return string;
        }
        return getString("common.recommended.show.date", "");
    }

    public final void setRecommendedRecipeDialogShownDate(String showDate) {
        putString("common.recommended.recipe.dialog.showed.date", showDate);
    }

    public final String getRecommendedRecipeDialogShownDate() {
        return getString("common.recommended.recipe.dialog.showed.date", "");
    }

    public final void setShowedCouponCameraPrecautionDate(String showDate) {
        putString("common.showed.coupon.camera.precaution.date", showDate);
    }

    public final String getShowedCouponCameraPrecautionDate() {
        return getString("common.showed.coupon.camera.precaution.date", "");
    }

    public final void setShowedLoginAppealDialogTime(String showDate) {
        putString("common.showed.login.appeal.dialog.time", showDate);
    }

    public final String getShowedLoginAppealDialogTime() {
        return getString("common.showed.login.appeal.dialog.time", "");
    }

    /**
     * The payment state is kept as one JSON object. isPremium, isChangePlanEnabledUser,
     * isChargedUser and isPreInstall each decode it again on every call.
     */
    public final void setPaymentState(PaymentStateDto paymentStateDto) {
        putObject("common.payment.state", paymentStateDto);
    }

    public final PaymentStateDto getPaymentState() {
        return (PaymentStateDto) getObject("common.payment.state", PaymentStateDto.class);
    }

    /**
     * Read back by hasHealthcarePremiumTrial. The viewed-popup flag is kept under its own key and
     * is not touched here.
     */
    public final void setPremiumTrialState(PremiumTrialStateDto premiumTrialStateDto) {
        putObject("common.premium.trial.state", premiumTrialStateDto);
    }

    public final PremiumTrialStateDto getPremiumTrialState() {
        return (PremiumTrialStateDto) getObject("common.premium.trial.state", PremiumTrialStateDto.class);
    }

    /**
     * False when no payment state is stored, so an empty file means a non-premium user. The other
     * payment checks below follow the same rule.
     */
    public final boolean isPremium() {
        PaymentStateDto paymentState = getPaymentState();
        return paymentState != null && paymentState.isPremium();
    }

    public final boolean hasHealthcarePremiumTrial() {
        PremiumTrialStateDto premiumTrialState = getPremiumTrialState();
        // getHealthcare() must be true on the stored trial state; no stored state counts as no
        // trial.
        return premiumTrialState != null && premiumTrialState.getHealthcare();
    }

    public final boolean isPremiumTrialStateViewedPopup() {
        return getBoolean("common.premium.trial.state.viewed.popup", false);
    }

    public final void setPremiumTrialStateViewedPopup(boolean viewed) {
        putBoolean("common.premium.trial.state.viewed.popup", viewed);
    }

    public final boolean isChangePlanEnabledUser() {
        PaymentStateDto paymentState = getPaymentState();
        return paymentState != null && paymentState.isChangePlanEnabledUser();
    }

    public final boolean isChargedUser() {
        PaymentStateDto paymentState = getPaymentState();
        return paymentState != null && paymentState.isChargedUser();
    }

    public final boolean isPreInstall() {
        PaymentStateDto paymentState = getPaymentState();
        return paymentState != null && paymentState.isPreInstall();
    }

    public final void setLoginNaviFinished(boolean finished) {
        putBoolean("common.finished.login.navi", finished);
    }

    public final boolean isLoginNaviFinished() {
        return getBoolean("common.finished.login.navi", false);
    }

    public final void setReceiptRewardEnabled(boolean enabled) {
        putBoolean("common.receipt.reward.enabled", enabled);
    }

    /** The day (yyyy-MM-dd) the receipt reward page was first opened; empty before that. */
    public final String receiptRewardDate() {
        return getString("common.receipt.reward.date", "");
    }

    /**
     * This overload with a parameter writes the same key that the no-argument overload reads.
     */
    public final void receiptRewardDate(String date) {
        putString("common.receipt.reward.date", date);
    }

    public final void setPurchaseCheckUser(boolean checkUser) {
        putBoolean("common.purchase.check.user", checkUser);
    }

    public final boolean isPurchaseCheckUser() {
        return getBoolean("common.purchase.check.user", false);
    }

    public final void setLongTermPlanRecommendShown(boolean shown) {
        putBoolean("common.showed.long.term.plan.recommend", shown);
    }

    public final boolean isLongTermPlanRecommendShown() {
        return getBoolean("common.showed.long.term.plan.recommend", false);
    }

    /**
     * Replaces the whole stored user object. setUserName, getUserId and hasNineInUserId all derive
     * their results from what is stored here.
     */
    public final void setUser(UserDto userDto) {
        putObject("common.user", userDto);
    }

    public final UserDto getUser() {
        return (UserDto) getObject("common.user", UserDto.class);
    }

    /**
     * Read-modify-write on the stored user: only the name changes before the object is serialized
     * again. With no stored user the name is dropped.
     */
    public final void setUserName(String name) {
        UserDto user = getUser();
        if (user != null) {
            user.setName(name);
            setUser(user);
        }
    }

    /**
     * Boxed so that null can mean no stored user, rather than an id of 0.
     */
    public final Long getUserId() {
        UserDto user = getUser();
        if (user == null) {
            return null;
        }
        return Long.valueOf(user.getId());
    }

    /**
     * Stored under the bare key "token", outside the "common." prefix used by every other key in
     * this class.
     */
    public final void setToken(String token) {
        putString("token", token);
    }

    public final String getToken() {
        return getString("token", "");
    }

    /**
     * The stored healthcare user feeds isHealthcareTargetSet and isPhysicalTargetAll.
     */
    public final void setHealthcareUser(HealthcareUserDto healthcareUserDto) {
        putObject("common.healthcare.user", healthcareUserDto);
    }

    public final HealthcareUserDto getHealthcareUser() {
        return (HealthcareUserDto) getObject("common.healthcare.user", HealthcareUserDto.class);
    }

    public final void setAppVersionForSendToken(String version) {
        putString("common.app.version.for.send.token", version);
    }

    public final String getAppVersionForSendToken() {
        return getString("common.app.version.for.send.token", "");
    }

    public final void setShouldUpdatePopupShowDate(String showDate) {
        putString("common.should.update.popup.show.date", showDate);
    }

    public final String getShouldUpdatePopupShowDate() {
        return getString("common.should.update.popup.show.date", "");
    }

    public final void setSdkInitializeAbTarget(boolean target) {
        putBoolean("common.is.sdk.initialize.ab.target", target);
    }

    public final boolean isSdkInitializeAbTarget() {
        return getBoolean("common.is.sdk.initialize.ab.target", false);
    }

    public final void setFirstTopViewed(boolean viewed) {
        putBoolean("common.first.viewed.top", viewed);
    }

    /**
     * Defaults to true, so before anything is stored the first top view already counts as viewed.
     * The onboarding, search column, reached-target-weight and initial access flags also default
     * to true.
     */
    public final boolean isFirstTopViewed() {
        return getBoolean("common.first.viewed.top", true);
    }

    public final void setFirstOnboardingViewed(boolean viewed) {
        putBoolean("common.first.viewed.onboarding", viewed);
    }

    public final boolean isFirstOnboardingViewed() {
        return getBoolean("common.first.viewed.onboarding", true);
    }

    public final void setFirstHomeBannerViewedCount(int count) {
        putInt("common.first.home.banner.viewed.count", count);
    }

    public final int getFirstHomeBannerViewedCount() {
        return getInt("common.first.home.banner.viewed.count", 0);
    }

    public final void setFirstHomeBannerTappedCount(int count) {
        putInt("common.first.home.banner.tapped.count", count);
    }

    public final int getFirstHomeBannerTappedCount() {
        return getInt("common.first.home.banner.tapped.count", 0);
    }

    public final void setFirstHomeBannerViewedIndex(int index) {
        putInt("common.first.home.banner.viewed.index", index);
    }

    public final int getFirstHomeBannerViewedIndex() {
        return getInt("common.first.home.banner.viewed.index", 0);
    }

    /**
     * Decides by the last decimal digit of the stored user id: id 129 gives true and id 120 gives
     * false. With no stored user it returns true.
     */
    public final boolean hasNineInUserId() {
        UserDto user = getUser();
        if (user == null) {
            return true;
        }
        return StringsKt.endsWith(String.valueOf(user.getId()), "9", false);
    }

    public final void setMyRecipeUngroupedFilterEnabled(boolean enabled) {
        putBoolean("common.myrecipe.ungrouped.filter.enabled", enabled);
    }

    public final boolean isMyRecipeUngroupedFilterEnabled() {
        return getBoolean("common.myrecipe.ungrouped.filter.enabled", false);
    }

    public final void setSearchResultColumn(boolean column) {
        putBoolean("common.search.result.column", column);
    }

    public final boolean isSearchResultColumn() {
        return getBoolean("common.search.result.column", true);
    }

    public final void setCouponSelectedShop(StoreDto storeDto) {
        putObject("common.coupon.selected.shop", storeDto);
    }

    public final StoreDto getCouponSelectedShop() {
        return (StoreDto) getObject("common.coupon.selected.shop", StoreDto.class);
    }

    public final void setSurveyShown(boolean shown) {
        putBoolean("common.showed.survey", shown);
    }

    public final boolean isPhotoNoticeShown() {
        return getBoolean("common.showed.photo.notice", false);
    }

    public final boolean isSurveyShown() {
        return getBoolean("common.showed.survey", false);
    }

    public final boolean isPremiumMealMenuCoachMarkShown() {
        return getBoolean("common.key.showed.premium.meal.menu.coach.mark", false);
    }

    public final void setPremiumMealMenuCoachMarkShown(boolean shown) {
        putBoolean("common.key.showed.premium.meal.menu.coach.mark", shown);
    }

    public final void setPointPopupCloseVersion(String version) {
        putString("common.point.popup.close.version", version);
    }

    public final String getPointPopupCloseVersion() {
        return getString("common.point.popup.close.version", "");
    }

    public final void setLatestShowPresentCampaignId(long id) {
        putLong("common.latest.show.present.campaign.id", id);
    }

    /**
     * -1 means no campaign id is stored; the live opened id below uses the same value.
     */
    public final long getLatestShowPresentCampaignId() {
        return getLong("common.latest.show.present.campaign.id", -1);
    }

    public final void setLiveOpenedId(long id) {
        putLong("common.live.opened.id", id);
    }

    public final long getLiveOpenedId() {
        return getLong("common.live.opened.id", -1);
    }

    public final boolean isHealthcareSkipRegist() {
        return getBoolean("common.healthcare.is.skip.regist", false);
    }

    public final void setHealthcareSkipRegist(boolean skip) {
        putBoolean("common.healthcare.is.skip.regist", skip);
    }

    public final void setHealthcareFirstVisitDate(String date) {
        putString("common.healthcare.first.visit.date", date);
    }

    public final String getHealthcareFirstVisitDate() {
        return getString("common.healthcare.first.visit.date", "");
    }

    public final int getHealthcareTargetSettingPopupViewedCount() {
        return getInt("common.healthcare.viewed.count.for.target.setting.popup", 0);
    }

    public final void setHealthcareTargetSettingPopupViewedCount(int count) {
        putInt("common.healthcare.viewed.count.for.target.setting.popup", count);
    }

    public final void setHealthcareTargetSettingPopupDate(String date) {
        putString("common.healthcare.viewed.date.for.target.setting.popup", date);
    }

    public final String getHealthcareTargetSettingPopupDate() {
        return getString("common.healthcare.viewed.date.for.target.setting.popup", "");
    }

    public final void setHealthcareUnsupportDialogDate(String date) {
        putString("common.healthcare.viewed.date.for.un.support.dialog", date);
    }

    public final String getHealthcareUnsupportDialogDate() {
        return getString("common.healthcare.viewed.date.for.un.support.dialog", "");
    }

    public final void setSystemNotificationDialogViewed(boolean viewed) {
        putBoolean("common.system.notification.dialog.viewed", viewed);
    }

    public final boolean isSystemNotificationDialogViewed() {
        return getBoolean("common.system.notification.dialog.viewed", false);
    }

    public final void setHealthcarePhysicalRecordBmiAlertDate(String date) {
        putString("common.healthcare.viewed.date.for.physical.record.bmi.alert", date);
    }

    public final String getHealthcarePhysicalRecordBmiAlertDate() {
        return getString("common.healthcare.viewed.date.for.physical.record.bmi.alert", "");
    }

    public final void setHealthcarePhysicalRecordPromptPopupDate(String date) {
        putString("common.healthcare.viewed.date.for.physical.record.prompt.popup", date);
    }

    public final String getHealthcarePhysicalRecordPromptPopupDate() {
        return getString("common.healthcare.viewed.date.for.physical.record.prompt.popup", "");
    }

    public final boolean isHealthcareHomeCoachMarkViewed() {
        return getBoolean("common.healthcare.is.viewed.home.coach.mark", false);
    }

    public final void setHealthcareHomeCoachMarkViewed(boolean viewed) {
        putBoolean("common.healthcare.is.viewed.home.coach.mark", viewed);
    }

    public final boolean isHealthcareObviVioCoachMarkViewed() {
        return getBoolean("common.healthcare.is.viewed.meal.record.coach.mark", false);
    }

    public final void setHealthcareObviVioCoachMarkViewed(boolean viewed) {
        putBoolean("common.healthcare.is.viewed.meal.record.coach.mark", viewed);
    }

    public final boolean isReachedTargetWeightPopupViewed() {
        return getBoolean("common.healthcare.is.viewed.reached.target.weight.popup", true);
    }

    public final void setReachedTargetWeightPopupViewed(boolean viewed) {
        putBoolean("common.healthcare.is.viewed.reached.target.weight.popup", viewed);
    }

    public final void setHealthcareCampaignAchievementDayCount(int count) {
        putInt("common.healthcare.campaign_achievement_day_count", count);
    }

    public final void setBrandPageFirstVisitDate(String date) {
        putString("common.brand.page.first.page.visit.date", date);
    }

    public final String getBrandPageFirstVisitDate() {
        return getString("common.brand.page.first.page.visit.date", "");
    }

    public final void setRecommendMenuFirstVisitDate(String date) {
        putString("common.recommend.menu.first.visit.date", date);
    }

    public final String getRecommendMenuFirstVisitDate() {
        return getString("common.recommend.menu.first.visit.date", "");
    }

    public final void setAfterHealthcareUserRegistered(boolean registered) {
        putBoolean("common.is.after.healthcare.user.register", registered);
    }

    public final boolean isAfterHealthcareUserRegistered() {
        return getBoolean("common.is.after.healthcare.user.register", false);
    }

    /** True while the healthcare home has not been opened on its default date yet. */
    public final boolean isInitialAccess() {
        return getBoolean("common.healthcare.is.initial.access", true);
    }

    public final void setInitialAccess(boolean initial) {
        putBoolean("common.healthcare.is.initial.access", initial);
    }

    /** The healthcare user has a target weight. */
    public final boolean isHealthcareTargetSet() {
        HealthcareUserDto user = getHealthcareUser();
        return user != null && user.getTargetWeight() != null;
    }

    /** The healthcare user has a target weight, a pace and a target date. */
    public final boolean isPhysicalTargetAll() {
        HealthcareUserDto user = getHealthcareUser();
        // isHealthcareTargetSet runs first and short-circuits, so user is non-null before its
        // getters are called, provided the stored user does not change between the two reads.
        return isHealthcareTargetSet() && user.getWeightChangePace() != null && user.getWeightChangeTargetDate() != null;
    }

    /**
     * The suspend time must be ISO 8601 text, because both review checks parse it with
     * ISO8601Utils.
     */
    public final void setReviewSuspend(String startedTime) {
        putString("common.review.suspend", startedTime);
    }

    public final String getReviewSuspend() {
        return getString("common.review.suspend", "");
    }

    /**
     * The done and never timestamps act only as presence flags in the review checks. Any non-empty
     * value blocks the prompt, whatever its content.
     */
    public final void setReviewDone(String startedTime) {
        putString("common.review.done", startedTime);
    }

    public final String getReviewDone() {
        return getString("common.review.done", "");
    }

    public final void setReviewNever(String startedTime) {
        putString("common.review.never", startedTime);
    }

    public final String getReviewNever() {
        return getString("common.review.never", "");
    }

    public final void setReviewContext(ReviewContext reviewContext) {
        putObject("common.review.condtion", reviewContext);
    }

    public final ReviewContext getReviewContext() {
        ReviewContext reviewContext = (ReviewContext) getObject("common.review.condtion", ReviewContext.class);
        // With no stored context this falls back to new ReviewContext(2, 7, 3). The fallback is
        // not written back, so each call builds a fresh one.
        return reviewContext == null ? new ReviewContext(2, 7, 3) : reviewContext;
    }

    /**
     * Unlike isReviewPromptAllowed, this does not check the done timestamp, and the launch and
     * favorite thresholds always apply. A stored suspend time then adds a wait of
     * daysBeforeReminding days, chosen by the caller instead of taken from the context.
     */
    public final boolean isReviewPromptAllowedForDays(int favoriteCount, int daysBeforeReminding) throws ParseException {
        ReviewContext reviewContext = getReviewContext();
        String reviewSuspend = getReviewSuspend();
        boolean suspended = true;
        if (getReviewNever().length() > 0) {
            return false;
        }
        // Thresholds come from getReviewContext: getUsersUntilPrompt is compared with the launch
        // count, and getFavoritesUntilPrompt with favoriteCount.
        if (getAppStartedCount() < reviewContext.getUsersUntilPrompt()) {
            return false;
        }
        if (favoriteCount < reviewContext.getFavoritesUntilPrompt()) {
            return false;
        }
        if (reviewSuspend.length() <= 0) {
            suspended = false;
        }
        if (suspended) {
            Calendar now = Calendar.getInstance();
            Calendar suspendedAt = Calendar.getInstance();
            // ISO8601Utils.parse throws ParseException on a malformed stored value, and the
            // exception leaves through this method's throws clause.
            suspendedAt.setTime(ISO8601Utils.parse(reviewSuspend, new ParsePosition(0)));
            // Example: daysBeforeReminding 7 needs 604,800,000 ms since the suspend. A suspend 3
            // days ago gives 259,200,000 ms, so the result is false. The L suffix keeps the
            // multiplication in long.
            if (now.getTimeInMillis() - suspendedAt.getTimeInMillis() < daysBeforeReminding * 86400000L) {
                return false;
            }
        }
        return true;
    }

    /**
     * A done or never timestamp ends prompting for good. With no suspend time, the launch and
     * favorite thresholds decide. Once suspended, only the time since the suspend counts, in
     * getTimeBeforeReminding days, and the thresholds are skipped.
     */
    public final boolean isReviewPromptAllowed(int favoriteCount) throws ParseException {
        ReviewContext reviewContext = getReviewContext();
        String reviewSuspend = getReviewSuspend();
        boolean notSuspended = false;
        if (getReviewDone().length() > 0) {
            return false;
        }
        if (getReviewNever().length() > 0) {
            return false;
        }
        if (reviewSuspend.length() == 0) {
            notSuspended = true;
        }
        if (notSuspended) {
            if (getAppStartedCount() < reviewContext.getUsersUntilPrompt()) {
                return false;
            }
            if (favoriteCount < reviewContext.getFavoritesUntilPrompt()) {
                return false;
            }
        } else {
            Calendar now = Calendar.getInstance();
            Calendar suspendedAt = Calendar.getInstance();
            suspendedAt.setTime(ISO8601Utils.parse(reviewSuspend, new ParsePosition(0)));
            // Example: with getTimeBeforeReminding 3 and a suspend 4 days ago, 345,600,000 ms is
            // not below 259,200,000 ms, so the prompt is allowed.
            if (now.getTimeInMillis() - suspendedAt.getTimeInMillis() < reviewContext.getTimeBeforeReminding() * 86400000L) {
                return false;
            }
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
