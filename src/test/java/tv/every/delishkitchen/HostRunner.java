package tv.every.delishkitchen;

import javax.inject.Named;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host as Android starts an app: the manifest's content providers (FirebaseInitProvider) are created before
 * Application.onCreate. Plain Robolectric leaves them out. A test ends as the app's process does: the environment (in
 * the test's sandbox, which holds its own copies of these classes) stops the backend stand-in and Koin and clears the
 * process-wide start flags, so the next test, of this class or another, starts against the data file's state.
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector()
                .bind(AndroidSandbox.TestEnvironmentSpec.class, new AndroidSandbox.TestEnvironmentSpec(Environment.class))
                .build());
    }

    public static class Environment extends AndroidTestEnvironment {
        public Environment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] plugins) {
            super(runtimeSdk, compileSdk, shadowProviders, plugins);
            setInstallContentProviders(true);
        }

        @Override
        public void resetState() {
            super.resetState();
            backend.Backend.stop();
            org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
            app.config.AppLifecycleTracker.Companion.updateKoinStarted(false);
            try {
                java.lang.reflect.Field created = app.config.AppLifecycleTracker.class.getDeclaredField("createdCount");
                created.setAccessible(true);
                created.setInt(null, 0);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
