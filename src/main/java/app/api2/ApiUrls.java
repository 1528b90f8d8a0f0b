package app.api2;

import app.config.AppConfig;

import og.h_2;

public abstract class ApiUrls {

    public static final UrlBuilder urls = new UrlBuilder((h_2) null);

    public static final class UrlBuilder {
        public UrlBuilder(h_2 marker) {
            this();
        }

        /**
         * Always ends with "/", so paths appended to it need no leading slash.
         */
        public final String getBaseUrl() {
            return AppConfig.INSTANCE.getUrlApiProtocol() + "://" + AppConfig.INSTANCE.getUrlApiDomain() + "/";
        }

        private UrlBuilder() {
        }
    }
}
