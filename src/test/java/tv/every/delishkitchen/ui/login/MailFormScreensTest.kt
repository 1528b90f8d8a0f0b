package tv.every.delishkitchen.ui.login

import android.os.Looper
import backend.Backend
import login.ResendConfirmEmailFragment
import login.ResetPasswordFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R

/** The password reset and confirmation-mail screens open with their form under the toolbar. */
@RunWith(HostRunner::class)
class MailFormScreensTest {
    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
    }

    @After
    fun tearDown() {
        Backend.stop()
        stopKoin()
    }

    @Test
    fun eachScreenShowsItsFormInItsContainer() {
        val app = RuntimeEnvironment.getApplication()
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java,
            ResetPasswordActivity.companion.createIntent(app)).setup().get()
        val resend = Robolectric.buildActivity(ResendConfirmMailActivity::class.java,
            ResendConfirmMailActivity.FACTORY.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reset.supportFragmentManager.findFragmentById(R.id.containerLayout) is ResetPasswordFragment)
        assertTrue(resend.supportFragmentManager.findFragmentById(R.id.containerLayout) is ResendConfirmEmailFragment)
        assertTrue(reset.supportActionBar != null && resend.supportActionBar != null)
    }
}
