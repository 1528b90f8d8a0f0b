/*
 * Hosts the message-box account list and reacts to taps elsewhere in the app by showing message or
 * setting screens. onCreate puts the list fragment in the main container, creates the Job that
 * backs this activity's coroutine scope, and then starts two coroutines that each open their own
 * EventHub subscription. Each coroutine picks out one event type and ignores the rest. One shows
 * an account's messages, in the detail pane on tablets or in a new activity on phones. The other
 * shows the setting fragment in the detail pane. onDestroy cancels the Job, which ends both
 * subscriptions.
 */
package tv.every.delishkitchen.feature_message_box.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.event.BusEvent
import app.event.EventHub
import app.msgbox.MsgBoxAccountListFragment
import app.msgbox2.MsgBoxMessageListFragment
import app.messagebox.setting.MsgBoxAccountSettingFragment
import app.ui.res.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import navigation.ActivityNavigator
import util.ScreenUtils
import msgboxbinding.ActivityMsgboxAccountListBinding
import app.binding3.ToolbarBinding
import tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageActivity

class MsgBoxAccountListActivity : BaseMsgBoxAccountActivity(), CoroutineScope {
    private lateinit var binding: ActivityMsgboxAccountListBinding
    private lateinit var toolbarBinding: ToolbarBinding

    private lateinit var job: Job

    /**
     * The Main dispatcher keeps the fragment transactions and startActivity calls inside the event
     * loops on the UI thread, and adding job ties every launched coroutine to the activity's
     * lifetime.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, MsgBoxAccountListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msgbox_account_list)
        ActivityNavigator.replaceFragment(
            this,
            R.id.fragment_container,
            MsgBoxAccountListFragment.create()
        )

        toolbarBinding = ToolbarBinding.bind(binding.root)
        // Must be assigned before the first launch below, because coroutineContext reads job and
        // would throw on an uninitialized lateinit.
        job = Job()

        launch {
            // consumeEach suspends on this subscription until the scope is cancelled, so this
            // coroutine lasts for the activity's whole lifetime.
            EventHub.openSubscription().consumeEach { event ->
                (event as? BusEvent.MsgBoxTapAccountListBusEvent)?.let {
                    // Tablets show the messages in the detail pane instead of a new screen
                    if (ScreenUtils.isTablet(this@MsgBoxAccountListActivity)) {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.detail_container,
                                MsgBoxMessageListFragment.companion.newInstance(it.msgBoxAccountDto),
                                MsgBoxMessageListFragment.companion.tag
                            )
                            .commit()
                    } else {
                        startActivity(
                            MsgBoxMessageActivity.companion.createIntent(
                                binding.root.context,
                                it.msgBoxAccountDto
                            )
                        )
                    }
                }
            }
        }

        launch {
            // A second, separate subscription receives every event as well, so each handler
            // filters by type on its own.
            EventHub.openSubscription().consumeEach { event ->
                (event as? BusEvent.RecipeIdEvent)?.let {
                    // Unlike the account-tap handler, this runs without a tablet check and always
                    // targets detail_container.
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.detail_container,
                            MsgBoxAccountSettingFragment.companion.newInstance(it.recipeId),
                            MsgBoxAccountSettingFragment.getFragmentTag()
                        )
                        .commit()
                }
            }
        }
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the Job cancels both consumeEach loops and, with them, their channel
        // subscriptions.
        job.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow, enabled in setupToolbar, closes this screen rather than
            // navigating to a parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        with(toolbarBinding) {
            setSupportActionBar(toolbar)
            title = resources.getString(R.string.msgbox_account_list_title)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
