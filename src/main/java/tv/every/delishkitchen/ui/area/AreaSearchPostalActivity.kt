/*
 * Hosts SearchPostalFragment in an activity with a toolbar back button. The activity supplies only
 * the container, the title and snackbar display on the content view; the search behaviour itself
 * lives in the fragment.
 */
package tv.every.delishkitchen.ui.area

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import kotterknife.bindView
import app.config.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

class AreaSearchPostalActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_search_postal)
        launch(
            R.id.containerLayout,
            SearchPostalFragment.newInstance()
        )
        // bindView looks up R.id.toolbar lazily on this first access, so
        // activity_area_search_postal must contain a view with that id.
        setupToolbar()
    }

    /**
     * Toolbarのセットアップ
     */
    private fun setupToolbar() {
        // Toolbarのセット
        setSupportActionBar(toolbar)
        // Setting the activity title after setSupportActionBar makes the toolbar display it.
        title = resources.getString(R.string.setting_area_search_postal_header)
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow just finishes, returning to whichever screen started this activity
            // rather than to a fixed parent.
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
         * The intent carries no extras, so callers need only a Context.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, AreaSearchPostalActivity::class.java)
        }
    }
}
