/*
 * Hosts the prefecture list screen. createIntent packs a store and a tutorial flag as extras, the
 * lazily read properties pull them back out, and onCreate passes both to a PrefectureListFragment
 * placed in the container view. While the activity lives, a main-thread coroutine listens on
 * EventBus and finishes the screen on a close event, and onDestroy cancels the job that scopes it.
 * The toolbar up arrow also finishes the screen.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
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
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityPrefectureListBinding

class PrefectureListActivity : AppCompatActivity(), CoroutineScope {

    companion object {

        private const val EXTRA_STORE = "EXTRA_STORE"
        private const val EXTRA_IS_FROM_TUTORIAL = "EXTRA_IS_FROM_TUTORIAL"

        /**
         * isFromTutorial defaults to false, the same default used when the extra is read back.
         */
        fun createIntent(context: Context, store: MyStoreDto, isFromTutorial: Boolean = false): Intent = Intent(
            context,
            PrefectureListActivity::class.java,
        ).apply {
            putExtra(EXTRA_STORE, store)
            putExtra(EXTRA_IS_FROM_TUTORIAL, isFromTutorial)
        }
    }

    private val store: MyStoreDto by lazy {
        // The extra must be present: if it is absent, the cast of the null result throws when the
        // property is first read in onCreate.
        intent.getParcelableExtra<MyStoreDto>(EXTRA_STORE) as MyStoreDto
    }
    private val isFromTutorial: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_FROM_TUTORIAL, false)
    }

    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var binding: ActivityPrefectureListBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = resources.getString(R.string.store_my_store)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before launch, because launch reads coroutineContext and would throw on
        // the uninitialised lateinit job.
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
            R.layout.activity_prefecture_list,
        )
        ActivityUtils.replaceFragment(
            this,
            R.id.container,
            PrefectureListFragment.newInstance(store, isFromTutorial),
        )
        // This runs after setContentView because it reads binding.toolbar.
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                // Returning true marks the up press as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
