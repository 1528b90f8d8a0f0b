package tv.every.delishkitchen.ui.setting

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import tv.every.delishkitchen.R
import util.once.SingleUseHolder

/**
 * The settings screen's state, shared by its menu and the activity: the row last chosen (title and
 * web page, replayed when a tablet's detail pane is rebuilt) and one event per kind of row.
 */
class SettingViewModel : ViewModel(), SettingListener {
    val menuEvent = MutableLiveData<Pair<String, String>>()
    /** The nickname row: the nickname settings screen opens. */
    val loginEvent = MutableLiveData<SingleUseHolder<Unit>>()
    /** The sign-in row: the sign-in pane or dialog opens. */
    val closeEvent = MutableLiveData<SingleUseHolder<Unit>>()
    /** The premium row: the premium landing page opens. */
    val miscEvent = MutableLiveData<SingleUseHolder<Unit>>()
    /** A row that shows a web page: its title and URL. */
    val linkEvent = MutableLiveData<SingleUseHolder<Pair<String, String>>>()
    /** Any other row: its title. */
    val blankEvent = MutableLiveData<SingleUseHolder<String>>()
    private val nickNameEvent = MutableLiveData<SingleUseHolder<String>>()

    fun getNickNameEvent(): LiveData<SingleUseHolder<String>> = nickNameEvent

    /** The nickname set on the nickname settings screen, for the menu's nickname row. */
    fun postNickName(nickName: String) {
        nickNameEvent.value = SingleUseHolder(nickName)
    }

    override fun onSettingClick(context: Context, title: String) {
        val url = webPageUrl(context, title)
        menuEvent.value = title to url.orEmpty()
        when {
            title == context.getString(R.string.setting_premium) -> miscEvent.value = SingleUseHolder(Unit)
            url != null -> linkEvent.value = SingleUseHolder(title to url)
            else -> blankEvent.value = SingleUseHolder(title)
        }
    }

    override fun onLoginClick() {
        loginEvent.value = SingleUseHolder(Unit)
    }

    override fun onMenuClick(title: String) {
        menuEvent.value = title to ""
        closeEvent.value = SingleUseHolder(Unit)
    }

    /** The web page a row shows, or null for a row that opens a screen. */
    private fun webPageUrl(context: Context, title: String): String? = when (title) {
        context.getString(R.string.setting_terms_use) -> AppConfig.WEBVIEW_BASE_URL + "/terms"
        context.getString(R.string.setting_privacy_policy) -> AppConfig.WEBVIEW_BASE_URL + "/privacy"
        context.getString(R.string.setting_corporation) -> AppConfig.WEBVIEW_CORPORATE_URL
        context.getString(R.string.setting_premium_terms) -> AppConfig.WEBVIEW_PREMIUM_TERMS_URL
        context.getString(R.string.point_terms) -> AppConfig.WEBVIEW_POINT_TERMS_URL
        context.getString(R.string.setting_tokushoho) -> AppConfig.WEBVIEW_TOKUSHOHO_URL
        context.getString(R.string.setting_external_transmission) -> AppConfig.WEBVIEW_EXTERNAL_TRANSMISSION_URL
        context.getString(R.string.premium_cancel_subscription) -> AppConfig.WEBVIEW_CANCEL_PREMIUM_URL
        context.getString(R.string.setting_help) -> AppConfig.WEBVIEW_ZENDESK_FAQ_URL
        else -> null
    }
}
