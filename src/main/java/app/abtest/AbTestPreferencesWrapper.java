/*
 * Exposes the A/B test preferences through the SettingsStore interface by forwarding each call to
 * one AbTestPreferences built from the given context. No method adds logic beyond its argument
 * check. Getters return the delegate's result, including its defaults: "" for most strings,
 * "control" for live auto play, and true or false for the flags. Setters write straight through.
 * The Context is needed only at construction, and after that the calls have no required order.
 */
package app.abtest;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.history2.SettingsStore;

/**
 * Each SettingsStore method here calls the AbTestPreferences method of the same name with the same
 * argument. A change to a key or default belongs in the delegate, not here.
 */
public final class AbTestPreferencesWrapper implements SettingsStore {
   /**
    * Assigned once in the constructor and never replaced, so every read and write of this instance
    * goes through the same delegate.
    */
   private final AbTestPreferences prefs;

   public AbTestPreferencesWrapper(Context context) {
      // Rejects a null context up front, before it would reach AbTestPreferences and BasePrefs.
      Intrinsics.checkNotNullParameter(context, "context");
      this.prefs = new AbTestPreferences(context);
   }

   @Override
   public String getAugNonInitializeSdkAndroid() {
      // Returns "" when nothing has been stored for this setting.
      return this.prefs.getAugNonInitializeSdkAndroid();
   }

   @Override
   public void setPremiumPortalRegisterButtonAnotherColorEnabled(boolean value) {
      // Boolean pass-throughs carry no null check because the parameter is a primitive.
      this.prefs.setPremiumPortalRegisterButtonAnotherColorEnabled(value);
   }

   @Override
   public void setPremiumLpButtonRedesignAndroid(String value) {
      // String setters check for null themselves. A null from a caller therefore fails here under
      // the name "value", before the delegate's own check on "pattern" is reached.
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setPremiumLpButtonRedesignAndroid(value);
   }

   @Override
   public String getPremiumAddPremiumRecipeCarouselOnCategorySearch() {
      return this.prefs.getPremiumAddPremiumRecipeCarouselOnCategorySearch();
   }

   @Override
   public void setExcludeFromLiveAutoPlay(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setExcludeFromLiveAutoPlay(value);
   }

   @Override
   public void setRecipeSearchResultPattern(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setRecipeSearchResultPattern(value);
   }

   @Override
   public void setPremiumPortalBottomRegisterViewEnabled(boolean value) {
      this.prefs.setPremiumPortalBottomRegisterViewEnabled(value);
   }

   @Override
   public void setPremiumFirstLaunchSkipPopupAndDirectTransitionToLp(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setPremiumFirstLaunchSkipPopupAndDirectTransitionToLp(value);
   }

   @Override
   public boolean isPointEnabled() {
      // Reports false until true has been stored through setPointEnabled.
      return this.prefs.isPointEnabled();
   }

   @Override
   public void setPremiumAddPremiumRecipeCarouselOnCategorySearch(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setPremiumAddPremiumRecipeCarouselOnCategorySearch(value);
   }

   @Override
   public void setMspAppQuestionnaireMessage(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setMspAppQuestionnaireMessage(value);
   }

   @Override
   public String getPremiumFirstLaunchSkipPopupAndDirectTransitionToLp() {
      return this.prefs.getPremiumFirstLaunchSkipPopupAndDirectTransitionToLp();
   }

   @Override
   public void setAnnotationLabelEnabled(boolean value) {
      this.prefs.setAnnotationLabelEnabled(value);
   }

