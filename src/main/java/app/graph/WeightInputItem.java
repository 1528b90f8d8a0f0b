/*
 * Renders one editable numeric row, weight or fat percentage, chosen by ItemData's type. Binding
 * fills title, unit and note text from string resources, applies a DecimalInputFilter with
 * arguments per type, puts the current UserData value into the input, and attaches a TextWatcher
 * that parses every edit to a Float and sends it to the ValueChangeListener callback for that
 * type. The watcher is kept in the input's tag so the next bind of the same view, possibly for
 * another item, can remove it first.
 */
package app.graph;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding6.InputFormBinding;

import app.ui.filter.DecimalInputFilter;

import kotlin.jvm.internal.Intrinsics;

import app.resources.IdResources;

public final class WeightInputItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final ItemData itemData;
    private final ValueChangeListener listener;

    /**
     * Set at the start of bindItem and read by bindLabels, so bindLabels must not run before
     * bindItem.
     */
    private InputFormBinding binding;
    private final UserData userData;

    public WeightInputItem(ItemData itemData, UserData userData, ValueChangeListener listener) {
        super();
        this.itemData = itemData;
        this.userData = userData;
        this.listener = listener;
    }

    /**
     * Holds the row type and three string resource ids, which bindLabels reads with
     * Context.getText.
     */
    public static final class ItemData {
        private final ItemType itemType;

        private final int note;
        private final int title;
        private final int unit;

        public ItemData(ItemType itemType, int title, int unit, int note) {
            this.itemType = itemType;
            this.title = title;
            this.unit = unit;
            this.note = note;
        }

        public final ItemType getItemType() {
            return this.itemType;
        }

        public final int getNote() {
            return this.note;
        }

        public final int getTitle() {
            return this.title;
        }

        public final int getUnit() {
            return this.unit;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ItemData)) return false;
            ItemData that = (ItemData) other;
            if (this.itemType != that.itemType) return false;
            if (this.title != that.title) return false;
            if (this.unit != that.unit) return false;
            if (this.note != that.note) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Multiplies by 31 over type, title, unit and note in that order, so equal ItemData
            // give equal hashes.
            return (((((this.itemType.hashCode() * 31) + Integer.hashCode(this.title)) * 31) + Integer.hashCode(this.unit)) * 31) + Integer.hashCode(this.note);
        }

        @Override
        public String toString() {
            return "ItemData(itemType=" + this.itemType + ", title=" + this.title + ", unit=" + this.unit + ", note=" + this.note + ")";
        }
    }

    /**
     * One callback per ItemType; the watcher calls only the one for the row's type.
     */
    public interface ValueChangeListener {
        void onFatPercentageChanged(Float f);
        void onWeightChanged(Float f);
    }

    public static final class UserData {
        private final Float weight;

        private final Float fatPercentage;

        public UserData(Float weight, Float fatPercentage) {
            this.weight = weight;
            this.fatPercentage = fatPercentage;
        }

        // Bits of mask pick which values are taken from the source instance
        public static UserData copy$default(UserData source, Float weight, Float fatPercentage, int mask, Object marker) {
            // Example: mask 1 keeps source.weight and takes the given fatPercentage, so
            // copy$default(src, 70f, 12f, 1, null) gives UserData(src.weight, 12f); mask 3 copies
            // both source values and mask 0 takes both arguments.
            return source.copy((mask & 1) != 0 ? source.weight : weight, (mask & 2) != 0 ? source.fatPercentage : fatPercentage);
        }

        public final UserData copy(Float weight, Float fatPercentage) {
            return new UserData(weight, fatPercentage);
        }

        public final Float getFatPercentage() {
            return this.fatPercentage;
        }

        public final Float getWeight() {
            return this.weight;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UserData)) return false;
            UserData that = (UserData) other;
            if (!Intrinsics.areEqual(this.weight, that.weight)) return false;
            if (!Intrinsics.areEqual(this.fatPercentage, that.fatPercentage)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as the summary UserData: both fields null hash to 0 * 31 + 0 = 0.
            int result = ((this.weight == null ? 0 : this.weight.hashCode()) * 31);
            Float fatPercentageValue = this.fatPercentage;
            return result + (fatPercentageValue != null ? fatPercentageValue.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "UserData(weight=" + this.weight + ", fatPercentage=" + this.fatPercentage + ")";
        }
    }

    public enum ItemType {
        WEIGHT,
        FAT_PERCENTAGE
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        bindItem((InputFormBinding) binding, position);
    }

    public void bindItem(InputFormBinding binding, int position) {
        Context resources = binding.getRoot().getContext();
        // Stored before bindLabels, which reads every view through this field.
        this.binding = binding;
        Object previousWatcher = binding.inputField.getTag();
        // The tag holds the watcher from the previous bind of this view. Removing it before
        // bindLabels calls setText keeps that old watcher, which belongs to whichever item bound
        // the view last, from reporting the new text to its listener; without this, watchers pile
        // up on a recycled view.
        if (previousWatcher instanceof TextWatcher) {
            binding.inputField.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        bindLabels(resources);
    }

    @Override
    public int getLayout() {
        return IdResources.input_form;
    }

    @Override
    protected InputFormBinding initializeViewBinding(View view) {
        InputFormBinding bind = InputFormBinding.bind(view);
        return bind;
    }

    private final void bindLabels(Context context) {
        InputFormBinding formBinding = this.binding;
        TextView errorTextView = formBinding.errorText;
        int resId = this.itemData.getTitle();
        // Mapping: title goes to errorText, unit to labelText and note to hintText.
        CharSequence text = context.getText(resId);
        errorTextView.setText(text);

        InputFormBinding formBinding2 = this.binding;
        TextView labelTextView = formBinding2.labelText;
        int unitResId = this.itemData.getUnit();
        CharSequence unitText = context.getText(unitResId);
        labelTextView.setText(unitText);

        InputFormBinding formBinding3 = this.binding;
        TextView hintTextView = formBinding3.hintText;
        int hintResId = this.itemData.getNote();
        CharSequence hintText = context.getText(hintResId);
        hintTextView.setText(hintText);

        WeightInputItem.ItemType type = this.itemData.getItemType();
        switch (type) {
            case WEIGHT: {
                InputFormBinding formBinding4 = this.binding;
                InputFilter[] filters = new InputFilter[1];
                // Filters are set before setText, and TextView applies its filters to text given
                // to setText, so the initial value passes through the filter too.
                filters[0] = new DecimalInputFilter(3, 1);
                formBinding4.inputField.setFilters(filters);

                InputFormBinding formBinding5 = this.binding;
                // The text is set while no watcher is attached, so filling in the stored value
                // does not call the listener.
                formBinding5.inputField.setText(String.valueOf(this.userData.getWeight()));
                break;
            }
            case FAT_PERCENTAGE: {
                InputFormBinding formBinding4 = this.binding;
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new DecimalInputFilter(2, 1);
                formBinding4.inputField.setFilters(filters);

                InputFormBinding formBinding5 = this.binding;
                formBinding5.inputField.setText(String.valueOf(this.userData.getFatPercentage()));
                break;
            }
            // ItemType has only the two constants, so default is not reached.
            default:
                break;
        }

        InputFormBinding formBinding6 = this.binding;
        // Attached only after the text is set, so this watcher reports each later edit.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The listener gets whatever StringsKt.toFloatOrNull yields for the current text, passed on
                // unchecked.
                Float value = kotlin.text.StringsKt.toFloatOrNull(String.valueOf(s));
                // Example: "65.5" gives 65.5f and "" gives null; the type read here picks
                // onWeightChanged or onFatPercentageChanged.
                WeightInputItem.ItemType type = getItemDataOf(WeightInputItem.this).getItemType();
                switch (type) {
                    case WEIGHT:
                        getListenerOf(WeightInputItem.this).onWeightChanged(value);
                        break;
                    case FAT_PERCENTAGE:
                        getListenerOf(WeightInputItem.this).onFatPercentageChanged(value);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        formBinding6.inputField.addTextChangedListener(watcher);
        // Saving the watcher in the tag is what lets the next bindItem on this view find and
        // remove it.
        formBinding6.inputField.setTag(watcher);
    }

    /**
     * Static accessors let the anonymous watcher reach the private fields.
     */
    public static final ItemData getItemDataOf(WeightInputItem arg) {
        return arg.itemData;
    }

    public static final ValueChangeListener getListenerOf(WeightInputItem arg) {
        return arg.listener;
    }
}
