/*
 * Single-method contract that receives a DelishFcmListenerService to act on.
 */
package app.fcm;

import tv.every.delishkitchen.service.DelishFcmListenerService;

public interface FcmServiceInjector {
	void inject(DelishFcmListenerService service);
}
