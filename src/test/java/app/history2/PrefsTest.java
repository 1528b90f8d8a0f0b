/*
 * Writes values through the preference wrappers and reads them back through fresh instances on the
 * same application. The checks therefore cover what was stored, not what an object held in memory.
 * The payment state is stored as an object. The premium flag is read back from a CommonPrefs built
 * with a null config.
 */
package app.history2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.di.ConfigModule;
import app.menu.VideoQuality;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tv.every.delishkitchen.core.model.login.PaymentStateDto;

/** What the app writes to its preference files reads back, objects through their JSON form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsTest {
    @Test
    public void storedValuesReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        CommonPrefs common = new CommonPrefs(app, ConfigModule.provideConfig(ConfigModule.INSTANCE));
        // Nothing has been stored yet, so the user starts out as not premium.
        assertFalse(common.isPremium());
        common.setPaymentState(new PaymentStateDto(7L, "premium", "free", "android", "", "", "", true, false, true, "payment", false));
        // A new instance built with a null config still reads the stored payment state as premium.
        assertTrue(new CommonPrefs(app, null).isPremium());
        assertTrue(common.isChargedUser());

        VideoPrefs video = new VideoPrefs(app);
        // AUTO is what reads back before any quality has been written.
        assertEquals(VideoQuality.AUTO, video.getWifiVideoQuality());
        video.setWifiVideoQuality(VideoQuality.HIGH);
        assertEquals(VideoQuality.HIGH, new VideoPrefs(app).getWifiVideoQuality());
    }
}
