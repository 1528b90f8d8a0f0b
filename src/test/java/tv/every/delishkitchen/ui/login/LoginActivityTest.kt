package tv.every.delishkitchen.ui.login

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/** The /signin link shows a new user the sign-in options, whose mail buttons open the mail sign-in and registration. */
@RunWith(HostRunner::class)
class LoginActivityTest {
    @Test
    fun theSignInLinksMailButtonsOpenTheMailScreens() {
        Screen.launch("", 2000)
        // The sign-in link is opened after the plain launch, and the screen it yields must be
        // LoginActivity.
        val signIn = Screen.launch("delish://signin", 1000)
        assertEquals(LoginActivity::class.java, signIn.javaClass)
        // nextStartedActivity removes each intent it returns, so the second check sees only the
        // intent the register tap queued.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Screen.tap(signIn, signIn.getString(R.string.p2bind_mail_login_button))
        // A safe-call chain turns an empty queue into null, which fails the equality check.
        assertEquals(MailAddressSignInActivity::class.java.name, app.nextStartedActivity?.component?.className)
        Screen.tap(signIn, signIn.getString(R.string.p2bind_mail_register_button))
        assertEquals(RegisterMailAddressActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
