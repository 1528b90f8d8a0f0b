/*
 * Declares getter and setter pairs for A/B test assignments and leaves the storage to the
 * implementer. String members carry a pattern value for the test. Boolean members carry on/off
 * flags, read through is-prefixed methods. Callers depend only on these signatures, so adding a
 * test means adding its pair here and in each implementer.
 */
package app.history2;

/**
 * The A/B test patterns, under the names AbTestPreferencesWrapper implements and its callers read.
 */
public interface SettingsStore {
    /**
     * Getters return the pattern as a String, so callers compare it against the pattern values
     * they expect, and what an unset pattern returns is up to the implementer.
     */
    String getAugNonInitializeSdkAndroid();
    void setPremiumPortalRegisterButtonAnotherColorEnabled(boolean value);
    void setPremiumLpButtonRedesignAndroid(String value);
    String getPremiumAddPremiumRecipeCarouselOnCategorySearch();
    void setExcludeFromLiveAutoPlay(String value);
    void setRecipeSearchResultPattern(String value);
    void setPremiumPortalBottomRegisterViewEnabled(boolean value);
    void setPremiumFirstLaunchSkipPopupAndDirectTransitionToLp(String value);
    /**
     * isPointEnabled pairs with setPointEnabled as a boolean flag. As with the other flags, the
     * value returned before anything is set comes from the implementer.
     */
    boolean isPointEnabled();
    void setPremiumAddPremiumRecipeCarouselOnCategorySearch(String value);
    void setMspAppQuestionnaireMessage(String value);
    String getPremiumFirstLaunchSkipPopupAndDirectTransitionToLp();
    void setAnnotationLabelEnabled(boolean value);
    void setMspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton(String value);
    String getPremiumHomeBannerDynamicSwitch();
    boolean isPremiumPortalBottomRegisterViewEnabled();
    boolean isPremiumPortalRegisterButtonAnotherColorEnabled();
    void setAugNonInitializeSdkAndroid(String value);
    void setAppHomeFvOffer(String value);
    String getPresentListNewIconPattern();
    boolean isAnnotationLabelEnabled();
    String getAppHomeFvOffer();
    String getMspExcludeFromBumperAd();
    String getMspHomePresentIconWordSurvey();
    void setPremiumHealthcareSkipInitialRegistrationFlow(String value);
    String getPremiumAddMealMenuToAppHomePh1();
    String getAwgSkipAppOnboardingQuestionnaireAndroid();
    String getPremiumCancellationInformationPageUpdate();
    void setPointEnabled(boolean value);
    void setAwgSkipAppOnboardingQuestionnaireAndroid(String value);
    String getHealthcareSkipRegistrationFlow();
    String getMspAppQuestionnaireMessage();
    void setPremiumAddMealMenuToAppHomePh1(String value);
    void setPresentListNewIconPattern(String value);
    String getPremiumLpButtonRedesignAndroid();
    String getMspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton();
    String getRecipeSearchResultPattern();
    void setPremiumCancellationInformationPageUpdate(String value);
    void setRemoveAdPopupImage(String key);
    void setPremiumAdBlockButtonRedesign(String value);
    String getExcludeFromLiveAutoPlay();
    String getRemoveAdPopupImage();
    void setMspExcludeFromBumperAd(String value);
    String getPremiumAttachSearchWindowBannerParameterStore();
    void setPremiumAttachSearchWindowBannerParameterStore(String value);
    void setMspHomePresentIconWordSurvey(String value);
    String getPremiumAdBlockButtonRedesign();
    void setPremiumHomeBannerDynamicSwitch(String value);
}
