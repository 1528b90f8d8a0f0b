/*
 * A member-less abstract type joining Hilt's ServiceComponent with FcmServiceInjector.
 */
package app.config;

import app.fcm.FcmServiceInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ServiceComponent;

public abstract class BaseObserver implements ServiceComponent, GeneratedComponent, FcmServiceInjector {
}
