/*
 * Hosts the screen built from MyCouponFactories.create() under a toolbar with an up arrow.
 * onCreate inflates the layout, stores the binding, passes the root container id and the factories
 * to ActivityUtils.setup, then sets up the toolbar, which reads the stored binding.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import navigation.ActivityNavigator as ActivityUtils
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityMyCouponBinding

class MyCouponActivity : AppCompatActivity() {

    // region variable

    private lateinit var binding: ActivityMyCouponBinding

    // endregion

    // region override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityMyCouponBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_my_coupon
        )
        // The local val shadows the field, so this assignment is what setupToolbar later reads.
        // Calling setupToolbar before this line would throw for an uninitialized lateinit.
        this.binding = binding

        ActivityUtils.setup(
            this,
            R.id.root,
            MyCouponFactories.create()
        )

        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in setupToolbar arrives here and simply closes the activity.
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
        title = getString(R.string.my_coupon)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // endregion

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, MyCouponActivity::class.java)
        }
    }
}
