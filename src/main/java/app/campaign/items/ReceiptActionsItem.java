/*
 * Groupie row with receipt and survey action buttons whose state follows two failure flags and
 * whether a survey id exists. bind first sets button visibility through updateButtons, then the
 * check icons and the survey section, then wires the clicks: both receipt buttons call the
 * listener's onEntryClick and both survey buttons call onEntryExpired.
 */
package app.campaign.items;

import android.view.View;

import campaignbinding.ItemDetailSheetBinding;
import campaignres.ItemViewTypes;
import app.receipt.campaign.WelreZaEntryListener;

public final class ReceiptActionsItem
        extends com.xwray.groupie.viewbinding.BindableItem<ItemDetailSheetBinding> {
    private final Long surveyId;
    private final boolean receiptFailed;
    private final boolean surveyFailed;
    private final WelreZaEntryListener listener;

    public ReceiptActionsItem(
        Long surveyId,
        boolean receiptFailed,
        boolean surveyFailed,
        WelreZaEntryListener listener
    ) {
        this.surveyId = surveyId;
        this.receiptFailed = receiptFailed;
        this.surveyFailed = surveyFailed;
        this.listener = listener;
    }

    /**
     * Each pair shows exactly one button: a failed flag shows the retry button and hides the
     * normal one, e.g. receiptFailed true gives receiptButton GONE and receiptButtonRetry VISIBLE.
     */
    private void updateButtons(ItemDetailSheetBinding viewBinding) {
        View button = viewBinding.receiptButton;
        int retryVisibility = View.VISIBLE;
        button.setVisibility(this.receiptFailed ? View.GONE : View.VISIBLE);
        button = viewBinding.receiptButtonRetry;
        button.setVisibility(this.receiptFailed ? View.VISIBLE : View.GONE);
        button = viewBinding.surveyButton;
        button.setVisibility(this.surveyFailed ? View.GONE : View.VISIBLE);
        button = viewBinding.surveyButtonRetry;
        // retryVisibility starts as VISIBLE and becomes GONE only when the survey has not failed.
        if (!this.surveyFailed) {
            retryVisibility = View.GONE;
        }
        button.setVisibility(retryVisibility);
    }

    @Override
    public void bind(ItemDetailSheetBinding viewBinding, int position) {
        updateButtons(viewBinding);
        View receiptCheckIcon = viewBinding.receiptCheckIconImageView;
        // The receipt check icon follows the same condition as the retry button and shows only
        // when receiptFailed is true.
        receiptCheckIcon.setVisibility(this.receiptFailed ? View.VISIBLE : View.GONE);
        viewBinding.receiptButton.setOnClickListener(
            view -> this.listener.onEntryClick());
        viewBinding.receiptButtonRetry.setOnClickListener(
            view -> this.listener.onEntryClick());
        View surveyLayout = viewBinding.surveyLayout;
        int checkVisibility = View.VISIBLE;
        // A null surveyId hides the whole survey layout, but the survey icon and buttons below are
        // still set up either way.
        boolean hasSurvey = this.surveyId != null;
        surveyLayout.setVisibility(hasSurvey ? View.VISIBLE : View.GONE);
        View surveyCheckIcon = viewBinding.surveyCheckIconImageView;
        if (!this.surveyFailed) {
            checkVisibility = View.GONE;
        }
        surveyCheckIcon.setVisibility(checkVisibility);
        viewBinding.surveyButton.setOnClickListener(
            view -> this.listener.onEntryExpired());
        viewBinding.surveyButtonRetry.setOnClickListener(
            view -> this.listener.onEntryExpired());
    }

    @Override
    protected ItemDetailSheetBinding initializeViewBinding(View view) {
        ItemDetailSheetBinding bind = ItemDetailSheetBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemReceiptActions;
    }
}
