package app.config

/**
 * The User-Agent the app sends to its API, built from the settings AppConfig has loaded.
 */
class UserAgentProvider {
    fun userAgent(): String = with(AppConfig) {
        "$APP_NAME/$APP_VERSION (Android $OS_VERSION; $uaVersion; $OS_PIXEL_RATIO; $OS_SCREEN_SIZE)"
    }
}
