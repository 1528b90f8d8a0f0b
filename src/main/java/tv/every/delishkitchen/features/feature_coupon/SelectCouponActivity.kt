/*
 * Runs a two-step flow: basket selection first, then coupon selection once the basket view model
 * publishes a non-null basket list. That list is copied into the coupon view model before the
 * fragments swap, and both fragments get the URI from the launching intent. Back returns from
 * coupons to baskets, while the toolbar Up button closes the whole screen.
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
import app.util.observeValue as observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivitySelectCouponBinding
import util.replaceFragment

class SelectCouponActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectCouponBinding
    /**
     * Read as a plain Parcelable and then safe-cast, so a missing extra or a non-Uri value gives
     * null instead of throwing.
     */
    private val extraUri: Uri? by lazy { intent.getParcelableExtra<Parcelable>(EXTRA_URI) as? Uri }
    private val basketViewModel: SelectBasketViewModel by viewModel()
    private val storeViewModel: SelectCouponViewModel by viewModel()

    companion object {

        private const val EXTRA_URI = "EXTRA_URI"

        fun createIntent(context: Context, uri: Uri?): Intent {
            return Intent(context, SelectCouponActivity::class.java).apply {
                putExtra(EXTRA_URI, uri)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.feature_coupon_select_coupon_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * With the coupon step on the back stack (one entry), Back pops to the basket step; with zero
     * entries, it closes the activity.
     */
    override fun onBackPressed() = when {
        supportFragmentManager.backStackEntryCount > 0 -> {
            supportFragmentManager.popBackStack()
        }
        else -> {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_coupon)

        replaceFragment(
            R.id.container,
            SelectBasketFragment.newInstance(uri = extraUri)
        )

        setupToolbar()

        // Once baskets are chosen, hand them over and move on to the coupon selection screen
        basketViewModel.basket.observeLiveData(this) { baskets ->
            if (baskets != null) {
                // Set before the transaction so the view model already holds the baskets when the
                // coupon fragment appears.
                storeViewModel.setBaskets(baskets)
                val fragment = SelectCouponFragment.newInstance(uri = extraUri)
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, fragment)
                    // Each non-null emission replaces the container and adds one back stack entry,
                    // which is what onBackPressed pops.
                    addToBackStack(null)
                    commit()
                }
            }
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
}
