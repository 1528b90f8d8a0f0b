/*
 * Shows one offer's details. A caller supplies either an offer id or a whole OfferDto, and
 * onCreate works out an id from whichever is present. It then hands both the id and the offer to
 * OfferDetailFragment in containerLayout. The toolbar, the Up handling and the snackbar and
 * spinner hooks follow the same pattern as the other coupon screens.
 */
package tv.every.delishkitchen.ui.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.catalina.OfferDto
import tv.every.delishkitchen.util.fragment.FragmentLauncher

class OfferDetailActivity : BaseActivity() {
    /**
     * -1 means no id. It stays -1 when neither extra is present, and the fragment is then given
     * -1.
     */
    private var offerId: Long = -1

    /**
     * This is null when the activity was started through createIntent, which sets only the id
     * extra.
     */
    private val offerData: OfferDto? by lazy { intent.getParcelableExtra<OfferDto?>("EXTRA_OFFER_DATA") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_detail)

        // Without an id extra, fall back to the id of the passed offer
        offerId = intent.getLongExtra("EXTRA_OFFER_ID", -1)
        // Example: createIntentForOffer with an offer whose id is 42 leaves getLongExtra at its
        // default of -1, so offerId becomes 42. With neither extra set, offerId stays -1.
        if (offerId < 0) offerId = (offerData?.id ?: -1)

        // offerData may still be null here and is passed on unchanged.
        FragmentLauncher.setFragment(
            this,
            R.id.containerLayout,
            OfferDetailFragment.newInstance(offerId, offerData)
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

        title = resources.getString(R.string.coupon_detail_header)

        supportActionBar?.d(true)
    }

    private val toolbar: Toolbar by f.i_2.a(this, R.id.toolbar)
    private val loadingSpinner: ProgressBar by f.i_2.a(this, R.id.loading_spinner)

    override fun showMessage(message: String, length: Int) {
        Snackbar.make(findViewById<View>(android.R.id.content), message, length).k()
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Sets only the id extra, so offerData reads back as null in the started activity.
         */
        fun createIntent(
            context: Context,
            offerId: Long
        ) = Intent(
            context,
            OfferDetailActivity::class.java
        ).also {
            it.putExtra("EXTRA_OFFER_ID", offerId)
        }

        /**
         * Sets only the offer extra, so onCreate takes the id from the offer's id field.
         */
        fun createIntentForOffer(
            context: Context,
            offerData: OfferDto
        ) = Intent(
            context,
            OfferDetailActivity::class.java
        ).also {
            it.putExtra("EXTRA_OFFER_DATA", offerData)
        }
    }
}
