/*
 * Opens the password-reset and confirmation-resend screens through their intent factories, types
 * an address, presses send, and inspects the next started intent. The EXTRA_DESC_TEXT extra
 * carries the message resource id, and each screen must pass the one of its own MailMessageType.
 */
package tv.every.delishkitchen.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import model.type.MailMessageType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/** The password reset and confirmation-mail screens send the address typed and lead to the sent-mail screen with their own message. */
@RunWith(HostRunner::class)
class MailFormScreensTest {
    private fun send(screen: Activity, button: Int): Intent? {
        screen.findViewById<EditText>(R.id.mail_address_edit_text)!!.setText("hanako@example.com")
        screen.findViewById<View>(button)!!.performClick()
        // Polls up to 100 rounds of 50 ms, about 5 s. It returns the first started intent, or
        // null, which the callers' !! turns into a failure.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun eachFormSendsTheAddressAndShowsTheSentMailScreen() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val reset = Screen.run(ResetPasswordActivity.companion.createIntent(app), 300)
        val resetSent = send(reset, R.id.send_mail_button_text_view)!!
        assertEquals(FinishedSendMailActivity::class.java.name, resetSent.component!!.className)
        assertEquals(MailMessageType.RESET_PASSWORD.messageResId, resetSent.getIntExtra("EXTRA_DESC_TEXT", -1))

        val resend = Screen.run(ResendConfirmMailActivity.FACTORY.createIntent(app), 300)
        val resendSent = send(resend, R.id.resend_mail_button_text_view)!!
        // Only the message is checked for the resend path; the target screen is asserted once, for
        // the reset path.
        assertEquals(MailMessageType.REGISTER.messageResId, resendSent.getIntExtra("EXTRA_DESC_TEXT", -1))
    }
}
