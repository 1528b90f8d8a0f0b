/*
 * Shows a weight and fat percentage summary row in a Groupie list. Each value has a number layout
 * and a no-data text; binding shows exactly one of the pair depending on whether the value is
 * null, and writes the number text only when it is present. UserData holds the two values with
 * value-based equality.
 */
package app.graph;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding6.SummaryBinding;

import kotlin.jvm.internal.Intrinsics;

import app.resources.IdResources;

public final class UserDataItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final UserData userData;

    public UserDataItem(UserData userData) {
        super();
        this.userData = userData;
    }

    // Visibility values: 0 = VISIBLE, 8 = GONE
    private final void bindValues(SummaryBinding viewBinding) {
        float fatPercentage;
        // Example: weight 65.5 shows section2 with value7 set to "65.5" and hides value5; weight
        // null hides section2, shows value5 and leaves value7's old text untouched behind the
        // hidden layout.
        Float weight = this.userData.getWeight();
        boolean weightMissing = weight == null;

        View weightNumberLayout = viewBinding.section2;
        weightNumberLayout.setVisibility(!weightMissing ? View.VISIBLE : View.GONE);

        View weightNoDataText = viewBinding.value5;
        weightNoDataText.setVisibility(weightMissing ? View.VISIBLE : View.GONE);

        Float weight1 = this.userData.getWeight();
        if (weight1 != null) {
            float weightValue = weight1.floatValue();
            viewBinding.value7.setText(String.valueOf(weightValue));
        }

        // Same rule for the fat percentage pair: section1 and value3 for a value, value1 for none.
        boolean fatPercentageMissing = this.userData.getFatPercentage() == null;

        View fatPercentageNumberLayout = viewBinding.section1;
        fatPercentageNumberLayout.setVisibility(!fatPercentageMissing ? View.VISIBLE : View.GONE);

        View fatPercentageNoDataText = viewBinding.value1;
        fatPercentageNoDataText.setVisibility(fatPercentageMissing ? View.VISIBLE : View.GONE);

        Float fatPercentage1 = this.userData.getFatPercentage();
        if (fatPercentage1 != null) {
            fatPercentage = fatPercentage1.floatValue();
            viewBinding.value3.setText(String.valueOf(fatPercentage));
        }
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast holds because Groupie passes the binding made by initializeViewBinding, which
        // is a SummaryBinding.
        bindItem((SummaryBinding) viewBinding, position);
    }

    public void bindItem(SummaryBinding viewBinding, int position) {
        bindValues(viewBinding);
    }

    @Override
    public int getLayout() {
        // Must name the layout SummaryBinding.bind expects, or binding the view fails.
        return IdResources.summary;
    }

    @Override
    protected SummaryBinding initializeViewBinding(View view) {
        SummaryBinding bind = SummaryBinding.bind(view);
        return bind;
    }

    public static final class UserData {
        private final Float weight;
        private final Float fatPercentage;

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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserData)) {
                return false;
            }
            UserData that = (UserData) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses Float.equals, so a
            // null weight only matches another null weight.
            if (!Intrinsics.areEqual(this.weight, that.weight)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fatPercentage, that.fatPercentage)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: weight null and fatPercentage null give 0 * 31 + 0 = 0; each null field
            // adds 0.
            int result = (this.weight == null ? 0 : this.weight.hashCode()) * 31;
            Float f = this.fatPercentage;
            return result + (f != null ? f.hashCode() : 0);
        }

        public String toString() {
            return "UserData(weight=" + this.weight + ", fatPercentage=" + this.fatPercentage + ")";
        }
    }
}
