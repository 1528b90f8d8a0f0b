/*
 * Groupie row that shows one status badge for a campaign from a WelreZaDataDto. bind derives three
 * candidate texts: a deadline notice from the campaign's deadline status, a stock notice from its
 * remaining-entries status, and an entry state from the user status. It then shows only one of
 * them, in priority order deadline, entry state, stock, and hides the badge when none applies.
 * Campaign notices and the entry state use different background and color resources.
 */
package app.campaign.items;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import app.binding7.ItemWelreZaBinding;
import campaignres.ColorRes;
import campaignres.DrawableRes;
import campaignres.ItemViewTypes;
import campaignres.StringRes;
import app.welreza.EntryStatus;
import app.welreza.StockStatus;

import tv.every.delishkitchen.core.model.receiptcampaigns.EntryState;
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDataDto;

public final class WelreZaItem
        extends com.xwray.groupie.viewbinding.BindableItem<ItemWelreZaBinding> {
    private final WelreZaDataDto campaignData;

    public WelreZaItem(WelreZaDataDto data) {
        this.campaignData = data;
    }

    @Override
    public void bind(ItemWelreZaBinding viewBinding, int position) {
        CharSequence deadlineText;
        CharSequence remainingText;
        CharSequence entryText;
        Resources resources =
                viewBinding.getRoot().getContext().getResources();
        // For APPLY a deadline notice is chosen only while the user has no entryExpiresAt, for END
        // only while the user has not submitted; any other status gets statusNone.
        switch (EntryStatus.companion.fromCode(this.campaignData.getWelreZa().getDeadlineStatus())) {
            case APPLY: {
                deadlineText =
                        this.campaignData
                                        .getWelreZaUserStatus()
                                        .getEntryExpiresAt() != null
                                ? resources.getString(StringRes.statusNone)
                                : resources.getString(StringRes.deadlineNotice);
                break;
            }
            case END: {
                deadlineText =
                        this.campaignData
                                        .getWelreZaUserStatus()
                                        .getSubmitted()
                                ? resources.getString(StringRes.statusNone)
                                : resources.getString(StringRes.deadlineNotice);
                break;
            }
            default: {
                deadlineText = resources.getString(StringRes.statusNone);
                break;
            }
        }
        // ONLY_A_FEW_LEFT and SOLD_OUT get their own text; any other stock status falls back to
        // statusNone.
        switch (StockStatus.Companion.fromCode(this.campaignData.getWelreZa().getRemainingEntriesStatus())) {
            case ONLY_A_FEW_LEFT:
                remainingText = resources.getString(StringRes.onlyAFewLeft);
                break;
            case SOLD_OUT:
                remainingText = resources.getString(StringRes.soldOut);
                break;
            default: {
                remainingText = resources.getString(StringRes.statusNone);
                break;
            }
        }
        // EntryState.parse reads the whole user status; NONE yields empty text, and the default
        // branch throws NoWhenBranchMatchedException for any value outside the three cases.
        switch (EntryState.Companion.parse(this.campaignData.getWelreZaUserStatus())) {
            case APPLY:
                entryText = resources.getString(StringRes.entryStateApply);
                break;
            case ENTRY:
                entryText = resources.getString(StringRes.entryStateEntry);
                break;
            case NONE:
                entryText = "";
                break;
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        AppCompatTextView statusView = viewBinding.text;
        // Visibility is reset first because an earlier bind of this recycled view may have hidden
        // it.
        statusView.setVisibility(View.VISIBLE);
        // Example: with an empty deadline text, stock SOLD_OUT and entry state ENTRY, the entry
        // text is shown in entry colors instead of the sold-out notice.
        if (deadlineText.length() > 0) {
            statusView.setBackgroundResource(DrawableRes.campaignStatusBackground);
            statusView.setText(deadlineText);
            statusView.setTextColor(
                ContextCompat.getColor(
                    statusView.getContext(),
                    ColorRes.campaignStatusText
                )
            );
        } else if (entryText.length() == 0 && remainingText.length() == 0) {
            // Reached only when deadlineText is empty and both other texts are empty too.
            statusView.setVisibility(View.GONE);
        } else if (entryText.length() == 0) {
            statusView.setBackgroundResource(DrawableRes.campaignStatusBackground);
            statusView.setText(remainingText);
            statusView.setTextColor(
                ContextCompat.getColor(
                    statusView.getContext(),
                    ColorRes.campaignStatusText
                )
            );
        } else {
            // The entry state uses its own background and text color, which sets it apart from
            // campaign notices.
            statusView.setBackgroundResource(DrawableRes.entryStatusBackground);
            statusView.setText(entryText);
            statusView.setTextColor(
                ContextCompat.getColor(
                    statusView.getContext(),
                    ColorRes.entryStatusText
                )
            );
        }
    }

    @Override
    protected ItemWelreZaBinding initializeViewBinding(View view) {
        ItemWelreZaBinding bind = ItemWelreZaBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemWelreZa;
    }
}
