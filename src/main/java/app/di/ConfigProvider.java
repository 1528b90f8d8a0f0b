package app.di;

import java.util.List;

import app.config.AppConfig;
import app.param.CookingNoteConfig;

public final class ConfigProvider {
    /**
     * Each getter reads AppConfig.INSTANCE at call time and keeps nothing, so a value that changes
     * in AppConfig shows up on the next call.
     */
    public final CookingNoteConfig provideCookingNoteConfig() {
        return new CookingNoteConfig() {
            @Override
            public String getApiBaseUrl() {
                return AppConfig.INSTANCE.getApiBaseUrl();
            }

            @Override
            public String getWebBaseUrl() {
                return AppConfig.INSTANCE.getWebBaseUrl();
            }

            @Override
            public String getImageBaseUrl() {
                return AppConfig.INSTANCE.getImageBaseUrl();
            }

            @Override
            public String getVideoBaseUrl() {
                return AppConfig.INSTANCE.getVideoBaseUrl();
            }

            @Override
            public String getAccountUrl() {
                return AppConfig.INSTANCE.getAccountUrl();
            }

            @Override
            public String getSettingsUrl() {
                return AppConfig.INSTANCE.getSettingsUrl();
            }

            @Override
            public String getHelpUrl() {
                return AppConfig.INSTANCE.getHelpUrl();
            }

            @Override
            public String getInquiryUrl() {
                return AppConfig.INSTANCE.getInquiryUrl();
            }

            @Override
            public List getAllowedHosts() {
                // The list is passed through exactly as AppConfig returns it.
                return AppConfig.INSTANCE.getAllowedHosts();
            }

            @Override
            public String getTermsUrl() {
                return AppConfig.INSTANCE.getTermsUrl();
            }

            @Override
            public String getPrivacyPolicyUrl() {
                return AppConfig.INSTANCE.getPrivacyPolicyUrl();
            }

            @Override
            public String getFaqUrl() {
                return AppConfig.INSTANCE.getFaqUrl();
            }

            @Override
            public String getCookingNotesUrl() {
                // This is the only derived value. A base of "X" gives "X/cooking_notes", and a
                // base ending in "/" gives a double slash. A null base gives "null/cooking_notes"
                // through Java string concatenation.
                return AppConfig.INSTANCE.getUserPageBaseUrl() + "/cooking_notes";
            }

            @Override
            public String getPremiumUrl() {
                return AppConfig.INSTANCE.getPremiumUrl();
            }

            @Override
            public String getCampaignUrl() {
                return AppConfig.INSTANCE.getCampaignUrl();
            }

            @Override
            public String getStoreUrl() {
                return AppConfig.INSTANCE.getStoreUrl();
            }

            @Override
            public String getPointUrl() {
                return AppConfig.INSTANCE.getPointUrl();
            }

            @Override
            public String getShareUrl() {
                return AppConfig.INSTANCE.getShareUrl();
            }

            @Override
            public String getLiveBaseUrl() {
                return AppConfig.INSTANCE.getLiveBaseUrl();
            }

            @Override
            public String getAdBaseUrl() {
                return AppConfig.INSTANCE.getAdBaseUrl();
            }

            @Override
            public String getCdnBaseUrl() {
                return AppConfig.INSTANCE.getCdnBaseUrl();
            }

            @Override
            public String getSearchBaseUrl() {
                return AppConfig.INSTANCE.getSearchBaseUrl();
            }

            @Override
            public String getNoticeUrl() {
                return AppConfig.INSTANCE.getNoticeUrl();
            }
        };
    }
}
