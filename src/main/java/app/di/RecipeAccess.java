package app.di;

import app.logging.ResultCallback;
import dagger.internal.Preconditions;

public abstract class RecipeAccess implements dagger.internal.Factory {
    /**
     * The crash logger passes through Preconditions.checkNotNullFromProvides before it is returned, on every call.
     */
    public static ResultCallback getResultCallback(PreferenceModule preferenceModule) {
        return (ResultCallback) Preconditions.checkNotNullFromProvides(preferenceModule.provideCrashLogger());
    }
}
