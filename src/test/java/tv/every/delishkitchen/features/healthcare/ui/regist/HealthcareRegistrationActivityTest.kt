/*
 * Runs the whole app through the Screen helpers instead of a hand-built Koin graph. It opens the
 * top activity, switches to the healthcare tab and follows the intent the register button starts
 * into the wizard. Each page's input is found inside the current pager fragment's view. goOn
 * asserts the page index before clicking the shared next button, so a page that failed to advance
 * fails at the next step. Once the pages are filled, the saved profile is read through the
 * repository Koin resolves, and the last button must lead back to the top activity.
 */
package tv.every.delishkitchen.features.healthcare.ui.regist

import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.healthcare.profile.HealthcareUserViewModel
import app.history2.CommonPrefs
import app.repository.HealthcareRepository
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.top.TopActivity

/**
 * The healthcare tab's register button opens the profile wizard; the user goes through its pages in order (gender,
 * nickname, birthday, height, weight, activity level), the profile is saved at the backend, and the completion page
 * leads back to the healthcare tab. Going back a page keeps what was entered valid.
 */
@RunWith(HostRunner::class)
class HealthcareRegistrationActivityTest {
    /**
     * Advances the main looper's clock by 800 ms, which runs delayed posts due within that time
     * and not only tasks already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    @Test
    fun theWizardTakesTheProfilePageByPageToTheBackend() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val top = Screen.run(TopActivity.createIntent(app), 500)
        top.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.bottom_nav_healthcare
        idle()
        top.findViewById<View>(R.id.actionButton)!!.performClick()
        val wizard = Screen.run(shadowOf(app).nextStartedActivity, 500) as HealthcareRegistrationActivity
        val pager = wizard.findViewById<ViewPager>(R.id.view_pager)!!
        val next = wizard.findViewById<TextView>(R.id.retry_button)!!
        // Looked up on every call, since the current page changes after each step.
        fun page(): View = wizard.pagerAdapter.getFragment(pager.currentItem)!!.requireView()
        fun goOn(from: Int) {
            assertEquals(from, pager.currentItem)
            next.performClick()
            idle()
        }

        page().findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0).performClick()
        goOn(0)
        page().findViewById<EditText>(R.id.input)!!.setText("はなこ")
        goOn(1)
        // DatePicker months are zero-based, so (1990, 3, 1) is April 1, which is saved as
        // "1990-04-01".
        page().findViewById<DatePicker>(R.id.datePicker)!!.updateDate(1990, 3, 1)
        goOn(2)
        page().findViewById<EditText>(R.id.input_field)!!.setText("160")
        goOn(3)
        page().findViewById<EditText>(R.id.detailInput)!!.setText("55")
        // Back to the height and on again: the weight entered still counts as valid.
        Screen.tap(wizard, "戻る")
        idle()
        // After going back, the pager must be on the height page again, index 3.
        goOn(3)
        assertTrue(next.isEnabled)
        goOn(4)
        page().findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(1).performClick()
        goOn(5)
        // Page 6 comes only after the backend save, so the loop waits up to 100 rounds of sleep
        // and idle.
        for (i in 0 until 100) {
            if (pager.currentItem == 6) break
            Thread.sleep(50)
            idle()
        }
        assertEquals(6, pager.currentItem)
        assertEquals(wizard.getString(R.string.healthcare_registration_last_button), next.text.toString())

        // Reads the profile the wizard saved, through the repository from the app's Koin graph.
        val saved = runBlocking { GlobalContext.get().get<HealthcareRepository>().getHealthcareUser() }
        assertEquals(listOf("female", "はなこ", "1990-04-01", 160f, 55f, "middle"),
            listOf(saved.gender, saved.name, saved.birthday, saved.height, saved.weight, saved.physicalActivityLevel))
        next.performClick()
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(TopActivity::class.java.name, tab.component!!.className)
        // Finishing the wizard also sets the flag to skip registration.
        assertTrue(CommonPrefs(app, null).isHealthcareSkipRegist())
    }
}
