/*
 * Holds the app's process-wide settings: API endpoint parts, app and OS identity strings, device
 * facts and many web page URLs, all as mutable fields on one companion object. loadFromResources
 * fills them from string resources, the package manager and the display, and the getters and
 * fields are read afterwards. Most fields are lateinit, so that call must run before any of them
 * is read. Otherwise reading one throws UninitializedPropertyAccessException. The read helpers
 * each log what they found and return it as a string.
 */
package app.config

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.view.Display
import android.view.WindowManager
import logging.ErrorLogger
import tv.every.delishkitchen.R
import util.ScreenUtils

/**
 * The class itself declares nothing outside its companion, so all state and behaviour is
 * static-like and shared by every caller.
 */
abstract class AppConfig {
    companion object {
        /**
         * Each lateinit field below is assigned only in loadFromResources and may be reassigned by
         * any code, since all are public vars.
         */
        lateinit var URL_API_PROTOCOL: String
        lateinit var URL_API_DOMAIN: String
        lateinit var uaVersion: String
        lateinit var ENV: String
        lateinit var URL_API_SHUFOO: String
        lateinit var APP_NAME: String
        lateinit var APP_VERSION: String
        lateinit var ADJUST_APP_TOKEN: String
        lateinit var PLAYER_UA: String
        lateinit var OS_VERSION: String
        lateinit var OS_PIXEL_RATIO: String
        lateinit var OS_SCREEN_SIZE: String
        /**
         * Unlike the lateinit fields, this starts as false and is readable before loading.
         */
        var isTablet = false
        /**
         * Starts at 0 until loadFromResources parses the configured value; loading either sets it
         * or throws.
         */
        var defaultRetailerId = 0L
        lateinit var WEBVIEW_BASE_URL: String
        lateinit var WEBVIEW_MAINTENANCE_URL: String
        lateinit var WEBVIEW_CORPORATE_URL: String
        lateinit var WEBVIEW_ZENDESK_URL: String
        lateinit var WEBVIEW_ZENDESK_FAQ_URL: String
        lateinit var WEBVIEW_PREMIUM_TERMS_URL: String
        lateinit var WEBVIEW_TOKUSHOHO_URL: String
        lateinit var WEBVIEW_EXTERNAL_TRANSMISSION_URL: String
        lateinit var WEBVIEW_CANCEL_PREMIUM_URL: String
        lateinit var supportPremiumUrl: String
        lateinit var userPremiumUrl: String
        lateinit var WEBVIEW_FAQ_PREMIUM_URL: String
        lateinit var WEBVIEW_POINT_TERMS_URL: String
        lateinit var WEBVIEW_POINT_HELP_URL: String
        lateinit var WEBVIEW_ZENDESK_MAINTENANCE_URL: String
        lateinit var WEBVIEW_ZENDESK_DELETED_URL: String
        lateinit var WEBVIEW_CARRIER_LINK_URL: String
        lateinit var WEBVIEW_MENU_COOKING_TIME_FAQ_URL: String
        lateinit var WEBVIEW_REPORT_POST_GUIDELINE_URL: String
        lateinit var WEBVIEW_ZENDESK_FAVORITE_INQUIRY_URL: String
        lateinit var LIVE_CHAT_REGION: String
        lateinit var WEBVIEW_ZENDESK_RECIPE_REQUEST_URL: String
        lateinit var WEBVIEW_ZENDESK_RECIPE_INQUIRY_CONTACT_URL: String
        lateinit var WEBVIEW_ZENDESK_SERVICE_CONTACT_URL: String
        lateinit var WEBVIEW_LOGIN_HELP_URL: String
        lateinit var WEBVIEW_SIGNAGE_NOTIFICATION_HELP_URL: String
        lateinit var WEBVIEW_HEALTHCARE_QUANTITY_CHANGE_URL: String
        lateinit var WEBVIEW_HEALTHCARE_CALCULATE_NUTRIENT_VALUE_URL: String
        lateinit var WEBVIEW_HEALTHCARE_BASAL_METABOLISM_URL: String
        lateinit var WEBVIEW_HEALTHCARE_ACTIVITY_LEVEL_URL: String
        lateinit var WEBVIEW_HEALTHCARE_UN_SUPPORT_URL: String
        lateinit var WEBVIEW_HEALTHCARE_PFC_URL: String
        lateinit var WEBVIEW_HEALTHCARE_TARGET_SETTING_URL: String
        lateinit var WEBVIEW_DELISH_KITCHEN_POINT_URL: String
        lateinit var WEBVIEW_ABOUT_LIVE_URL: String
        /**
         * Filled by splitting one resource string on commas, so its order follows the resource
         * text.
         */
        lateinit var IN_APP_WEBVIEW_ALLOW_PREFIX_URLS: List<String>
        lateinit var WEBVIEW_DOMSTORAGE_WHITELIST: List<String>
        lateinit var memberBenefitUrl: String
        lateinit var faqAppUrl: String

        /** Java callers reach the settings as AppConfig.INSTANCE.getX(). */
        @JvmField
        val INSTANCE = this

        /**
         * These getters return the current field value on each call, so they reflect any later
         * reassignment and throw if loading has not run.
         */
        fun getUrlApiProtocol() = URL_API_PROTOCOL
        val urlApiDomain get() = URL_API_DOMAIN
        fun getAppName() = APP_NAME
        fun getAppVersion() = APP_VERSION
        /**
         * Wraps the single environment string in a one-element list rather than returning it
         * directly.
         */
        fun getEnv() = listOf(ENV)
        /**
         * Returns the flag as text, "true" or "false".
         */
        fun getTablet() = isTablet.toString()
        fun getAdjustAppToken() = ADJUST_APP_TOKEN
        fun getPlayerUa() = PLAYER_UA
        fun getWebviewBaseUrl() = WEBVIEW_BASE_URL
        fun getReportPostGuidelineUrl() = WEBVIEW_REPORT_POST_GUIDELINE_URL
        fun getMaintenanceUrl() = WEBVIEW_MAINTENANCE_URL
        fun getRecipeMaintenanceUrl() = WEBVIEW_ZENDESK_MAINTENANCE_URL
        fun getRecipeDeletedUrl() = WEBVIEW_ZENDESK_DELETED_URL
        /**
         * Returns the same field as getZendeskUrl below, so both names give one value.
         */
        fun getSupportUrl() = WEBVIEW_ZENDESK_URL
        fun getZendeskUrl() = WEBVIEW_ZENDESK_URL
        fun getZendeskFaqUrl() = WEBVIEW_ZENDESK_FAQ_URL
        fun getExternalTransmissionUrl() = WEBVIEW_EXTERNAL_TRANSMISSION_URL
        fun getCancelPremiumUrl() = WEBVIEW_CANCEL_PREMIUM_URL
        fun getFaqPremiumUrl() = WEBVIEW_FAQ_PREMIUM_URL
        fun getPointHelpUrl() = WEBVIEW_POINT_HELP_URL
        fun getPointTermsUrl() = WEBVIEW_POINT_TERMS_URL
        fun getCarrierLinkUrl() = WEBVIEW_CARRIER_LINK_URL
        /**
         * Returns the allow-prefix list, not WEBVIEW_DOMSTORAGE_WHITELIST, which has no getter
         * here.
         */
        fun getWhitelist() = IN_APP_WEBVIEW_ALLOW_PREFIX_URLS
        fun getMenuCookingTimeFaqUrl() = WEBVIEW_MENU_COOKING_TIME_FAQ_URL
        fun getZendeskFavoriteInquiryUrl() = WEBVIEW_ZENDESK_FAVORITE_INQUIRY_URL
        fun getZendeskRecipeRequestUrl() = WEBVIEW_ZENDESK_RECIPE_REQUEST_URL
        fun getZendeskServiceContactUrl() = WEBVIEW_ZENDESK_SERVICE_CONTACT_URL
        fun getSignageNotificationHelpUrl() = WEBVIEW_SIGNAGE_NOTIFICATION_HELP_URL
        fun getHealthcareQuantityChangeUrl() = WEBVIEW_HEALTHCARE_QUANTITY_CHANGE_URL

        /**
         * Assigns every setting in one pass, reading from this context's resources. Calling it
         * again overwrites all values. If it throws partway, the fields assigned earlier keep
         * their new values and the later lateinit ones stay unset.
         */
        fun loadFromResources(context: Context) {
            URL_API_PROTOCOL = context.resources.getString(R.string.c_u_a_p)
            URL_API_DOMAIN = context.resources.getString(R.string.c_u_a_d)
            uaVersion = context.resources.getString(R.string.c_u_a_v)
            ENV = context.resources.getString(R.string.app_env)
            URL_API_SHUFOO = context.resources.getString(R.string.c_u_a_s)
            APP_NAME = context.resources.getString(R.string.app_name)
            // The version and the device values come from the helper functions below rather than
            // resources, and each helper also writes a debug log line.
            APP_VERSION = readAppVersion(context)
            ADJUST_APP_TOKEN = context.resources.getString(R.string.c_a_a_t)
            PLAYER_UA = context.resources.getString(R.string.c_p_u_a)
            OS_VERSION = readOsVersion()
            OS_PIXEL_RATIO = readPixelRatio(context)
            OS_SCREEN_SIZE = readScreenSize(context)
            // Decided by ScreenUtils for this context, replacing the false default.
            isTablet = ScreenUtils.isTablet(context)
            WEBVIEW_BASE_URL = context.resources.getString(R.string.c_w_v_b_u)
            WEBVIEW_MAINTENANCE_URL = context.resources.getString(R.string.c_w_v_z_m_u)
            WEBVIEW_CORPORATE_URL = context.resources.getString(R.string.c_w_v_c_u)
            WEBVIEW_ZENDESK_URL = context.resources.getString(R.string.c_w_v_z_u)
            WEBVIEW_ZENDESK_FAQ_URL = context.resources.getString(R.string.c_w_v_z_f_u)
            WEBVIEW_PREMIUM_TERMS_URL = context.resources.getString(R.string.c_w_v_p_t_u)
            WEBVIEW_TOKUSHOHO_URL = context.resources.getString(R.string.c_w_v_s_c_t_u)
            WEBVIEW_EXTERNAL_TRANSMISSION_URL = context.resources.getString(R.string.c_w_v_e_t_u)
            WEBVIEW_CANCEL_PREMIUM_URL = context.resources.getString(R.string.c_w_v_z_c_p_u)
            supportPremiumUrl = context.resources.getString(R.string.c_w_v_z_s_p_u)
            userPremiumUrl = context.resources.getString(R.string.c_w_v_z_u_p_u)
            WEBVIEW_FAQ_PREMIUM_URL = context.resources.getString(R.string.c_w_v_z_f_p_u)
            WEBVIEW_POINT_HELP_URL = context.resources.getString(R.string.c_w_v_z_p_h_u)
            WEBVIEW_POINT_TERMS_URL = context.resources.getString(R.string.w_v_p_o_t_u)
            WEBVIEW_ZENDESK_MAINTENANCE_URL = context.resources.getString(R.string.c_w_v_z_r_m_u)
            WEBVIEW_ZENDESK_DELETED_URL = context.resources.getString(R.string.c_w_v_z_r_d_u)
            WEBVIEW_CARRIER_LINK_URL = context.resources.getString(R.string.w_v_c_l_u)
            WEBVIEW_MENU_COOKING_TIME_FAQ_URL = context.resources.getString(R.string.c_w_v_z_m_c_t)
            WEBVIEW_REPORT_POST_GUIDELINE_URL = context.resources.getString(R.string.c_w_v_r_p_g_u)
            WEBVIEW_ZENDESK_FAVORITE_INQUIRY_URL = context.resources.getString(R.string.c_w_v_z_f_i_u)
            WEBVIEW_ZENDESK_RECIPE_REQUEST_URL = context.resources.getString(R.string.c_w_v_z_r_r_u)
            WEBVIEW_ZENDESK_RECIPE_INQUIRY_CONTACT_URL = context.resources.getString(R.string.c_w_v_z_r_i_c_u)
            WEBVIEW_ZENDESK_SERVICE_CONTACT_URL = context.resources.getString(R.string.c_w_v_z_s_c_u)
            WEBVIEW_LOGIN_HELP_URL = context.resources.getString(R.string.c_w_v_z_l_h_u)
            WEBVIEW_SIGNAGE_NOTIFICATION_HELP_URL = context.resources.getString(R.string.c_w_v_s_n_h_u)
            WEBVIEW_HEALTHCARE_QUANTITY_CHANGE_URL = context.resources.getString(R.string.c_w_v_z_h_q_c_u)
            WEBVIEW_HEALTHCARE_CALCULATE_NUTRIENT_VALUE_URL =
                context.resources.getString(R.string.c_w_v_z_h_c_n_v_u)
            WEBVIEW_HEALTHCARE_BASAL_METABOLISM_URL = context.resources.getString(R.string.c_w_v_z_h_b_m_u)
            WEBVIEW_HEALTHCARE_ACTIVITY_LEVEL_URL = context.resources.getString(R.string.c_w_v_z_h_a_l_u)
            WEBVIEW_HEALTHCARE_UN_SUPPORT_URL = context.resources.getString(R.string.c_w_v_z_h_u_s_u)
            WEBVIEW_HEALTHCARE_PFC_URL = context.resources.getString(R.string.c_w_v_z_h_p_u)
            WEBVIEW_HEALTHCARE_TARGET_SETTING_URL = context.resources.getString(R.string.c_w_v_z_h_t_s_u)
            WEBVIEW_DELISH_KITCHEN_POINT_URL = context.resources.getString(R.string.c_w_v_z_h_d_k_p_u)
            WEBVIEW_ABOUT_LIVE_URL = context.resources.getString(R.string.c_w_v_z_a_l_u)
            LIVE_CHAT_REGION = context.resources.getString(R.string.live_chat_region)
            // Both lists are stored as comma-separated strings
            IN_APP_WEBVIEW_ALLOW_PREFIX_URLS = context.resources.getString(R.string.c_w_v_w_l).split(",")
            WEBVIEW_DOMSTORAGE_WHITELIST = context.resources.getString(R.string.w_v_d_s_w_l).split(",")
            memberBenefitUrl = context.resources.getString(R.string.c_m_b_u)
            faqAppUrl = context.resources.getString(R.string.c_f_a_i)
            // Assigned last, so a bad value fails only after every other field is set. For
            // example, "42" parses to 42L, while "abc" gives null from toLongOrNull and the elvis
            // branch throws IllegalArgumentException.
            defaultRetailerId =
                context.resources.getString(R.string.c_d_r_i).toLongOrNull()
                    ?: throw IllegalArgumentException("default retailer id is null")
        }

        /**
         * Returns the platform release string as reported by Build, such as "13", with no parsing.
         */
        fun readOsVersion(): String {
            val osVersion = Build.VERSION.RELEASE
            ErrorLogger.d("OS Version: %s", osVersion)
            return osVersion
        }

        /**
         * Asks the package manager for this app's own package info. GET_META_DATA is passed as the
         * flag, though only versionName is read from the result.
         */
        fun readAppVersion(context: Context): String {
            val packageVersion: String = try {
                val packageInfo = context.packageManager
                    .getPackageInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                // versionName may be null, so "0.0.0" stands in and callers always get a non-null
                // string.
                packageInfo.versionName ?: "0.0.0"
            } catch (exception: PackageManager.NameNotFoundException) {
                // If the package cannot be found, the exception is logged and the same "0.0.0"
                // fallback is returned instead of propagating.
                ErrorLogger.e(exception, "Failed to retrieve the package version.")
                "0.0.0"
            }
            ErrorLogger.d("Package Version: %s", packageVersion)
            return packageVersion
        }

        /**
         * Uses displayMetrics.density, the scale factor from dp to pixels.
         */
        fun readPixelRatio(context: Context): String {
            // Float.toString keeps the decimal point, so a density of 2 becomes "2.0" and 2.625
            // becomes "2.625".
            val pixelRatio = context.resources.displayMetrics.density.toString()
            ErrorLogger.d("Pixel Ratio: %s", pixelRatio)
            return pixelRatio
        }

        /**
         * Reads the default display through the window service; the cast assumes that service
         * returns a WindowManager.
         */
        fun readScreenSize(context: Context): String {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d: Display = wm.defaultDisplay
            val p = Point()
            // getSize writes the width and height in pixels into p rather than returning them.
            d.getSize(p)
            // Formats width then height with an asterisk, so a 1080 by 2400 display gives
            // "1080*2400". Width comes first in the current orientation, so rotating the device
            // swaps the two numbers.
            val screenSize = "${p.x}*${p.y}"
            ErrorLogger.d("Screen Size: %s", screenSize)
            return screenSize
        }
    }
}
