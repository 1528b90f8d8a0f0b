package tv.every.delishkitchen.core.analytics

/** Analytics events sent by name, with one value. */
enum class AnalyticsEvent {
    IMP_DISP_AD_PREMIUM_INFEED
}
