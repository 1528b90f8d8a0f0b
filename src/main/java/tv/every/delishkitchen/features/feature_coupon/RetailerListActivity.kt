/*
 * Hosts the retailer list screen by inflating the layout and placing a RetailerListFragment, which
 * takes no arguments, into the container view. A main-thread coroutine tied to job listens on
 * EventBus and finishes the activity on a close event, and onDestroy cancels that job. The toolbar
 * up arrow also finishes the screen.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import navigation.ActivityNavigator as ActivityUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.event.Event
import tv.every.delishkitchen.core.event.EventBus
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityRetailersListBinding

class RetailerListActivity : AppCompatActivity(), CoroutineScope {

    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var binding: ActivityRetailersListBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = resources.getString(R.string.retailer_list_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is created before launch, which reads coroutineContext and so needs the lateinit
        // job already set.
        job = Job()
        // Close this screen when a close event is posted
        launch {
            EventBus.subscribe().consumeEach {
                when (it) {
                    is Event.CloseEvent -> finish()
                }
            }
        }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_retailers_list,
        )
        ActivityUtils.replaceFragment(
            this,
            R.id.container,
            RetailerListFragment.newInstance(),
        )
        // This must follow setContentView, because the toolbar comes from binding.
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job ends the coroutine collecting EventBus events, so it can no longer
        // call finish after destruction.
        job.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
