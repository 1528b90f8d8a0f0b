package app.msgbox2;

import ag.a_2;

import fe.b_2;

public abstract class ViewModelLookupBase implements a_2 {

    public static String getViewModel() {
        // Casts the result of b_2.d back to String. A non-String result throws ClassCastException.
        return (String) b_2.d(MsgBoxMessageListViewModelNames.getViewModel());
    }
}
