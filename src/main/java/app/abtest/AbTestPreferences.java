/*
 * Persists A/B test assignments as key-value pairs through BasePrefs, in a store opened under the
 * name "abtest". Each setting has a getter and a setter that use the same fixed key. The getter
 * supplies a default for the unset case, so a value written by a setter is what the matching
 * getter returns later. Most settings are strings holding a pattern name, with "" as the unset
 * default, and four are booleans. Values are stored and returned unchanged; nothing is derived or
 * combined.
 */
package app.abtest;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.history2.BasePrefs;

/**
 * A getter and its setter must name the identical key literal. The prefixes vary ("abtest.key.",
 * "abtest.key_", plain "abtest."), so copy the existing string rather than rebuilding it from a
 * pattern. If the two sides drift apart, reads miss the stored value and fall back to the default.
 */
public final class AbTestPreferences extends BasePrefs {
   /**
    * Holds no members. This single field is built with a null marker through the public Companion
    * constructor.
    */
   public static final AbTestPreferences.Companion Companion = new AbTestPreferences.Companion(null);

   public AbTestPreferences(Context context) {
      // Passes the store name "abtest" and the flag 0 to BasePrefs. Every getString, getBoolean,
      // putString and putBoolean call in this class works inside that store.
      super(context, "abtest", 0);
   }

   public final String getAppHomeFvOffer() {
      // This key has an underscore after "abtest.key", unlike the dotted keys below, and
      // setAppHomeFvOffer writes exactly this string. The getter returns "" until a value is
      // written.
      return this.getString("abtest.key_app_home_fv_offer", "");
   }

   public final String getAugNonInitializeSdkAndroid() {
      return this.getString("abtest.key.aug.non.initialize.sdk.android", "");
   }

   public final String getAwgSkipAppOnboardingQuestionnaireAndroid() {
      return this.getString("abtest.key.awg.skip.app.onboarding.questionnaire.android", "");
   }

   public final String getExcludeFromLiveAutoPlay() {
      // Unlike every other string setting here, the unset default is "control" rather than "". A
      // caller testing for the empty string will therefore not detect an unset state for this
      // setting.
      return this.getString("abtest.key.exclude.from.live.auto.play", "control");
   }

   public final String getHealthcareSkipRegistrationFlow() {
      // Shares its key with setPremiumHealthcareSkipInitialRegistrationFlow even though the method
      // names differ. Renaming either method must leave the key in step.
      return this.getString("abtest.key.premium.healthcare.skip.initial.registration.flow", "");
   }

   public final String getMspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton() {
      return this.getString("abtest.key.msp.add.bumper.ad.before.auto.start.fullscreen.video.closed.botton", "");
   }

   public final String getMspAppQuestionnaireMessage() {
      return this.getString("abtest.key.msp.app.questionnaire.message", "");
   }

   public final String getMspExcludeFromBumperAd() {
      return this.getString("abtest.key.msp.exclude.from.bumper.ad", "");
   }

   public final String getMspHomePresentIconWordSurvey() {
      return this.getString("abtest.key.msp.home.present.icon.word.survey", "");
   }

   public final String getPremiumAddMealMenuToAppHomePh1() {
      return this.getString("abtest.key.premium.add.meal.menu.to.app.home.ph1", "");
   }

   public final String getPremiumAddPremiumRecipeCarouselOnCategorySearch() {
      return this.getString("abtest.key.premium.add.premium.recipe.carousel.on.category.search", "");
   }

   public final String getPremiumAdBlockButtonRedesign() {
      return this.getString("abtest.key.premium.ad.block.button.redesign", "");
   }

   public final String getPremiumAttachSearchWindowBannerParameterStore() {
      return this.getString("abtest.key.premium.attach.search.window.banner.parameter.store", "");
   }

   public final String getPremiumCancellationInformationPageUpdate() {
      return this.getString("abtest.key.premium.cancellation.information.page.update", "");
   }

   public final String getPremiumFirstLaunchSkipPopupAndDirectTransitionToLp() {
      return this.getString("abtest.key.premium.first.launch.skip.popup.and.direct.transition.to.lp", "");
   }

   public final String getPremiumHomeBannerDynamicSwitch() {
      return this.getString("abtest.key.premium.home.banner.dynamic.switch", "");
   }

   public final String getPremiumLpButtonRedesignAndroid() {
      return this.getString("abtest.key.premium.lp.button.redesign.android", "");
   }

   public final boolean isPremiumPortalBottomRegisterViewEnabled() {
      // Defaults to true when never written, so this flag reads as on unless false has been
      // stored. The key has no ".key" segment, and the setter below matches it.
      return this.getBoolean("abtest.premium.portal.bottom.register.view.enabled", true);
   }

