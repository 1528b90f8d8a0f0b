/*
 * Hosts the screen built from MyStoreListFactories.create() under a toolbar titled with
 * R.string.my_store_list. onCreate stores the binding, passes the root container id and the
 * factories to ActivityUtils.setup, then sets up the toolbar. Pressing the up arrow finishes the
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
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityMyStoreListBinding

class MyStoreListActivity : AppCompatActivity() {

    // region variable

    lateinit var binding: ActivityMyStoreListBinding

    // endregion

    // region override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is assigned straight to the field because setupToolbar reads binding.toolbar, so it
        // must happen before setupToolbar runs.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_my_store_list
        )
        ActivityUtils.setup(
            this,
            R.id.root,
            MyStoreListFactories.create()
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
        title = resources.getString(R.string.my_store_list)

        // supportActionBar is typed nullable, so if no action bar is present the up arrow is just
        // not enabled.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // endregion

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, MyStoreListActivity::class.java)
        }
    }
}
