package app.config;

import ce.d_2;
import dagger.hilt.internal.GeneratedComponent;
import yd.e_2;

/**
 * No members; groups these three interfaces for a single subclass.
 */
public abstract class BaseLifecycleHost implements e_2, d_2.b_2, GeneratedComponent {
}
