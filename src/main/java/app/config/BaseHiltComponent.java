package app.config;

import dagger.hilt.android.internal.managers.b_2;
import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.internal.GeneratedComponent;

/**
 * No members; groups these component interfaces for a single subclass.
 */
public abstract class BaseHiltComponent implements dagger.hilt.android.flags.FragmentGetContextFix.a_3, b_2.b_3, g_2.a_2, GeneratedComponent, ApplicationInjector {
}
