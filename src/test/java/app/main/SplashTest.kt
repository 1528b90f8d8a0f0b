package app.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.listing.LoginDialogFragment
import app.history2.CommonPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import tv.every.delishkitchen.HostRunner
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.feature_survey.SurveysTopActivity
import tv.every.delishkitchen.ui.main.MainActivity
import tv.every.delishkitchen.ui.top.TopActivity

/**
 * The launcher runs the splash: it signs in anonymously at the backend stand-in, and on a first launch
 * waits for the start button (terms agreed) before routing on; a later launch routes on by itself.
 */
@RunWith(HostRunner::class)
class SplashTest {
    @Test
    fun aFirstLaunchSignsInAndWaitsForTheStartButton() {
        val splash = Screen.launch("", 2000)
        assertEquals(MainActivity::class.java, splash.javaClass)
        assertNotNull(CommonPrefs(splash, null).user)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.login_start_app)!!.visibility)
        // The loading spinner is gone once the start button shows.
        assertEquals(false, splash.findViewById<View>(R.id.loading_spinner)!!.isShown)

        splash.findViewById<View>(R.id.login_start_app)!!.performClick()
        val until = System.currentTimeMillis() + 3000
        var next: android.content.Intent? = null
        while (next == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(SurveysTopActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun theSignInTextOfAFirstLaunchOpensTheSignInDialog() {
        val splash = Screen.launch("", 2000) as MainActivity
        val signIn = splash.findViewById<TextView>(R.id.login_text)!!
        assertTrue(signIn.isShown && signIn.text.isNotBlank())
        signIn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(splash.supportFragmentManager.findFragmentByTag("key_login_fragment_tag") as? LoginDialogFragment)
    }

    @Test
    fun aLaterLaunchRoutesOnToTheTopScreen() {
        Screen.launch("", 2000)
        stopKoin()
        // An earlier launch stored the user; its onboarding was finished.
        CommonPrefs(RuntimeEnvironment.getApplication(), null).setLoginNaviFinished(true)
        val top = Screen.launch("", 3000)
        assertEquals(TopActivity::class.java, top.javaClass)
    }
}
