/*
 * Holds display-ad settings and decides whether a prompt is due based on time since login.
 */
package tv.every.delishkitchen.core.model

import java.util.Date

import tv.every.delishkitchen.common.util.ApiDates

data class DisplayAdContext(
    private val loginTime: String,
    // 表示にかかる時間(秒数)
    private val timeUntilPrompt: Long,
    private val enabled: Boolean = true,
    var fiveFallbackEnabled: Boolean = true,
    var interstitialDisplayPositions: List<Int>? = null
) {
    fun shouldShowPrompt(): Boolean {
        val loginDate = ApiDates.parseDate(loginTime)
        val currentDate = Date()
        val timeDifference = currentDate.time - loginDate.time
        // Seconds are scaled to milliseconds, so 60 needs over 60000 ms since login; disabled
        // never prompts.
        return enabled && timeDifference > timeUntilPrompt * 1000
    }
}
