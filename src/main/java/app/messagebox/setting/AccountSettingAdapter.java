/*
 * Builds a two-section list adapter: a title section and then a toggle section, in that order
 * because the constructor adds them in that order. showTitleAndSwitch appends one row to each
 * section. updateToggle replaces only the toggle row. Each checkbox row is built with the listener
 * passed to the constructor.
 */
package app.messagebox.setting;

import app.ui.item.CheckboxItem;
import app.ui.item.TitleItem;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class AccountSettingAdapter extends GroupAdapter {
    private final AccountSettingListener listener;

    private final Section titleSection;

    private final Section toggleSection;

    public AccountSettingAdapter(AccountSettingListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.titleSection = new Section();
        this.toggleSection = new Section();
        add(this.titleSection);
        add(this.toggleSection);
    }

    public final void showTitleAndSwitch(String title, boolean enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.titleSection.add(new TitleItem(title));
        // Rows add up: each call appends one more title and one more checkbox, and earlier rows
        // stay.
        this.toggleSection.add(new CheckboxItem(enabled, this.listener));
        notifyDataSetChanged();
    }

    public final void updateToggle(boolean enabled) {
        // Clearing first leaves exactly one checkbox row in this section after the call.
        this.toggleSection.clear();
        this.toggleSection.add(new CheckboxItem(enabled, this.listener));
        notifyDataSetChanged();
    }
}
