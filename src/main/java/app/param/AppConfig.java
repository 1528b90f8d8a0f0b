package app.param;

import java.util.List;

/**
 * The app's settings as the DI hands them out; ConfigModule.ConfigImpl reads them from
 * app.config.AppConfig.
 */
public interface AppConfig {
    String getAdjustAppToken();
    String getAppVersion();

    String getCancelPremiumUrl();

    String getCarrierLinkUrl();

    /** The web page about live streams, which the live screens open in the browser. */
    String configText();

    List getEnv();

    String getExternalTransmissionUrl();

    String getFaqPremiumUrl();

    /** The help page about the healthcare target setting. */
    String getHelpUrl();

    String getHealthcareQuantityChangeUrl();

    String getHealthcareRegisterUrl();

    String getHealthcareUnsupportedUrl();

    String getNutrientCalculatorUrl();

    String bmiInfoUrl();

    String activityLevelInfoUrl();

    List<String> getInAppWebviewAllowPrefixUrls();

    String getMaintenanceUrl();

    String getMenuCookingTimeFaqUrl();

    String getRecipeDeletedUrl();

    String getRecipeMaintenanceUrl();
    String getOsVersion();

    String getPointHelpUrl();

    String getPointTermsUrl();

    String getSignageNotificationHelpUrl();

    String getSupportPremiumUrl();

    String getSupportUrl();

    String getTablet();

    String getUrlApiDomain();

    String getUserPremiumUrl();

    String getWebviewBaseUrl();

    String getZendeskCookingNotesUrl();

    String getZendeskFaqUrl();

    String getZendeskFavoriteInquiryUrl();

    String getZendeskRecipeRequestUrl();

    String getZendeskServiceContactUrl();
}