   public final boolean isPremiumPortalRegisterButtonAnotherColorEnabled() {
      // Defaults to false, so only a stored true turns this flag on.
      return this.getBoolean("abtest.key.premium.portal.register.button.another.color.enabled", false);
   }

   public final String getPresentListNewIconPattern() {
      return this.getString("abtest.key.present.list.new.icon.pattern", "");
   }

   public final boolean isAnnotationLabelEnabled() {
      // Defaults to true, like the portal bottom register view flag, rather than false like the
      // other two booleans.
      return this.getBoolean("abtest.key.annotation.label.enabled", true);
   }

   public final String getRecipeSearchResultPattern() {
      return this.getString("abtest.key.recipe.search.result.pattern", "");
   }

   public final String getRemoveAdPopupImage() {
      return this.getString("abtest.key.remove.ad.popup.image", "");
   }

   public final boolean isPointEnabled() {
      // Defaults to false. The key lacks the ".key" segment, and setPointEnabled writes the same
      // literal.
      return this.getBoolean("abtest.point.enabled", false);
   }

   /**
    * Each string setter rejects a null pattern through Intrinsics.checkNotNullParameter, which
    * throws before putString runs. As a result, this class never hands a null string to putString.
    */
   public final void setAppHomeFvOffer(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key_app_home_fv_offer", pattern);
   }

   public final void setAugNonInitializeSdkAndroid(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.aug.non.initialize.sdk.android", pattern);
   }

   public final void setAwgSkipAppOnboardingQuestionnaireAndroid(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.awg.skip.app.onboarding.questionnaire.android", pattern);
   }

   public final void setExcludeFromLiveAutoPlay(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.exclude.from.live.auto.play", pattern);
   }

   public final void setMspHomePresentIconWordSurvey(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.msp.home.present.icon.word.survey", pattern);
   }

   public final void setMspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.msp.add.bumper.ad.before.auto.start.fullscreen.video.closed.botton", pattern);
   }

   public final void setMspAppQuestionnaireMessage(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.msp.app.questionnaire.message", pattern);
   }

   public final void setMspExcludeFromBumperAd(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.msp.exclude.from.bumper.ad", pattern);
   }

   /**
    * Boolean setters take a primitive, so they need no null check.
    */
   public final void setPointEnabled(boolean pattern) {
      this.putBoolean("abtest.point.enabled", pattern);
   }

   public final void setPremiumAdBlockButtonRedesign(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.premium.ad.block.button.redesign", pattern);
   }

   public final void setPremiumAddMealMenuToAppHomePh1(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.premium.add.meal.menu.to.app.home.ph1", pattern);
   }

   public final void setPremiumAddPremiumRecipeCarouselOnCategorySearch(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.premium.add.premium.recipe.carousel.on.category.search", pattern);
   }

   public final void setPremiumAttachSearchWindowBannerParameterStore(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.premium.attach.search.window.banner.parameter.store", pattern);
   }

   public final void setPremiumCancellationInformationPageUpdate(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.premium.cancellation.information.page.update", pattern);
   }

   public final void setPremiumFirstLaunchSkipPopupAndDirectTransitionToLp(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.premium.first.launch.skip.popup.and.direct.transition.to.lp", pattern);
   }

   /**
    * Writes the key that getHealthcareSkipRegistrationFlow reads, despite the different method
    * name.
    */
   public final void setPremiumHealthcareSkipInitialRegistrationFlow(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.premium.healthcare.skip.initial.registration.flow", pattern);
   }

   public final void setPremiumHomeBannerDynamicSwitch(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.premium.home.banner.dynamic.switch", pattern);
   }

   public final void setPremiumLpButtonRedesignAndroid(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.premium.lp.button.redesign.android", pattern);
   }

   public final void setPremiumPortalBottomRegisterViewEnabled(boolean pattern) {
      this.putBoolean("abtest.premium.portal.bottom.register.view.enabled", pattern);
   }

   public final void setPremiumPortalRegisterButtonAnotherColorEnabled(boolean pattern) {
      this.putBoolean("abtest.key.premium.portal.register.button.another.color.enabled", pattern);
   }

   public final void setPresentListNewIconPattern(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.present.list.new.icon.pattern", pattern);
   }

   public final void setAnnotationLabelEnabled(boolean pattern) {
      this.putBoolean("abtest.key.annotation.label.enabled", pattern);
   }

   public final void setRecipeSearchResultPattern(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      this.putString("abtest.key.recipe.search.result.pattern", pattern);
   }

   /**
    * The argument named key is the stored value. The preference key itself is the fixed literal
    * passed to putString.
    */
   public final void setRemoveAdPopupImage(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      this.putString("abtest.key.remove.ad.popup.image", key);
   }

   /**
    * Empty companion type. The public overload takes a DefaultConstructorMarker and only delegates
    * to the private constructor.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
