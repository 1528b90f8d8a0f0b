/*
 * Sets up the backend and prefs for a signed-in user with a healthcare profile, in the A/B group
 * and with the flag that skip registration. It then opens the top screen and switches to the
 * healthcare tab. It lays out the whole window repeatedly and collects the text of each shown
 * TextView until the registered weight appears. Last, it checks the nested fragments and the day
 * page's labels.
 */
package app.decoration

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.AuthInterceptor
import app.abtest.AbTestPreferences
import app.api.HealthcareApi
import app.api.MessageBoxApi
import app.api.SigninApi
import app.api.UserApi
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.repository.HealthcareRepository
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest
import tv.every.delishkitchen.ui.top.TopActivity

/** The healthcare tab (let in without registering, in the A/B group that allows it) shows today's day page. */
@RunWith(HostRunner::class)
class HealthcareTabTest {
    @Test
    fun theHealthcareTabShowsTodaysMealsAndWeight() {
        // This test uses Backend.DEFAULT_PORT instead of 0; the top screen opened below is given
        // no base URL by the test.
        val port = Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "host", null))
        }.data.user
        runBlocking {
            // Registers a profile whose first value, 55f, is what the day page later shows as the
            // text "55.0".
            HealthcareRepository(retrofit.create(HealthcareApi::class.java), retrofit.create(MessageBoxApi::class.java),
                retrofit.create(UserApi::class.java), prefs).registerHealthcareUser(HealthcareUserRequest(55f, 160f,
                "female", "はなこ", "1990-04-01", "middle", null, "keep_course", null, null, null))
        }
        // Together with the skip flag below, lets the tab open without the registration flow.
        AbTestPreferences(app).setPremiumHealthcareSkipInitialRegistrationFlow("test1")
        prefs.setHealthcareSkipRegist(true)

        val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app)).setup().get()
        // Selecting the bottom navigation item switches to the healthcare tab as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.bottom_nav_healthcare
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // isShown also requires each ancestor to be visible, so texts on hidden pages are left
            // out.
            if (view is TextView && view.isShown) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            // Exact 1080 by 4000 specs give the window a fixed size, so lists and pages lay out
            // their rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            texts.clear()
            collect(root)
            // Stops once "55.0" is among the texts; after 100 tries, the assertions run on
            // whatever was collected.
            if (texts.contains("55.0")) break
            Thread.sleep(50)
        }
        // Two fragment classes share the name: the tab's fragment comes from app.healthcare2, and
        // this package's HealthcareHomeFragment is expected among its children.
        val parent = activity.supportFragmentManager.fragments.first { it is app.healthcare2.HealthcareHomeFragment }
        assertTrue(parent.childFragmentManager.fragments.any { it is HealthcareHomeFragment })
        // The collected texts serve as the failure message and show what the page held.
        assertTrue(texts.toString(), texts.containsAll(listOf("朝食", "昼食", "夕食", "間食", "55.0")))
    }
}
