package tv.every.delishkitchen.ui.setting

import android.content.Context

/**
 * Receives the taps on the settings list's rows.
 */
interface SettingListener {
    /** A settings row, by its title. */
    fun onSettingClick(context: Context, title: String)

    /** The nickname row. */
    fun onLoginClick()

    /** The sign-in prompt's button, with the sign-in title. */
    fun onMenuClick(title: String)
}
