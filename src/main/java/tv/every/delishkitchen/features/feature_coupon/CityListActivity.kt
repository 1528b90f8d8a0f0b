/*
 * Hosts the fragment from CityListFragments.create, fed with a store, a prefecture and a tutorial
 * flag from the intent. The activity is its own coroutine scope on the main dispatcher, tied to a
 * job that is created in onCreate and cancelled in onDestroy. Inside that scope it listens on
 * EventBus and finishes when a close event arrives.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import navigation.ActivityNavigator as ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.event.Event
import tv.every.delishkitchen.core.event.EventBus
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.PrefectureDto
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCityListBinding
import kotlin.coroutines.CoroutineContext

class CityListActivity : AppCompatActivity(), CoroutineScope {

    companion object IntentFactory {

        fun createIntent(
            context: Context,
            store: MyStoreDto?,
            prefecture: PrefectureDto?,
            isFromTutorial: Boolean
        ): Intent =
            Intent(context, CityListActivity::class.java).apply {
                putExtra(EXTRA_STORE, store)
                putExtra(EXTRA_PREFECTURE, prefecture)
                putExtra(EXTRA_IS_FROM_TUTORIAL, isFromTutorial)
            }

        private const val EXTRA_STORE = "EXTRA_STORE"
        private const val EXTRA_PREFECTURE = "EXTRA_PREFECTURE"
        private const val EXTRA_IS_FROM_TUTORIAL = "EXTRA_IS_FROM_TUTORIAL"
    }

    private lateinit var job: Job
    /**
     * Rebuilt on each access as Main plus the current job, so it may only be read once onCreate
     * has assigned job; before that the lateinit field throws.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var binding: ActivityCityListBinding
    /**
     * store and prefecture are null when the intent lacks them; isFromTutorial falls back to
     * false.
     */
    private val store by lazy { intent.getParcelableExtra<MyStoreDto>(EXTRA_STORE) }
    private val prefecture by lazy { intent.getParcelableExtra<PrefectureDto>(EXTRA_PREFECTURE) }
    private val isFromTutorial by lazy { intent.getBooleanExtra(EXTRA_IS_FROM_TUTORIAL, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before launch below, because launch reads coroutineContext. A SupervisorJob
        // keeps a failing child from cancelling the job itself.
        job = SupervisorJob()
        // Close this screen when a close event is posted
        launch {
            // Runs on the main dispatcher, so finish() is called on the UI thread. Other event
            // types are skipped, and the loop ends when job is cancelled.
            EventBus.events().consumeEach {
                if (it is Event.CloseEvent) {
                    finish()
                }
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city_list)

        ActivityUtils.replaceFragment(
            this,
            R.id.container,
            CityListFragments.create(store, prefecture, isFromTutorial)
        )

        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops the EventBus loop started in onCreate.
        job.cancel()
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

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Uses default_city_title whenever prefecture?.name is null, for example when no
        // prefecture extra was passed.
        title =
            prefecture?.name ?: resources.getString(R.string.default_city_title)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
