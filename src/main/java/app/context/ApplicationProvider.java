package app.context;

import android.app.Application;

import ag.ViewModelOwner;

import fe.ViewModelLookup;

public abstract class ApplicationProvider implements ViewModelOwner {
    /**
     * Goes through the null check when the holder yields no Application.
     */
    public static Application getApplication(app.context.ContextHolder $this$getApplication) {
        return (Application) ViewModelLookup.checkNotNull(
                $this$getApplication.getApplication()
        );
    }
}