   @Override
   public void setMspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setMspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton(value);
   }

   @Override
   public String getPremiumHomeBannerDynamicSwitch() {
      return this.prefs.getPremiumHomeBannerDynamicSwitch();
   }

   @Override
   public boolean isPremiumPortalBottomRegisterViewEnabled() {
      // Reports true when nothing has been stored, the reverse of the other portal flag's default.
      return this.prefs.isPremiumPortalBottomRegisterViewEnabled();
   }

   @Override
   public boolean isPremiumPortalRegisterButtonAnotherColorEnabled() {
      // Reports false when nothing has been stored.
      return this.prefs.isPremiumPortalRegisterButtonAnotherColorEnabled();
   }

   @Override
   public void setAugNonInitializeSdkAndroid(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setAugNonInitializeSdkAndroid(value);
   }

   @Override
   public void setAppHomeFvOffer(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Storing "" cannot be told apart from never setting the value, because "" is also the
      // getter's default.
      this.prefs.setAppHomeFvOffer(value);
   }

   @Override
   public String getPresentListNewIconPattern() {
      return this.prefs.getPresentListNewIconPattern();
   }

   @Override
   public boolean isAnnotationLabelEnabled() {
      // Reports true when nothing has been stored.
      return this.prefs.isAnnotationLabelEnabled();
   }

   @Override
   public String getAppHomeFvOffer() {
      return this.prefs.getAppHomeFvOffer();
   }

   @Override
   public String getMspExcludeFromBumperAd() {
      return this.prefs.getMspExcludeFromBumperAd();
   }

   @Override
   public String getMspHomePresentIconWordSurvey() {
      return this.prefs.getMspHomePresentIconWordSurvey();
   }

   @Override
   public void setPremiumHealthcareSkipInitialRegistrationFlow(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Stores under the same key that getHealthcareSkipRegistrationFlow reads, although the
      // method names differ.
      this.prefs.setPremiumHealthcareSkipInitialRegistrationFlow(value);
   }

   @Override
   public String getPremiumAddMealMenuToAppHomePh1() {
      return this.prefs.getPremiumAddMealMenuToAppHomePh1();
   }

   @Override
   public String getAwgSkipAppOnboardingQuestionnaireAndroid() {
      return this.prefs.getAwgSkipAppOnboardingQuestionnaireAndroid();
   }

   @Override
   public String getPremiumCancellationInformationPageUpdate() {
      return this.prefs.getPremiumCancellationInformationPageUpdate();
   }

   @Override
   public void setPointEnabled(boolean value) {
      this.prefs.setPointEnabled(value);
   }

   @Override
   public void setAwgSkipAppOnboardingQuestionnaireAndroid(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setAwgSkipAppOnboardingQuestionnaireAndroid(value);
   }

   @Override
   public String getHealthcareSkipRegistrationFlow() {
      // Reads the key written by setPremiumHealthcareSkipInitialRegistrationFlow.
      return this.prefs.getHealthcareSkipRegistrationFlow();
   }

   @Override
   public String getMspAppQuestionnaireMessage() {
      return this.prefs.getMspAppQuestionnaireMessage();
   }

   @Override
   public void setPremiumAddMealMenuToAppHomePh1(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setPremiumAddMealMenuToAppHomePh1(value);
   }

   @Override
   public void setPresentListNewIconPattern(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setPresentListNewIconPattern(value);
   }

   @Override
   public String getPremiumLpButtonRedesignAndroid() {
      return this.prefs.getPremiumLpButtonRedesignAndroid();
   }

   @Override
   public String getMspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton() {
      return this.prefs.getMspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton();
   }

   @Override
   public String getRecipeSearchResultPattern() {
      return this.prefs.getRecipeSearchResultPattern();
   }

   @Override
   public void setPremiumCancellationInformationPageUpdate(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setPremiumCancellationInformationPageUpdate(value);
   }

   @Override
   public void setRemoveAdPopupImage(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // The argument named key is stored as the setting's value; the delegate supplies the
      // preference key.
      this.prefs.setRemoveAdPopupImage(key);
   }

   @Override
   public void setPremiumAdBlockButtonRedesign(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setPremiumAdBlockButtonRedesign(value);
   }

   @Override
   public String getExcludeFromLiveAutoPlay() {
      // Returns "control" rather than "" when unset, which is inherited from the delegate's
      // default.
      return this.prefs.getExcludeFromLiveAutoPlay();
   }

   @Override
   public String getRemoveAdPopupImage() {
      return this.prefs.getRemoveAdPopupImage();
   }

   @Override
   public void setMspExcludeFromBumperAd(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setMspExcludeFromBumperAd(value);
   }

   @Override
   public String getPremiumAttachSearchWindowBannerParameterStore() {
      return this.prefs.getPremiumAttachSearchWindowBannerParameterStore();
   }

   @Override
   public void setPremiumAttachSearchWindowBannerParameterStore(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setPremiumAttachSearchWindowBannerParameterStore(value);
   }

   @Override
   public void setMspHomePresentIconWordSurvey(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setMspHomePresentIconWordSurvey(value);
   }

   @Override
   public String getPremiumAdBlockButtonRedesign() {
      return this.prefs.getPremiumAdBlockButtonRedesign();
   }

   @Override
   public void setPremiumHomeBannerDynamicSwitch(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.prefs.setPremiumHomeBannerDynamicSwitch(value);
   }
}
