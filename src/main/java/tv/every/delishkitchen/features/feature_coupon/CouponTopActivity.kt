/*
 * Hosts the coupon top screen: onCreate binds the layout and places CouponTopFragment in the
 * container. It then sets up the toolbar with a fixed title and an up arrow that finishes the
 * activity.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import navigation.ActivityNavigator as ActivityUtils
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCouponTopBinding

class CouponTopActivity : AppCompatActivity() {

    companion object {
        /**
         * Takes no extras; the fragment is created without arguments.
         */
        fun newIntent(context: Context) =
            Intent(context, CouponTopActivity::class.java)

    }

    lateinit var binding: ActivityCouponTopBinding

    private fun initView() {
        setSupportActionBar(binding.toolbar)

        title = resources.getString(R.string.coupon_top_title)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_top)

        ActivityUtils.replaceFragment(
            this,
            R.id.container,
            CouponTopFragment.newInstance()
        )

        // Comes after setContentView because initView reads the lateinit binding.
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up closes the activity rather than navigating to a declared parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
