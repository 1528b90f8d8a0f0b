/*
 * Hosts SignageNotificationSettingFragment under a toolbar titled with the notification setting
 * string, with an up arrow that finishes the activity. The layout becomes the content view lazily,
 * on the first binding access in setupToolbar.
 */
package tv.every.delishkitchen.features.signage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import tv.every.delishkitchen.feature_signage.databinding.ActivitySignageNotificationSettingBinding
import util.replaceFragment

class SignageNotificationSettingActivity : AppCompatActivity() {

  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, SignageNotificationSettingActivity::class.java)
    }
  }

  /**
   * Inflated and set as the content view only when first read, which happens in setupToolbar after
   * the fragment replacement is requested.
   */
  private val binding: ActivitySignageNotificationSettingBinding by lazy {
    DataBindingUtil.setContentView<ActivitySignageNotificationSettingBinding>(
      this, R.layout.activity_signage_notification_setting
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    replaceFragment(this, R.id.container, SignageNotificationSettingFragment.newInstance())

    setupToolbar()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The up arrow finishes this activity instead of navigating to a declared parent.
      android.R.id.home -> {
        finish()
        return true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    title = resources.getString(R.string.notification_setting_title)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }
}
