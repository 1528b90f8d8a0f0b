/*
 * Returns the fully qualified view model class name that serves as the key.
 */
package app.msgbox;

public abstract class MsgBoxViewModelKey {
    public static String viewModelClassName() {
        return "tv.every.delishkitchen.feature_message_box.account.MsgBoxAccountListViewModel";
    }
}
