package tv.every.delishkitchen.ui.setting

import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen

/** The settings screen starts, with its shop-notification (beacon) row, whose manager Koin builds. */
@RunWith(HostRunner::class)
class SettingScreenTest {
    @After
    fun tearDown() {
        Backend.stop()
        stopKoin()
    }

    @Test
    fun settingsStartWithTheShopNotificationRow() {
        Screen.launch("", 2000)
        val setting = Screen.launch(SettingActivity::class.java.name, 1000)
        assertEquals(SettingActivity::class.java, setting.javaClass)
        assertEquals(false, setting.isFinishing)
        val signage = Screen.launch(tv.every.delishkitchen.feature_signage.SignageNotificationSettingActivity::class.java.name, 1000)
        assertEquals(false, signage.isFinishing)
    }
}
