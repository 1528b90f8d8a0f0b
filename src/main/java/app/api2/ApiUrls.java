/*
 * Builds the API base URL from the shared config's protocol and domain through one static builder
 * instance, read fresh on each call.
 */
package app.api2;

import app.config.AppConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApiUrls {

    public static final UrlBuilder urls = new UrlBuilder((DefaultConstructorMarker) null);

    public static final class UrlBuilder {
        public UrlBuilder(DefaultConstructorMarker marker) {
            this();
        }

        public final String getBaseUrl() {
            return AppConfig.INSTANCE.getUrlApiProtocol() + "://" + AppConfig.INSTANCE.getUrlApiDomain() + "/";
        }

        private UrlBuilder() {
        }
    }
}
