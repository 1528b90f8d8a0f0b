/*
 * Drives the settings screen through the mail-account flows: registering an address, signing in
 * with it, and changing its password or address. Each flow is then checked against the backend
 * through the EmailAuthApi that Koin holds. The helpers chain together. fromLoginDialog taps the
 * sign-in prompt and a dialog button, opened consumes the next started activity, fill types into
 * fields, and confirm accepts the next alert. signedInAccountSettings combines register with a
 * sign-in, so both change tests start from a linked account. Every wait polls the main looper
 * instead of blocking, because the backend answers asynchronously.
 */
package tv.every.delishkitchen.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.api.EmailAuthApi
import app.history2.CommonPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.login.PutEmailPassword
import tv.every.delishkitchen.ui.setting.SettingActivity

/** From the settings screen: a mail address registered, signed in with, and its password changed in the account settings. */
@RunWith(HostRunner::class)
class MailAccountTest {
    /** Runs the main looper a while, or until [until] holds (backend calls on a busy machine may take seconds). */
    private fun idle(until: (() -> Boolean)? = null) {
        // With no condition the loop runs 60 rounds, about 1.5 s of sleeps at 25 ms each. With a
        // condition it runs up to 600 rounds, about 15 s. The condition is checked after each
        // idle, so it sees the work just run. On timeout the method simply returns, and the
        // caller's assertions report the failure.
        for (i in 0 until if (until == null) 60 else 600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until?.invoke() == true) return
            Thread.sleep(25)
        }
    }

    /** The screen the last tap started, run until it settles. */
    private fun opened(): Activity {
        // Peeking leaves the recorded intent in place. nextStartedActivity then removes it, so the
        // following opened() call waits for a later start instead of reusing this one.
        idle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return Screen.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, 1000)
    }

    private fun fill(screen: Activity, vararg fields: Pair<Int, String>) {
        // The !! makes a wrong view id fail at once. The idle() that follows gives the screen 60
        // looper rounds to react to the typed text before the caller taps anything.
        for ((id, text) in fields) screen.findViewById<TextView>(id)!!.text = text
        idle()
    }

    /** Settings' sign-in prompt opens the login dialog; its mail button (sign-in or register) opens that screen. */
    private fun fromLoginDialog(settings: Activity, button: Int): Activity {
        settings.findViewById<View>(R.id.login_button_text_view)!!.performClick()
        idle()
        // The idle() above lets the fragment transaction commit; without it the tag lookup finds
        // nothing and the cast fails.
        val dialog = (settings as FragmentActivity).supportFragmentManager.findFragmentByTag("login_fragment") as DialogFragment
        // The dialog's buttons live in the dialog's own window, not in the activity's view tree,
        // so the lookup goes through the fragment's Dialog.
        dialog.dialog!!.findViewById<View>(button)!!.performClick()
        return opened()
    }

    private fun register(settings: Activity, email: String, password: String): Activity {
        val form = fromLoginDialog(settings, R.id.mail_register_button)
        fill(form, R.id.mail_address_edit_text to email, R.id.password_edit_text to password,
            R.id.confirm_password_edit_text to password)
        form.findViewById<View>(R.id.register_button_text_view)!!.performClick()
        // The form is returned even if it never finished. Callers that care assert isFinishing
        // themselves.
        idle { form.isFinishing }
        return form
    }

    /** Taps OK on the alert that shows after [before]. */
    private fun confirm(before: android.app.Dialog?) {
        // The identity check stops an alert that was already showing before the tap from counting
        // as the new one. A null latest dialog is not an AlertDialog, so the wait goes on.
        idle { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== before } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Any exception thrown by the token call counts as a failed sign-in. This lets the tests
     * assert both that a pair is accepted and that it is rejected.
     */
    private fun signsIn(email: String, password: String) = runCatching {
        runBlocking { GlobalContext.get().get<EmailAuthApi>().getAccessToken(PutEmailPassword(email, password)) }
    }.isSuccess

    @Test
    fun aRegisteredAddressLeadsToTheSentMailScreen() {
        Screen.launch("", 2000)
        val settings = Screen.launch(SettingActivity::class.java.name, 1000)

        val form = register(settings, "cook@example.com", "password1")

        assertTrue(form.isFinishing)
        assertEquals(FinishedSendMailActivity::class.java, opened().javaClass)
        // The backend accepts the new address and password as soon as registration is done.
        assertTrue(signsIn("cook@example.com", "password1"))
    }

    /** A touch on the registration form's resend words (its frame holds them) opens the resend form. */
    @Test
    fun aTouchOnTheResendWordsOpensTheResendForm() {
        Screen.launch("", 2000)
        val settings = Screen.launch(SettingActivity::class.java.name, 1000)
        val form = fromLoginDialog(settings, R.id.mail_register_button)
        Screen.tap(form, form.getString(R.string.resend_confirm_mail))
        // The safe calls mean a missing start compares null with the expected name, so the
        // assertion message reports it instead of a crash.
        assertEquals(ResendConfirmMailActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    /** A touch on the forgotten-password words of the address and password change forms opens the reset form. */
    @Test
    fun aTouchOnTheForgotPasswordWordsOpensTheResetForm() {
        Screen.launch("", 2000)
        // Each round removes its own started intent, so the second form's check cannot be met by
        // the first form's start.
        for (form in listOf(ChangeMailAddressActivity::class.java, ChangePasswordActivity::class.java)) {
            val change = Screen.launch(form.name, 1000)
            Screen.tap(change, change.getString(R.string.mail_forget_password_link))
            assertEquals(ResetPasswordActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        }
    }

    /** Registers an address from the settings and signs in with it; returns the account settings that open then. */
    private fun signedInAccountSettings(): Activity {
        Screen.launch("", 2000)
        val settings = Screen.launch(SettingActivity::class.java.name, 1000)
        register(settings, "cook@example.com", "password1")
        // Consuming the sent-mail screen's start here means the later opened() calls see the login
        // and account screens instead.
        opened()
        // The address signs this device's user in once confirmed.
        val signIn = fromLoginDialog(settings, R.id.mail_login_button)
        fill(signIn, R.id.mail_address_edit_text to "cook@example.com", R.id.password_edit_text to "password1")
        // Captured before the tap, so confirm() waits for the alert that this sign-in raises.
        val shown = ShadowDialog.getLatestDialog()
        signIn.findViewById<View>(R.id.login_button_text_view)!!.performClick()
        confirm(shown)
        val prefs = GlobalContext.get().get<CommonPrefs>()
        // The safe call treats a missing user as not yet linked, so the wait goes on.
        idle { prefs.user?.isLinkEmail == true }
        val account = opened()
        assertEquals(LoginActivity::class.java, account.javaClass)
        return account
    }

    @Test
    fun thePasswordChangedInTheAccountSettingsIsTheOneThatSignsIn() {
        val account = signedInAccountSettings()
        account.findViewById<View>(R.id.change_password_text)!!.performClick()
        val change = opened()
        fill(change, R.id.current_password_edit_text to "password1", R.id.password_edit_text to "password2",
            R.id.confirm_password_edit_text to "password2")
        // Same pattern as the sign-in: the alert showing now must not be taken as the change's
        // confirmation.
        val before = ShadowDialog.getLatestDialog()
        change.findViewById<View>(R.id.change_password_button_text_view)!!.performClick()
        confirm(before)
        idle { change.isFinishing }

        assertTrue(change.isFinishing)
        assertTrue(signsIn("cook@example.com", "password2"))
        // Checking both pairs proves the old password stopped working, not just that the new one
        // works.
        assertFalse(signsIn("cook@example.com", "password1"))
    }

    @Test
    fun theAddressChangedInTheAccountSettingsIsKeptAndSignsIn() {
        val account = signedInAccountSettings()
        account.findViewById<View>(R.id.address_text)!!.performClick()
        val change = opened()
        fill(change, R.id.mail_address_edit_text to "chef@example.com", R.id.password_edit_text to "password1")
        change.findViewById<View>(R.id.change_address_button_text_view)!!.performClick()
        // Waiting here by peeking leaves the intent for opened() below, which then returns at
        // once.
        idle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }

        assertEquals(FinishedChangingAddressActivity::class.java, opened().javaClass)
        // The stored user's address is updated locally as well as on the backend; the !! fails the
        // test if no user is stored.
        assertEquals("chef@example.com", GlobalContext.get().get<CommonPrefs>().user!!.email)
        assertTrue(signsIn("chef@example.com", "password1"))
        assertFalse(signsIn("cook@example.com", "password1"))
    }
}
