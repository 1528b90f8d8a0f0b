package app.msgbox;

import dagger.internal.Preconditions;

public abstract class MsgBoxViewModelKeyProvider implements ag.a_2 {
    public static String viewModelKey() {
        // Rejects a null key when it is provided.
        return (String) Preconditions.checkNotNullFromProvides(MsgBoxViewModelKey.viewModelClassName());
    }
}
