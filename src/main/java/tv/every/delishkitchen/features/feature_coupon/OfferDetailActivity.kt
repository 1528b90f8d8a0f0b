/*
 * Shows one offer, identified by either an id or a full OfferDto passed through the intent.
 * onCreate inflates the layout, works out offerId from the extras, and passes the root container
 * id plus OfferDetailFactories.create(offerId, offerData) to ActivityUtils.setup. The two
 * companion builders write the extras that onCreate reads, so their key strings must stay
 * identical.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import navigation.ActivityNavigator as ActivityUtils
import tv.every.delishkitchen.core.model.catalina.OfferDto
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityOfferDetailBinding

class OfferDetailActivity : AppCompatActivity() {

    // region variable

    private var offerId: Long = -1L

    /**
     * This is read from the intent on first access. It is null when the activity was started
     * through createIntent, which sets only the id extra.
     */
    private val offerData: OfferDto? by lazy {
        intent.getParcelableExtra<OfferDto>("EXTRA_OFFER_DATA")
    }

    private lateinit var binding: ActivityOfferDetailBinding

    // endregion

    // region override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_offer_detail
        )

        // パラメータ判定
        offerId = intent.getLongExtra("EXTRA_OFFER_ID", -1L)
        // オファーIDがない場合、オファーの情報を取得
        if (offerId < 0) {
            // For example, createIntentWithData with a dto whose id is 7 leaves getLongExtra at
            // its -1 default, so offerId becomes 7. createIntent(ctx, 42) keeps 42, and offerData
            // stays null. With neither extra, -1 is passed on. An id of 0 counts as present.
            offerId = offerData?.id ?: -1L
        }

        ActivityUtils.setup(
            this,
            R.id.root,
            OfferDetailFactories.create(offerId, offerData)
        )

        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    // endregion

    // region private

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = resources.getString(R.string.offer_detail)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // endregion

    companion object {

        fun createIntent(context: Context, offerId: Long): Intent {
            val intent = Intent(context, OfferDetailActivity::class.java)
            intent.putExtra("EXTRA_OFFER_ID", offerId)

            return intent
        }

        fun createIntentWithData(context: Context, dto: OfferDto): Intent {
            return Intent(context, OfferDetailActivity::class.java).apply {
                putExtra("EXTRA_OFFER_DATA", dto)
            }
        }
    }
}
