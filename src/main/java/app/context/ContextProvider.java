package app.context;

import android.content.Context;

import ag.ViewModelOwner;

import fe.ViewModelLookup;

public abstract class ContextProvider implements ViewModelOwner {
    /**
     * Applies the same null check as the Application accessor, here to the raw Context.
     */
    public static Context getContext(app.context.ContextHolder $this$getContext) {
        return (Context) ViewModelLookup.checkNotNull(
                $this$getContext.getContext()
        );
    }
}
