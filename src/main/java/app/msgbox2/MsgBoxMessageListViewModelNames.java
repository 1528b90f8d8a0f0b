/*
 * Supplies the message list view model's fully qualified class name as a constant string.
 */
package app.msgbox2;

public abstract class MsgBoxMessageListViewModelNames {

    public static String getViewModel() {
        return "tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageListViewModel";
    }
}
