/*
 * List row for the healthcare settings screen that shows a string-resource title and reports taps
 * by row kind. ItemData pairs an ItemType with a title resource id and has value equality; each
 * HealthcareItem holds one ItemData and a listener shared across rows. The base class creates the
 * binding from the inflated view, then bind forwards to bindView, which sets the text and a click
 * handler that calls onTargetClick or onProfileClick.
 */
package app.healthcare.ui;

import android.content.Context;
import android.view.View;

import binding.HealthcareItemBinding;

import resources.R;

public final class HealthcareItem extends com.xwray.groupie.viewbinding.BindableItem {
    public enum ItemType {
        TARGET, PROFILE
    }

    public static final class ItemData {
        private final ItemType type;
        /**
         * String resource id, turned into text through Context.getText when the row is bound.
         */
        private final int title;

        public ItemData(ItemType type, int title) {
            this.type = type;
            this.title = title;
        }

        public final int getTitle() {
            return title;
        }

        public final ItemType getType() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ItemData)) {
                return false;
            }
            ItemData other = (ItemData) o;
            // Equal only when both the type and the title id match; hashCode combines the same two
            // fields, so a type hash h and title t give h*31+t.
            if (type != other.type) {
                return false;
            }
            return title == other.title;
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + Integer.hashCode(title);
        }

        @Override
        public String toString() {
            return "ItemData(type=" + type + ", title=" + title + ")";
        }
    }

    public interface ItemListener {
        void onProfileClick();

        void onTargetClick();
    }

    private final ItemData itemData;
    private final ItemListener listener;

    @Override
    public int getLayout() {
        return R.layout.healthcare_item;
    }

    public HealthcareItem(ItemData data, ItemListener listener) {
        super();
        this.itemData = data;
        this.listener = listener;
    }

    // Untyped entry point of the base item, forwards to the typed binding
    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((HealthcareItemBinding) binding, position);
    }

    public void bindView(HealthcareItemBinding binding, int position) {
        Context context = binding.getRoot().getContext();
        bindTitle(context, binding);
    }

    private void bindTitle(Context context, HealthcareItemBinding binding) {
        binding.header.setText(context.getText(itemData.getTitle()));
        // A new listener is installed on every bind, so a recycled row always dispatches for the
        // item currently bound to it.
        binding.getRoot().setOnClickListener(view -> {
            switch (itemData.getType()) {
                case TARGET:
                    listener.onTargetClick();
                    break;
                case PROFILE:
                    listener.onProfileClick();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected HealthcareItemBinding initializeViewBinding(View view) {
        return HealthcareItemBinding.bind(view);
    }
}
