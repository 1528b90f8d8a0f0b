/*
 * Hosts a reward screen that puts a ReceiptRewardFragment into the container, built from the URL
 * and whitelist carried in the launching intent. createIntent writes those extras, and the lazy
 * url and whitelist properties read them back after the activity exists. On creation the activity
 * also stores today's date in CommonPrefs, but only if no receipt reward date has been stored yet.
 */
package tv.every.delishkitchen.ui.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import kotterknife.bindView
import org.koin.android.ext.android.inject
import app.config.BaseActivity
import app.core.DateUtils
import app.history2.CommonPrefs
import tv.every.delishkitchen.R
import tv.every.delishkitchen.extension.fragment.launch

class ReceiptRewardActivity : BaseActivity() {
    /**
     * The value is read lazily so the intent is available. A missing extra gives an empty string
     * instead of null.
     */
    private val url: String by lazy {
        intent.getStringExtra("WEB_VIEW_URL").orEmpty()
    }
    private val whitelist: List<String> by lazy {
        // A missing extra gives an empty list, so the fragment always receives a non-null
        // whitelist.
        intent.getStringArrayListExtra("WEB_VIEW_WHITE_LIST").orEmpty()
    }
    private val loadingSpinner by bindView<ProgressBar>(R.id.loading_spinner)
    private val commonPreference: CommonPrefs by inject<CommonPrefs>()

    companion object {
        fun createIntent(
            context: Context,
            url: String,
            title: String,
            whitelist: List<String>
        ): Intent {
            return Intent(context, ReceiptRewardActivity::class.java).apply {
                putExtra("WEB_VIEW_URL", url)
                putExtra("WEB_VIEW_TITLE", title)
                // putStringArrayListExtra needs an ArrayList, so the list is copied into one.
                putStringArrayListExtra("WEB_VIEW_WHITE_LIST", ArrayList(whitelist))
            }
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt_reward)
        launch(
            R.id.containerLayout,
            ReceiptRewardFragment.newInstance(url, whitelist)
        )
        // Only the first visit writes the date. Later visits keep the stored date unchanged.
        if (commonPreference.receiptRewardDate() == "") {
            commonPreference.receiptRewardDate(DateUtils.instance.todayString())
        }
    }
}
