package app.msgbox2;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class ViewModelLookupBase implements Factory {

    public static String getViewModel() {
        // Casts the result of Preconditions.checkNotNullFromProvides back to String. A non-String result throws ClassCastException.
        return (String) Preconditions.checkNotNullFromProvides(MsgBoxMessageListViewModelNames.getViewModel());
    }
}
