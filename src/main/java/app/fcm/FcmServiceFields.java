/*
 * Static helpers that write a CommonPrefs or a PushTokenRepository straight into the matching
 * DelishFcmListenerService field; nothing is checked, so a null argument is stored as is.
 */
package app.fcm;

import app.history2.CommonPrefs;
import app.repository.PushTokenRepository;

import tv.every.delishkitchen.service.DelishFcmListenerService;

public abstract class FcmServiceFields {
	public static void injectMessageHandler(
			final DelishFcmListenerService service, CommonPrefs delishCommonPreference) {
		service.commonPreference = delishCommonPreference;
	}

	public static void injectNotifier(final DelishFcmListenerService service,
	                                  PushTokenRepository pushToken) {
		service.pushTokenRepository = pushToken;
	}
}
