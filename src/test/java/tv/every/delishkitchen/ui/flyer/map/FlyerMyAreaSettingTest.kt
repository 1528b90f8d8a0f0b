/*
 * Drives the my-area setting screen from postcode to saved area, after the app has been launched.
 * The test takes the GeocoderRepository from Koin and gives the Robolectric shadow of its private
 * Geocoder one address. It then opens the screen in UPDATE mode, types a postcode, sends Enter and
 * polls until the address text and the my_area button settle. Next it taps the set button and
 * polls until the activity is finishing. Last, it reads the saved postal code back through
 * UserApi. The geocoder must be primed before the search is sent.
 */
package tv.every.delishkitchen.ui.flyer.map

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import app.api.UserApi
import app.repository.GeocoderRepository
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
import java.util.Locale

/** The my-area setting (the shop search's and the start flow's): a postcode search shows its address, and the set button saves the area. */
@RunWith(HostRunner::class)
class FlyerMyAreaSettingTest {
    @Test
    fun aPostcodeSearchShowsTheAddressAndTheSetButtonSavesTheArea() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        // The host's geocoder answers the postcode with this address, as a device's would.
        val repository = GlobalContext.get().get<GeocoderRepository>()
        // The geocoder field is private, so reflection reads it off the repository instance; the
        // cast lets shadowOf return the Geocoder shadow.
        val geocoder = GeocoderRepository::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(repository) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.JAPAN).apply {
            adminArea = "東京都"; locality = "千代田区"; subLocality = "丸の内"; postalCode = "100-0005"
            latitude = 35.6812; longitude = 139.7671
        }))
        val setting = Screen.run(FlyerMyAreaSettingActivity.createIntentForType(app, FlyerMyAreaSettingActivity.FlyerMyAreaSettingType.UPDATE), 300)
        val edit = setting.findViewById<EditText>(R.id.postcode_edit)!!
        edit.setText("1000005")
        // Only a key-up Enter is sent here, and the polling below waits for whatever search it
        // starts.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val address = setting.findViewById<TextView>(R.id.address)!!
        // At most 300 passes of an idle main looper plus a 50 ms sleep, about 15 seconds. The loop
        // stops only when both the address and the enabled button are there; the asserts after it
        // report whichever never arrived.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The expected text is the three address parts joined with no separator: 東京都 + 千代田区 +
            // 丸の内.
            if (address.text.toString() == "東京都千代田区丸の内" && setting.findViewById<TextView>(R.id.my_area)!!.isEnabled) break
            Thread.sleep(50)
        }
        assertEquals("東京都千代田区丸の内", address.text.toString())

        assertTrue(setting.findViewById<TextView>(R.id.my_area)!!.isEnabled)
        Screen.tap(setting, app.getString(R.string.flyer_my_area_setting_set))
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (setting.isFinishing) break
            Thread.sleep(50)
        }
        // The screen's description is the failure message, so a failure shows what the screen
        // held.
        assertTrue(Screen.describe(setting), setting.isFinishing)
        // The area is read back through the UserApi bound in Koin. The stored postcode must be the
        // hyphenated 100-0005 of the primed Address, though 1000005 was typed.
        assertEquals("100-0005", runBlocking { GlobalContext.get().get<UserApi>().getUserLocation() }.data.userLocation.postalCode)
    }
}
