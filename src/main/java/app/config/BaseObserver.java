package app.config;

import app.fcm.FcmServiceInjector;
import dagger.hilt.internal.GeneratedComponent;
import yd.d_2;

/**
 * No members; only combines these three interfaces for one subclass.
 */
public abstract class BaseObserver implements d_2, GeneratedComponent, FcmServiceInjector {
}
