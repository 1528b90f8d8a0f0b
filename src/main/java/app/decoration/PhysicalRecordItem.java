/*
 * Card for the user's weight and body-fat figures. updateViews shows an empty-state footer panel
 * when both values are null. Otherwise it shows, for each value, either a row with the number or
 * an alternative view, then wires two tap targets to PhysicalRecordListener. UserData is the value
 * holder the home list passes in, with null-safe equality and hashing.
 */
package app.decoration;

import android.view.View;

import app.binding6.CardGuidelineBinding;
import app.resources.IdResources;

public final class PhysicalRecordItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final UserData userData;
    private final PhysicalRecordListener listener;

    public PhysicalRecordItem(
        UserData userData,
        PhysicalRecordListener listener
    ) {
        super();
        this.userData = userData;
        this.listener = listener;
    }

    private final void updateViews(
        CardGuidelineBinding viewBinding
    ) {
        // When both values are null, only footerPanel and the click handlers are set, and the rows
        // below are left untouched.
        boolean weightMissing = userData.getWeight() == null;
        boolean fatPercentageMissing = userData.getFatPercentage() == null;
        boolean bothMissing = weightMissing && fatPercentageMissing;
        View footerPanel = viewBinding.footerPanel;
        footerPanel.setVisibility(bothMissing ? View.VISIBLE : View.GONE);
        if (!bothMissing) {
            View footerRow = viewBinding.footerRow;
            // For each value, one view of its pair is visible and the other gone: a present weight
            // shows footerRow and hides valueText, and a missing weight does the reverse. For
            // example, weight 62.5 and fat null give footerRow visible with labelText "62.5",
            // valueText gone, detailsPanel gone and titleText visible.
            footerRow.setVisibility(weightMissing ? View.GONE : View.VISIBLE);
            View valueText = viewBinding.valueText;
            valueText.setVisibility(!weightMissing ? View.GONE : View.VISIBLE);
            Float weight = userData.getWeight();
            if (weight != null) {
                weight.floatValue();
                // Float.toString prints the stored value with no unit, so 62.5 shows as "62.5" and
                // 60 as "60.0".
                viewBinding.labelText.setText(userData.getWeight().toString());
            }
            View detailsPanel = viewBinding.detailsPanel;
            // Body fat follows the same rule: detailsPanel shows for a present value, titleText
            // for a missing one, and subtitleText carries the number.
            detailsPanel.setVisibility(fatPercentageMissing ? View.GONE : View.VISIBLE);
            viewBinding.titleText.setVisibility(!fatPercentageMissing ? View.GONE : View.VISIBLE);
            Float fatPercentage = userData.getFatPercentage();
            if (fatPercentage != null) {
                fatPercentage.floatValue();
                viewBinding.subtitleText.setText(userData.getFatPercentage().toString());
            }
        }
        // bothMissing is captured at bind time, so the tap choice between onAddClick and onEditClick only
        // changes on the next bind.
        viewBinding.card.setOnClickListener(view ->
            onToggleClick(bothMissing, this, view));
        // topPanel calls onClearClick whatever the values are.
        viewBinding.topPanel.setOnClickListener(view ->
            onSecondaryClick(this, view));
    }

    private static final void onToggleClick(boolean bothMissing, PhysicalRecordItem physicalRecordItem, View view) {
        if (bothMissing) {
            physicalRecordItem.listener.onAddClick();
        } else {
            physicalRecordItem.listener.onEditClick();
        }
    }

    private static final void onSecondaryClick(PhysicalRecordItem physicalRecordItem, View view) {
        physicalRecordItem.listener.onClearClick();
    }

    @Override
    public void bind(
        androidx.viewbinding.ViewBinding viewBinding,
        int position
    ) {
        bindView((CardGuidelineBinding) viewBinding, position);
    }

    public void bindView(
        CardGuidelineBinding viewBinding,
        int position
    ) {
        updateViews(viewBinding);
    }

    @Override
    protected CardGuidelineBinding initializeViewBinding(View view) {
        CardGuidelineBinding bind = CardGuidelineBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return IdResources.card_guideline;
    }

    /**
     * Either field may be null, and the card treats null as a missing value.
     */
    public static final class UserData {

        private final Float fatPercentage;
        private final Float weight;

        public UserData(Float weight, Float fatPercentage) {
            this.weight = weight;
            this.fatPercentage = fatPercentage;
        }

        public final Float getFatPercentage() {
            return this.fatPercentage;
        }

        public final Float getWeight() {
            return this.weight;
        }

        /**
         * Both fields use null-safe equality, so two instances with both fields null are equal.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UserData)) return false;
            UserData o = (UserData) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.weight, o.weight)) return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fatPercentage, o.fatPercentage)) return false;
            return true;
        }

        /**
         * Combines as weightHash * 31 + fatHash, with 0 for a null field, so both null gives 0.
         * Equal instances always get equal hashes.
         */
        public int hashCode() {
            Float weight = this.weight;
            int fatPercentageHash = 0;
            int hash = (weight == null ? 0 : weight.hashCode()) * 31;
            Float fatPercentage = this.fatPercentage;
            if (fatPercentage != null) {
                fatPercentageHash = fatPercentage.hashCode();
            }
            return hash + fatPercentageHash;
        }

        public String toString() {
            return "UserData(weight=" + this.weight + ", fatPercentage=" + this.fatPercentage + ")";
        }
    }

    /**
     * Callbacks for the card's taps: add or edit from the card body, clear from topPanel.
     */
    public interface PhysicalRecordListener {

        void onAddClick();

        void onClearClick();

        void onEditClick();
    }
}
