/*
 * Groupie list row that shows one date line for an entry: an entry-expiry label when that date is
 * present, otherwise a deadline label, otherwise nothing. bind converts the chosen date with
 * DateUtils.reformatDate into the "yyyy/MM/dd HH:mm" pattern and inserts it into a localized label
 * taken from a string resource.
 */
package app.campaign.items;

import android.view.View;

import app.binding7.ItemEntryExpiryBinding;
import campaignres.ItemViewTypes;
import campaignres.StringRes;
import app.core.DateUtils;

public final class EntryExpiryItem
        extends com.xwray.groupie.viewbinding.BindableItem<ItemEntryExpiryBinding> {
    private final String entryExpiresAt;
    private final String deadlineAt;

    /**
     * Either argument may be null; bind chooses the label from which of the two is set.
     */
    public EntryExpiryItem(String entryExpiresAt, String deadlineAt) {
        this.entryExpiresAt = entryExpiresAt;
        this.deadlineAt = deadlineAt;
    }

    @Override
    public void bind(ItemEntryExpiryBinding viewBinding, int position) {
        // entryExpiresAt takes precedence, so with both dates set only the expiry label shows;
        // with both null the text becomes an empty string, which replaces any text left on a
        // recycled view by an earlier bind.
        String string =
                entryExpiresAt == null
                        ? deadlineAt != null
                                ? viewBinding.getRoot()
                                        .getContext()
                                        .getResources()
                                        .getString(
                                            StringRes.deadlineAtLabel,
                                            DateUtils.INSTANCE
                                                    .reformatDate(
                                                        this.deadlineAt,
                                                        "yyyy/MM/dd HH:mm"
                                                    )
                                        )
                                : ""
                        : viewBinding.getRoot()
                                .getContext()
                                .getResources()
                                .getString(
                                    StringRes.entryExpiresAtLabel,
                                    DateUtils.INSTANCE
                                            .reformatDate(
                                                this.entryExpiresAt,
                                                "yyyy/MM/dd HH:mm"
                                            )
                                );
        viewBinding.text.setText(string);
    }

    @Override
    protected ItemEntryExpiryBinding initializeViewBinding(View view) {
        ItemEntryExpiryBinding bind = ItemEntryExpiryBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemEntryExpiry;
    }
}
