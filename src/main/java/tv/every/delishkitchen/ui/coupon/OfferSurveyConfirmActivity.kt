/*
 * Confirmation step of the offer survey, reached in two ways. createIntent carries the picture,
 * the basket and, optionally, the survey answers. createIntentForHistory carries the picture and a
 * past offer history entry. All four extras are read lazily as nullable values, so any that were
 * not set reach OfferSurveyConfirmFragment as null. onCreate places that fragment, sets up the
 * toolbar and hides the spinner.
 */
package tv.every.delishkitchen.ui.coupon

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList
import app.config.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.catalina.BasketDto
import tv.every.delishkitchen.core.model.catalina.OfferHistoryDto
import tv.every.delishkitchen.core.model.catalina.OfferSurveyDto
import kotterknife.bindView
import navigation.ActivityNavigator as FragmentLauncher

class OfferSurveyConfirmActivity : BaseActivity() {

    private val pictureUri: Uri? by lazy { intent.getParcelableExtra<Uri>("EXTRA_URI") }
    /**
     * Unlike OfferSurveyActivity, a missing basket is allowed here, because the history path never
     * sets it.
     */
    private val basketDto: ArrayList<BasketDto>? by lazy { intent.getParcelableArrayListExtra<BasketDto>("EXTRA_BASKET") }
    /**
     * Null when createIntent was called without postData, and always null on the history path.
     */
    private val postData: ArrayList<OfferSurveyDto>? by lazy { intent.getParcelableArrayListExtra<OfferSurveyDto>("EXTRA_POST") }
    /**
     * Set only by createIntentForHistory, so it is null on the survey path.
     */
    private val offerHistoryData: OfferHistoryDto? by lazy { intent.getParcelableExtra<OfferHistoryDto>("EXTRA_OFFER_HISTORY") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_survey_confirm)

        FragmentLauncher.replaceFragment(
            this,
            R.id.containerLayout,
            OfferSurveyConfirmFragment.newInstance(
                pictureUri,
                basketDto,
                offerHistoryData,
                postData
            )
        )
        setupToolbar()
        // Hidden once setup is done, so no progress shows until showLoading is called.
        loadingSpinner.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)

        title = getString(R.string.confirm)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)

    override fun showMessage(message: String, length: Int) {
        Snackbar.make(findViewById<View>(android.R.id.content)!!, message, length).show()
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    companion object {
        fun createIntent(
            context: Context,
            pictureUri: Uri?,
            basket: ArrayList<BasketDto>,
            postData: ArrayList<OfferSurveyDto>? = null
        ) =
            Intent(
                context,
                OfferSurveyConfirmActivity::class.java
            ).also {
                it.putExtra("EXTRA_URI", pictureUri)
                it.putExtra("EXTRA_BASKET", basket)
                // Leaving the extra out when postData is null makes it read back as null in the
                // started activity.
                if (postData != null)
                    it.putExtra("EXTRA_POST", postData)
            }

        /**
         * The basket and post data are left out, so the fragment receives null for both and gets
         * the history entry instead.
         */
        fun createIntentForHistory(
            context: Context,
            pictureUri: Uri?,
            offerHistoryDto: OfferHistoryDto
        ) =
            Intent(
                context,
                OfferSurveyConfirmActivity::class.java
            ).also {
                it.putExtra("EXTRA_URI", pictureUri)
                it.putExtra("EXTRA_OFFER_HISTORY", offerHistoryDto)
            }
    }
}
