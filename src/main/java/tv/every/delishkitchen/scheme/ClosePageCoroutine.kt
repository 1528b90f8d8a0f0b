/*
 * Switches to the tab at tabIndex through the router, then finishes the launch activity.
 */
package tv.every.delishkitchen.scheme

import android.content.Context

internal class ClosePageCoroutine(
    private val activity: LaunchActivity,
    private val context: Context,
    private val tabIndex: Int
) {
    operator fun invoke() {
        activity.router.openTabByIndex(context, tabIndex)
        activity.finish()
    }
}
