/*
 * Shows the coupon tutorial screen, logs a screen view and closes itself when a close event
 * arrives on the app-wide event bus. onCreate creates the job, starts a subscriber coroutine in
 * this activity's scope, logs the view, inflates the layout and passes the root container id and
 * TutorialFactories.create() to ActivityUtils.setup. onDestroy cancels the job, which ends the
 * subscription.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.core.event.Event
import tv.every.delishkitchen.core.event.EventBus
import app.logging.AnalyticsTracker as ActionLogger
import app.logging.AppScreen as TutorialScreen
import navigation.ActivityNavigator as ActivityUtils
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCouponTutorialBinding

class CouponTutorialActivity : AppCompatActivity(), CoroutineScope {

    // region variable

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private lateinit var job: Job

    private val viewModel: ActionLogger by inject()

    // endregion

    // region override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        job = Job()
        // Runs on the main thread. Events other than Event.CloseEvent are ignored, and the loop
        // ends only when the channel closes or the job is cancelled.
        launch {
            EventBus.subscribe().consumeEach {
                when (it) {
                    is Event.CloseEvent -> {
                        finish()
                    }
                }
            }
        }

        viewModel.trackScreenView(TutorialScreen.COUPON_TUTORIAL, null)

        val binding: ActivityCouponTutorialBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_coupon_tutorial
        )
        ActivityUtils.setup(
            this,
            R.id.root,
            TutorialFactories.create()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    // endregion

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, CouponTutorialActivity::class.java)
        }
    }
}
