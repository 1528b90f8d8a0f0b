/*
 * Hosts the beacon notification setting fragment beneath a toolbar whose title comes from string
 * resources. Its up button simply finishes the activity. The activity reads no intent extras, and
 * its layout is inflated lazily through binding when setupToolbar first uses it.
 */
package tv.every.delishkitchen.feature_signage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.di2.BeaconSettingFragment
import navigation.ActivityNavigator
import tv.every.delishkitchen.feature_signage.databinding.ActivitySignageNotificationSettingBinding

class SignageNotificationSettingActivity : AppCompatActivity() {

    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySignageNotificationSettingBinding>(
            this,
            R.layout.activity_signage_notification_setting
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityNavigator.replaceFragment(this, R.id.fragment_container, BeaconSettingFragment.factory.newInstance())
        // This runs after the fragment replace call, and its first access to binding is what sets
        // the content view.
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = resources.getString(R.string.title_signage_notification_setting)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is handled with finish(), which returns to whatever started this activity rather than
        // a fixed parent, and every other item falls through to the default handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * No extras are attached, since the screen needs no arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SignageNotificationSettingActivity::class.java)
        }
    }
}
