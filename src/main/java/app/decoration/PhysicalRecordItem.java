package app.decoration;

import android.view.View;

import app.binding6.CardGuidelineBinding;
import app.resources.IdResources;

/**
 * Card for weight and body fat percentage. What a card tap does depends on whether both values are
 * missing.
 */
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
        // Visibility codes are the View constants: 0 VISIBLE, 8 GONE. When both values are null,
        // only footerPanel and the click handlers are set, and the rows below are left untouched.
        boolean z10 = userData.getWeight() == null;
        boolean z11 = userData.getFatPercentage() == null;
        boolean z12 = z10 && z11;
        View view = viewBinding.footerPanel;
        view.setVisibility(z12 ? View.VISIBLE : View.GONE);
        if (!z12) {
            View view2 = viewBinding.footerRow;
            // footerRow shows when a weight exists, and valueText shows in its place when it is
            // missing.
            view2.setVisibility(z10 ? View.GONE : View.VISIBLE);
            View view3 = viewBinding.valueText;
            view3.setVisibility(!z10 ? View.GONE : View.VISIBLE);
            Float weight = userData.getWeight();
            if (weight != null) {
                weight.floatValue();
                // Float.toString formatting, so 62.5 gives "62.5" and 60 gives "60.0".
                viewBinding.labelText.setText(userData.getWeight().toString());
            }
            View view4 = viewBinding.detailsPanel;
            // Same pattern for body fat: detailsPanel when present, titleText when missing.
            view4.setVisibility(z11 ? View.GONE : View.VISIBLE);
            viewBinding.titleText.setVisibility(!z11 ? View.GONE : View.VISIBLE);
            Float fatPercentage = userData.getFatPercentage();
            if (fatPercentage != null) {
                fatPercentage.floatValue();
                viewBinding.subtitleText.setText(userData.getFatPercentage().toString());
            }
        }
        // z12 is captured at bind time, so the tap choice between onAddClick and onEditClick only
        // changes on the next bind.
        viewBinding.card.setOnClickListener(view5 ->
            onToggleClick(z12, this, view5));
        // topPanel always calls onClearClick, whatever values are present.
        viewBinding.topPanel.setOnClickListener(view6 ->
            onSecondaryClick(this, view6));
    }

    private static final void onToggleClick(boolean z10, PhysicalRecordItem physicalRecordItem, View view) {
        if (z10) {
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

    public static final class UserData {

        private final Float fatPercentage;
        private final Float weight;

        /**
         * The first argument is weight and the second is fat percentage, the opposite of the field
         * declaration order. Callers pass getWeight, then getBodyFatPercentage.
         */
        public UserData(Float f10, Float f11) {
            this.weight = f10;
            this.fatPercentage = f11;
        }

        public final Float getFatPercentage() {
            return this.fatPercentage;
        }

        public final Float getWeight() {
            return this.weight;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UserData)) return false;
            UserData o = (UserData) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.weight, o.weight)) return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fatPercentage, o.fatPercentage)) return false;
            return true;
        }

        /**
         * A null field contributes 0. The result is 31 * hash(weight) + hash(fatPercentage).
         */
        public int hashCode() {
            Float f10 = this.weight;
            int h10 = 0;
            int hash = (f10 == null ? 0 : f10.hashCode()) * 31;
            Float f11 = this.fatPercentage;
            if (f11 != null) {
                h10 = f11.hashCode();
            }
            return hash + h10;
        }

        public String toString() {
            return "UserData(weight=" + this.weight + ", fatPercentage=" + this.fatPercentage + ")";
        }
    }

    public interface PhysicalRecordListener {

        void onAddClick();

        void onClearClick();

        void onEditClick();
    }
}
