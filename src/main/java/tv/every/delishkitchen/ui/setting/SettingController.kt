/*
 * Builds the settings rows as a Groupie adapter from the user's state. The constructor hands its
 * flags to buildSettingItems, which keeps the name, signed-in and premium flags in fields,
 * assembles the rows in their fixed order and replaces the adapter's contents with them. It can be
 * called again when the state changes. updateUserName swaps only the nickname row and relies on
 * the premium flag stored by the last build.
 */
package tv.every.delishkitchen.ui.setting

import android.content.Context
import app.setting.item.SettingFooterItem
import app.setting.item.SettingHeaderItem
import app.setting.item.SettingItem
import app.setting.item.SettingLoginItem
import app.setting.item.SettingNicknameItem
import app.setting.item.SettingPremiumHeaderItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R

/**
 * The settings list: the sign-in prompt or the nickname, the account, app, premium and point rows
 * the user's state allows, the legal pages and the footer. Row taps go to the listener.
 */
class SettingController(
    private val context: Context,
    userName: String?,
    isAnonymous: Boolean,
    isPremium: Boolean,
    isChargedUser: Boolean,
    isPreInstall: Boolean,
    isChangePlanEnabled: Boolean,
    isPointEnabled: Boolean,
    isBeaconEnabled: Boolean,
    private val listener: SettingListener,
) : GroupAdapter<GroupieViewHolder>() {
    /**
     * These are placeholders until init runs buildSettingItems, which overwrites all three.
     */
    private var userName: String? = null
    private var isAnonymous = true
    private var isPremium = false

    init {
        buildSettingItems(
            userName, isAnonymous, isPremium, isChargedUser, isPreInstall, isChangePlanEnabled, isPointEnabled,
            isBeaconEnabled
        )
    }

    /** Shows the nickname set on the nickname settings screen. */
    fun updateUserName(userName: String) {
        this.userName = userName
        // Nothing happens for a signed-out user, whose list has the sign-in prompt in place of a
        // nickname row.
        val index = (0 until itemCount).firstOrNull { getItem(it) is SettingNicknameItem } ?: return
        removeGroupAtAdapterPosition(index)
        // The new row goes back at the same position, built with the name and premium flag now
        // stored.
        add(index, SettingNicknameItem(userName, isPremium, listener))
    }

    fun buildSettingItems(
        userName: String?,
        isAnonymous: Boolean,
        isPremium: Boolean,
        isChargedUser: Boolean,
        isPreInstall: Boolean,
        isChangePlanEnabled: Boolean,
        isPointEnabled: Boolean,
        isBeaconEnabled: Boolean,
    ) {
        this.userName = userName
        this.isAnonymous = isAnonymous
        this.isPremium = isPremium
        val items = mutableListOf<Item<*>>()
        // Example: a signed-out, non-premium user with points and beacon off gets 18 rows: the
        // sign-in prompt, the settings header, notification, player and gift code, the premium
        // header and the premium row, the about header, nine help and legal rows, and the footer.
        items += if (isAnonymous) SettingLoginItem(listener) else SettingNicknameItem(userName, isPremium, listener)
        items += SettingHeaderItem(context.getString(R.string.setting), true)
        if (!isAnonymous) items += row(R.string.setting_account_setting)
        items += row(R.string.setting_notification)
        items += row(R.string.setting_player)
        if (isBeaconEnabled) items += row(R.string.zenvera_shop_notification)
        items += row(R.string.setting_gift_code)
        if (isPointEnabled) items += row(R.string.setting_point)
        items += SettingPremiumHeaderItem()
        if (isPremium) {
            // A premium user gets a status row, with the change-plan text beside it only when plan
            // changes are enabled, and the subscription row.
            items += row(R.string.setting_premium_status, if (isChangePlanEnabled) context.getString(R.string.setting_change_plan) else "")
            items += row(R.string.premium_about_subscription)
        } else {
            items += row(R.string.setting_premium)
        }
        // The cancel row depends on having been charged, not on being premium, and is left out
        // whenever isPreInstall is set.
        if (isChargedUser && !isPreInstall) items += row(R.string.premium_cancel_subscription)
        items += SettingHeaderItem(context.getString(R.string.setting_about), true)
        items += row(R.string.setting_help)
        items += row(R.string.setting_request)
        items += row(R.string.setting_terms_use)
        items += row(R.string.setting_privacy_policy)
        items += row(R.string.setting_premium_terms)
        if (isPointEnabled) items += row(R.string.point_terms)
        items += row(R.string.setting_tokushoho)
        items += row(R.string.setting_external_transmission)
        items += row(R.string.setting_corporation)
        items += row(R.string.setting_license)
        items += SettingFooterItem()
        // update replaces the current rows with this list, so a rebuild does not append to the old
        // one.
        update(items)
    }

    /**
     * Every plain row is built with the same listener and an empty recommend text unless one is
     * given.
     */
    private fun row(titleId: Int, recommendText: String = "") =
        SettingItem(context.getString(titleId), recommendText, "", true, listener)
}
