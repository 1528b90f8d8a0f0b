/*
 * Opens with a custom enter and exit transition, then places the fragment from
 * ReceiptFragments.create into R.id.container, passing along the receipt id read from the launch
 * intent. createIntent is the only way to build that intent, since the extra key is private. The
 * activity sets up no toolbar of its own; a caller hands one to setupToolbar, after which the up
 * button closes the screen.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import navigation.ActivityNavigator as ActivityUtils
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityShootReceiptBinding
import util.ScreenUtils as DpConverter

class CameraActivity : AppCompatActivity() {

    companion object IntentFactory {

        fun createIntent(context: Context, receiptId: Long? = null): Intent =
            Intent(context, CameraActivity::class.java).apply {
                // A null receiptId still writes the key, with a null value, and reading it back
                // then gives the -1L default.
                putExtra(EXTRA_RECEIPT_ID, receiptId)
            }

        private const val EXTRA_RECEIPT_ID = "EXTRA_RECEIPT_ID"
    }

    private val receiptId by lazy { intent.getLongExtra(EXTRA_RECEIPT_ID, -1L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        val binding = DataBindingUtil.setContentView<ActivityShootReceiptBinding>(this, R.layout.activity_shoot_receipt)

        ActivityUtils.replaceFragment(
            this,
            R.id.container,
            ReceiptFragments.create(receiptId)
        )

        // Only devices for which isTablet returns false are locked to portrait; tablets can still
        // rotate.
        if (!DpConverter.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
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

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // An alpha of 0 makes the toolbar background fully transparent, and the empty title leaves
        // only the up arrow visible.
        toolbar.background.alpha = 0
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
    }
}
