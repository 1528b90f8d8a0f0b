package app.msgbox;

import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto;

/**
 * Receives the clicked account and its position in the list.
 */
public interface MsgBoxAccountListener {
    void onAccountClick(MsgBoxAccountDto msgBoxAccountDto, int position);
}
