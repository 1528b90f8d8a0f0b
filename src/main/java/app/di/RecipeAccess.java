package app.di;

import app.logging.ResultCallback;
import fe.Preconditions;

public abstract class RecipeAccess implements ag.a_2 {
    /**
     * The crash logger passes through Preconditions.d before it is returned, on every call.
     */
    public static ResultCallback getResultCallback(PreferenceModule preferenceModule) {
        return (ResultCallback) Preconditions.d(preferenceModule.provideCrashLogger());
    }
}
