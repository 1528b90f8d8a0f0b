/*
 * Shows message-box accounts in a Groupie adapter that holds one Section. bindAccounts clears that
 * section, then adds one MsgBoxAccountItem per account, giving each its zero-based position and
 * the shared listener.
 */
package app.msgbox;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import msgbox.ui.MsgBoxAccountItem;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto;
import tv.every.delishkitchen.core.model.msgbox.GetMsgBoxAccountListDto;

public final class MsgBoxAccountController extends GroupAdapter {
    private final MsgBoxAccountListener listener;
    private final Section adapter;

    public MsgBoxAccountController(MsgBoxAccountListener listener2) {
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.listener = listener2;
        Section section = new Section();
        this.adapter = section;
        add(section);
    }

    public final void bindAccounts(GetMsgBoxAccountListDto.Data dataSet) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        // Clearing first means a second call replaces the rows instead of appending to them; an
        // empty account list leaves the section empty but still notifies.
        clearItems();
        int index = 0;
        for (Object item$iv : dataSet.getAccounts()) {
            int index$iv = index + 1;
            // The index turns negative only after passing Integer.MAX_VALUE, which
            // throwIndexOverflow reports; for example, three accounts get positions 0, 1 and 2.
            if (index >= 0) {
                this.adapter.add(new MsgBoxAccountItem((MsgBoxAccountDto) item$iv, index, this.listener));
                index = index$iv;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        notifyDataSetChanged();
    }

    public final void clearItems() {
        this.adapter.clear();
    }
}
