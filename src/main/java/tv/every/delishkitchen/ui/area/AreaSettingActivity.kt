/*
 * Hosts SettingFragment under a toolbar and overrides BaseActivity's loading and snackbar hooks so
 * they drive a spinner and a snackbar on the content view. The spinner is forced hidden once setup
 * finishes and is then toggled only through showLoading and hideLoading. The up button acts as a
 * plain back by finishing the activity.
 */
package tv.every.delishkitchen.ui.area

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import kotterknife.bindView
import app.config.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

class AreaSettingActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_setting)
        launch(
            R.id.containerLayout,
            SettingFragment.newInstance()
        )
        setupToolbar()
        // This runs after the fragment is launched, so the spinner starts hidden whatever its
        // layout visibility is. Only later showLoading calls reveal it.
        loadingSpinner.visibility = View.GONE
    }

    /**
     * Toolbarのセットアップ
     */
    private fun setupToolbar() {
        // Toolbarのセット
        setSupportActionBar(toolbar)
        title = resources.getString(R.string.setting_area)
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
        .make(findViewById<View>(android.R.id.content)!!, message, length)
        .show()

    /**
     * ローディング終了
     */
    override fun hideLoading() {
        // GONE rather than INVISIBLE, so the idle spinner takes no layout space.
        loadingSpinner.visibility = View.GONE
    }

    /**
     * ローディング開始
     */
    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // 戻るボタンタッチ時
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * AreaWeatherActivity uses this factory for its settings menu item.
         */
        fun newIntent(context: Context) = Intent(
            context,
            AreaSettingActivity::class.java
        )
    }
}
