/*
 * Starts the survey step for an offer. The caller passes an optional picture Uri and a required
 * list of basket items. Both are read lazily from the intent and forwarded together to
 * OfferSurveyFragment in containerLayout. The toolbar takes the questionnaire title and an Up
 * arrow that finishes the activity. The spinner and snackbar hooks follow the same pattern as the
 * other coupon screens.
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
import kotterknife.bindView
import navigation.ActivityNavigator as FragmentLauncher

class OfferSurveyActivity : BaseActivity() {

    /**
     * Null when the caller passed no picture; the fragment receives the null unchanged.
     */
    private val pictureUri: Uri? by lazy { intent.getParcelableExtra<Uri>("EXTRA_URI") }
    /**
     * The !! makes the basket extra a precondition. If the screen is started without EXTRA_BASKET,
     * this throws on first access, and that access happens in onCreate.
     */
    private val basketDto: ArrayList<BasketDto> by lazy { intent.getParcelableArrayListExtra<BasketDto>("EXTRA_BASKET")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_survey)

        // Both lazy values are first read here, after the intent is available, when the fragment
        // is built.
        FragmentLauncher.replaceFragment(
            this,
            R.id.containerLayout,
            OfferSurveyFragment.newInstance(
                pictureUri,
                basketDto
            )
        )

        setupToolbar()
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

        title = getString(R.string.questionnaire)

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
            basket: ArrayList<BasketDto>
        ) =
            Intent(
                context,
                OfferSurveyActivity::class.java
            ).also {
                // A null pictureUri is still stored under the key and reads back as null.
                it.putExtra("EXTRA_URI", pictureUri)
                it.putExtra("EXTRA_BASKET", basket)
            }
    }
}
