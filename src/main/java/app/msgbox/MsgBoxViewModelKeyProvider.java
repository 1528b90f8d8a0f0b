/*
 * Provides the view model key string, with checkNotNullFromProvides failing if MsgBoxViewModelKey
 * returned null.
 */
package app.msgbox;

import dagger.internal.Preconditions;

public abstract class MsgBoxViewModelKeyProvider implements dagger.internal.Factory {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(MsgBoxViewModelKey.viewModelClassName());
    }
}
