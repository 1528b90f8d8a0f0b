/*
 * Shows WeatherFragment under a toolbar whose title is filled in later from the Otto event bus,
 * plus a settings menu item that opens AreaSettingActivity. The activity registers on
 * EventRelay.bus in onResume and unregisters in onPause, so the title subscriber only gets events
 * posted while this screen is in the foreground. Loading and snackbar hooks drive a spinner and a
 * snackbar on the content view.
 */
package tv.every.delishkitchen.ui.area

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import kotterknife.bindView
import app.config.BaseActivity
import app.event.EventRelay
import app.event.StringBusEvent
import tv.every.delishkitchen.R
import tv.every.delishkitchen.constant.ActionConstants
import tv.every.delishkitchen.extension.fragment.launch

/**
 * Hosts WeatherFragment. The toolbar title comes from a StringBusEvent rather than a resource.
 */
class AreaWeatherActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_weather)
        launch(
            R.id.containerLayout,
            WeatherFragment.newInstance()
        )
        setupToolbar()
    }

    /**
     * Toolbarのセットアップ
     */
    private fun setupToolbar() {
        // Toolbarのセット
        setSupportActionBar(toolbar)
        // The title stays blank until a matching StringBusEvent arrives, so no placeholder name
        // shows while the fragment loads.
        title = ""
        // 戻るボタンの設定
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Snackbarによるメッセージ表示
     *
     * @param message メッセージ内容
     * @param length 画面にメッセージを表示する時間（ex: Snackbar.LENGTH_LONG）
     */
    override fun showSnackbar(message: String, length: Int) = Snackbar
        .make(findViewById<View>(android.R.id.content)!!, message, length).show()

    /**
     * ローディング終了
     */
    override fun hideLoading() {
        // The spinner's starting visibility comes from the layout, because onCreate here never
        // changes it.
        loadingSpinner.visibility = View.GONE
    }

    /**
     * ローディング開始
     */
    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    /**
     * Inflating menu_area_weather adds the item handled as menu_item_setting below; returning true
     * makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_area_weather, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // 戻るボタンタッチ時
                finish()
                true
            }
            R.id.menu_item_setting -> {
                // 設定ボタンタッチ時
                val settingIntent = AreaSettingActivity.newIntent(this)
                // The settings screen opens on top without finishing this one, so coming back
                // resumes this activity and registers it on the bus again.
                startActivity(settingIntent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Paired with onResume so that register and unregister calls alternate; Otto rejects
     * registering the same object twice or unregistering one that is not registered.
     */
    override fun onPause() {
        super.onPause()
        // イベントのUnregister
        EventRelay.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // イベントのRegister
        EventRelay.bus.register(this)
    }

    /**
     * イベント購読
     *
     * @param searchEvent 検索データ
     */
    @com.squareup.otto.Subscribe
    fun subscribeFinishLoading(searchEvent: StringBusEvent) {
        // The bus carries StringBusEvents for other screens too. Only events tagged AREA_WEATHER
        // change this title.
        if (searchEvent.type != ActionConstants.AREA_WEATHER) {
            return
        }
        // For example, an AREA_WEATHER event with text "X" sets the toolbar title to X. An event
        // posted while this activity is paused is never delivered, so its title is lost.
        title = searchEvent.text
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AreaWeatherActivity::class.java)
        }
    }
}
