/*
 * Wraps one message and its sender account as a recycler list entry. The item creates a
 * MsgBoxViewHolder for the msgboxItem layout and passes its callback in, so clicks reach the
 * listener. On bind it hands both DTOs to the holder's bindMessage, which does all the view work.
 */
package app.msgbox.ui;

import android.view.View;

import app.msgbox2.MessageBoxCallback;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseItem;
import recycler.BaseViewHolder;

import res.LayoutIds;

import tv.every.delishkitchen.core.model.msgbox.MsgBoxMessageAccountDto;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxMessageDto;

public final class MsgBoxItem extends BaseItem {

    private final MessageBoxCallback listener;
    private final MsgBoxMessageAccountDto accountDto;
    private final MsgBoxMessageDto messageDto;

    public MsgBoxItem(MsgBoxMessageAccountDto msgBoxAccountDto,
                      MsgBoxMessageDto msgBoxMessageDto,
                      MessageBoxCallback listener) {
        Intrinsics.checkNotNullParameter(msgBoxAccountDto, "msgBoxAccountDto");
        Intrinsics.checkNotNullParameter(msgBoxMessageDto, "msgBoxMessageDto");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.accountDto = msgBoxAccountDto;
        this.messageDto = msgBoxMessageDto;
        this.listener = listener;
    }

    /**
     * The holder receives this item's listener only at creation and keeps it in a final field. A
     * holder later bound to another item therefore keeps the callback of the item that created it.
     */
    @Override
    public MsgBoxViewHolder createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        return new MsgBoxViewHolder(itemView, this.listener);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // The cast assumes that the holder came from createViewHolder above.
        bindHolder((MsgBoxViewHolder) baseViewHolder, position);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.msgboxItem;
    }

    public void bindHolder(MsgBoxViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindMessage(this.accountDto, this.messageDto);
    }
}
