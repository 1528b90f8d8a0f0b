/*
 * Shows the weight row at the top of the list. The three floats of a WeightData are turned into
 * text and written into three views of the nutrition-info layout when Groupie calls bind.
 * WeightData compares fields with Float.compare, which agrees with Float.hashCode, so NaN equals
 * NaN and 0.0f differs from -0.0f.
 */
package app.healthcare.ui;

import android.view.View;

import app.binding6.NutritionInfoBinding;

import app.resources.IdResources;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * Weight number + text
 */
public final class WeightHolder extends BindableItem<NutritionInfoBinding> {
    /**
     * Null until bind runs; updateWeights reads it, so it must follow bind.
     */
    private NutritionInfoBinding binding;
    private final WeightData data;

    /**
     * @param data to render.
     */
    public WeightHolder(WeightData data) {
        this.data = data;
    }

    private void updateWeights() {
        // leftWeight goes to firstLabel, weight to fourthValue and targetWeight to secondLabel.
        // String.valueOf gives Java's float text with no unit or rounding, so 72.5f shows "72.5"
        // and 70f shows "70.0".
        binding.firstLabel.setText(String.valueOf(data.getLeftWeight()));
        binding.fourthValue.setText(String.valueOf(data.getWeight()));
        binding.secondLabel.setText(String.valueOf(data.getTargetWeight()));
    }

    /**
     * Override to bind the item.
     *
     * @param viewBinding ViewBinding instance of the item
     * @param position    The position of the item.
     */
    @Override
    public void bind(NutritionInfoBinding viewBinding, int position) {
        // The position argument is ignored; this item only ever renders its own WeightData.
        this.binding = viewBinding;
        updateWeights();
    }

    @Override
    protected NutritionInfoBinding initializeViewBinding(View view) {
        return NutritionInfoBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return IdResources.nutrition_info;
    }

    /**
     * Weight
     */
    public static final class WeightData {
        /**
         * Left weight.
         */
        private final float leftWeight;
        /**
         * Actual weight.
         */
        private final float weight;
        /**
         * Target weight.
         */
        private final float targetWeight;

        public WeightData(float leftWeight, float weight, float targetWeight) {
            this.leftWeight = leftWeight;
            this.weight = weight;
            this.targetWeight = targetWeight;
        }

        public float getLeftWeight() {
            return leftWeight;
        }

        public float getTargetWeight() {
            return targetWeight;
        }

        public float getWeight() {
            return weight;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WeightData)) {
                return false;
            }
            WeightData other = (WeightData) o;
            // Float.compare is used instead of == so that equality matches Float.hashCode,
            // including for NaN and signed zero.
            if (Float.compare(leftWeight, other.leftWeight) != 0) {
                return false;
            }
            if (Float.compare(weight, other.weight) != 0) {
                return false;
            }
            return Float.compare(targetWeight, other.targetWeight) == 0;
        }

        @Override
        public int hashCode() {
            // Expands to leftHash * 961 + weightHash * 31 + targetHash. For example, all three
            // fields at 0.0f give 0, since Float.hashCode(0.0f) is 0.
            return (Float.hashCode(leftWeight) * 31 + Float.hashCode(weight)) * 31 + Float.hashCode(targetWeight);
        }

        @Override
        public String toString() {
            return "ItemData(leftWeight=" + leftWeight + ", weight=" + weight + ", targetWeight=" + targetWeight + ")";
        }
    }
}
