/*
 * Confirmation screen that reads an optional image Uri and a receipt id from its intent and hands
 * both to CameraCheckFragments.create for the R.id.container slot. It then sets up a titled
 * toolbar whose up button finishes the activity.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import navigation.ActivityNavigator as ActivityUtils
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCameraCheckBinding

class CameraCheckActivity : AppCompatActivity() {

    companion object IntentFactory {

        fun createIntent(context: Context, uri: Uri?, receiptId: Long): Intent =
            Intent(context, CameraCheckActivity::class.java).apply {
                putExtra(EXTRA_URI, uri)
                putExtra(EXTRA_RECEIPT_ID, receiptId)
            }

        private const val EXTRA_URI = "EXTRA_URI"
        private const val EXTRA_RECEIPT_ID = "EXTRA_RECEIPT_ID"
    }

    private lateinit var binding: ActivityCameraCheckBinding

    /**
     * The safe cast gives null when the extra is absent or is some other Parcelable, so a null uri
     * can reach CameraCheckFragments.create.
     */
    private val uri by lazy { intent.getParcelableExtra<Parcelable>(EXTRA_URI) as? Uri }
    /**
     * Falls back to -1L when the intent carries no receipt id.
     */
    private val receiptId by lazy { intent.getLongExtra(EXTRA_RECEIPT_ID, -1L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_check)

        ActivityUtils.replaceFragment(
            this,
            R.id.container,
            CameraCheckFragments.create(uri, receiptId)
        )

        // Must run after binding is assigned above, because setupToolbar reads binding.toolbar and
        // the lateinit field would throw if it were still unset.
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

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.camera_check_title)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
