/*
 * Shows the message box: an account list fragment in its own container, with message and setting
 * screens opened in response to events from MsgBoxEventBus. onCreate inflates the layout, adds the
 * list, binds the toolbar, creates the job and then starts two Main-thread collectors, and each
 * collector reacts to one event type and ignores the rest. On tablets a message opens in the
 * detail container beside the list, on other devices in a separate MsgBoxMessageActivity, while
 * settings always go into the detail container. onDestroy cancels the job, which stops both
 * collectors.
 */
package tv.every.delishkitchen.features.message_box.account

import base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import common.databinding.LayoutToolbarBinding
import event.MsgBoxEvent
import event.MsgBoxEventBus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import tv.every.delishkitchen.features.message_box.R
import tv.every.delishkitchen.features.message_box.databinding.ActivityMsgBoxAccountListBinding
import tv.every.delishkitchen.features.message_box.message.MsgBoxMessageActivity
import tv.every.delishkitchen.features.message_box.message.MsgBoxMessageFragment
import tv.every.delishkitchen.features.message_box.setting.MsgBoxSettingFragment
import util.isTablet
import util.replaceFragment

class MsgBoxAccountListActivity : BaseActivity(), CoroutineScope {
  private lateinit var binding: ActivityMsgBoxAccountListBinding
  private lateinit var toolbarBinding: LayoutToolbarBinding
  /**
   * Parent of both event-collecting coroutines. The coroutineContext getter reads it, so it must
   * be assigned before the first launch or the lateinit access throws.
   */
  private lateinit var job: Job
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job

  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, MsgBoxAccountListActivity::class.java)
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(toolbarBinding.toolbar)
    title = resources.getString(R.string.message_box_title)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_box_account_list)
    replaceFragment(
      this, R.id.account_list_container, MsgBoxAccountListFragment.newInstance()
    )
    // Toolbar views are bound from the root of the already inflated activity layout, and must be
    // bound before setupToolbar reads them.
    toolbarBinding = LayoutToolbarBinding.bind(binding.root)
    job = Job()
    // Collects OpenMessage events until the job is cancelled; any other event type falls through
    // to the empty branch.
    launch {
      MsgBoxEventBus.subscribe().consumeEach {
        when (it) {
          is MsgBoxEvent.OpenMessage -> {
            // On tablets the messages are shown beside the account list
            if (isTablet(this@MsgBoxAccountListActivity)) {
              // Replace rather than add, so a newly opened account's messages take the place of
              // the ones already in the detail pane.
              supportFragmentManager.beginTransaction().replace(
                R.id.detail_container,
                MsgBoxMessageFragment.newInstance(it.accountId),
                MsgBoxMessageFragment.tag()
              ).commit()
            } else {
              startActivity(
                MsgBoxMessageActivity.createIntent(
                  binding.root.context,
                  it.accountId
                )
              )
            }
          }
          else -> {

          }
        }
      }
    }
    // A second subscription that handles only OpenSetting and always uses the detail container,
    // with no tablet check.
    launch {
      MsgBoxEventBus.subscribe().consumeEach {
        when (it) {
          is MsgBoxEvent.OpenSetting -> {
            supportFragmentManager.beginTransaction().replace(
              R.id.detail_container,
              MsgBoxSettingFragment.newInstance(it.accountId),
              MsgBoxSettingFragment.tag()
            ).commit()
          }
          else -> {}
        }
      }
    }
    setupToolbar()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops both collectors so they no longer react to events after the activity is gone.
    job.cancel()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The up arrow enabled in setupToolbar simply finishes this activity.
      android.R.id.home -> {
        finish()
        return true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }
}
