/*
 * Checks that the sign-in pane and the mail sign-in screen show each expected label, in the text
 * that Screen.describe produces.
 */
package tv.every.delishkitchen.ui.login

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen

/** The sign-in pane (/signin) and the mail sign-in screen name every button and link they show. */
@RunWith(HostRunner::class)
class SignInLabelsTest {
    private fun assertShows(screen: String, vararg words: String) {
        // The leading quote anchors each label at its start. Passing "Sign in\"" adds a closing
        // quote, so it matches only the exact label and not "Sign in with email".
        for (word in words) assertTrue("$word missing in\n$screen", screen.contains("\"$word"))
    }

    @Test
    fun theSignInPaneAndTheMailSignInNameTheirButtons() {
        Screen.launch("", 2000)
        val pane = Screen.launch("https://recipes.example/signin", 1200)
        assertShows(Screen.describe(pane), "Continue with LINE", "Sign in with email", "Sign up with email",
            "Sign in with au", "Sign in with docomo", "Sign in with SoftBank")

        val mail = Screen.launch(MailAddressSignInActivity::class.java.name, 1000)
        assertEquals(MailAddressSignInActivity::class.java, mail.javaClass)
        assertShows(Screen.describe(mail), "Sign in\"", "Forgot your password?", "First time? Register here.")
    }
}
