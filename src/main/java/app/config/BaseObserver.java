package app.config;

import app.fcm.FcmServiceInjector;
import ee.a_2;
import yd.d_2;

/**
 * No members; only combines these three interfaces for one subclass.
 */
public abstract class BaseObserver implements d_2, a_2, FcmServiceInjector {
}
