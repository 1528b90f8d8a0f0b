/*
 * Checks that a notification click reaches its target activity by both routes: a broadcast to
 * MessageReceiver and a start of MessageReceiveActivity. Each route gets an intent that wraps the
 * target under ClickedMessage.EXTRA_TARGET_INTENT. The click helper builds that wrapper, and the
 * receiver test also sends one with no target and expects nothing to start.
 */
package io.karte.android.notifications

import android.app.Application
import android.content.Intent
import android.os.Looper
import io.karte.android.notifications.internal.ClickedMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.every.delishkitchen.scheme.LaunchActivity

/** A Karte notification click, as the manifest registers its receiver and activity: the message's target opens; a click with none is ignored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageClickTest {
    /**
     * A getter, so each use reads the application of the environment the current test runs in.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds a fresh Intent; the url extra is the marker checked on whatever
     * activity the click starts.
     */
    private val target get() = Intent(app, LaunchActivity::class.java).putExtra("url", "delishkitchen://curations/3")

    /**
     * A null target leaves the extra out entirely, which models a click whose message carries
     * nothing to open.
     */
    private fun click(component: Class<*>, target: Intent?) =
        Intent(app, component).apply { if (target != null) putExtra(ClickedMessage.EXTRA_TARGET_INTENT, target) }

    @Test
    fun receiverOpensTheTargetInANewTask() {
        app.sendBroadcast(click(MessageReceiver::class.java, target))
        // sendBroadcast only queues delivery on the main looper; idling it runs the receiver
        // before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the oldest recorded start, so the later null check sees only
        // starts made after this one.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, opened.component!!.className)
        assertEquals("delishkitchen://curations/3", opened.getStringExtra("url"))
        // A start made from a receiver has no task of its own, so the test expects
        // FLAG_ACTIVITY_NEW_TASK among the flags.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        app.sendBroadcast(click(MessageReceiver::class.java, null))
        shadowOf(Looper.getMainLooper()).idle()
        // Null means the targetless click started no activity at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun activityOpensTheTargetAndCloses() {
        // Only create() runs, so the test expects the activity to start the target and call finish
        // from onCreate.
        val activity = Robolectric.buildActivity(MessageReceiveActivity::class.java, click(MessageReceiveActivity::class.java, target)).create().get()
        assertEquals(LaunchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
