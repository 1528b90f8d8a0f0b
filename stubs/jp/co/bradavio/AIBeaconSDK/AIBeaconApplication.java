// Stand-in for the AIBeacon SDK's application tracker (jp.co.bradavio.AIBeaconSDK), which no registry
// serves: holds the application context and tells whether an activity of the app is started.
package jp.co.bradavio.AIBeaconSDK;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

final class AIBeaconApplication {
    enum AppStatus {
        FOREGROUND,
        BACKGROUND
    }

    static Context applicationContext;
    private static int startedActivities;

    private AIBeaconApplication() {
    }

    /** Called when the manager is restored; counts the app's started activities from then on. */
    static void attach(Context context) {
        if (context == null || context.getApplicationContext() == applicationContext) {
            return;
        }
        applicationContext = context.getApplicationContext();
        startedActivities = 0;
        ((Application) applicationContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    static AppStatus getAppStatus() {
        return startedActivities > 0 ? AppStatus.FOREGROUND : AppStatus.BACKGROUND;
    }
}
