package tv.every.delishkitchen.ui.flyer.map

import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/** The my-area setting (the shop search's and the start flow's) starts with its view model, which Koin builds. */
@RunWith(HostRunner::class)
class FlyerMyAreaSettingTest {
    @After
    fun tearDown() {
        stopKoin()
        Backend.stop()
    }

    @Test
    fun theMyAreaSettingStarts() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val setting = Screen.run(FlyerMyAreaSettingActivity.createIntentForType(app, FlyerMyAreaSettingActivity.FlyerMyAreaSettingType.UPDATE), 300)
        assertEquals(app.getString(R.string.map_title), (setting as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.title.toString())
    }
}
