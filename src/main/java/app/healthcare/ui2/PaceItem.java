/*
 * Groupie row for one pace option. PaceData holds the option's text, its kilograms-per-30-days
 * value, its target date and a checked flag, and PaceItem binds it to a single text view. The row
 * background shows whether the option is checked, the text is formatted from the kilogram value,
 * and a tap reports the row's index to the PaceItemListener.
 */
package app.healthcare.ui2;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding6.SingleTextBinding2;
import app.resources.BackgroundIds;
import app.resources.IdResources;
import app.resources.TextIds;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

public final class PaceItem extends BindableItem<SingleTextBinding2> {

    /**
     * Index assigned by PaceListAdapter when the list was built; taps report this value, not the
     * adapter position that bind receives.
     */
    private final int position;
    private final PaceData item;

    private final PaceItemListener listener;

    public static final class PaceData {
        private final String paceString;
        private final float paceKgPer30Days;
        private final String targetDate;

        /**
         * The only mutable field. setChecked changes both equality and the hash code, so a
         * PaceData should not be changed while it is a key in a hash-based collection.
         */
        private boolean checked;

        public PaceData(String paceString, float paceKg, String targetDate, boolean isCheck) {
            this.paceString = paceString;
            this.paceKgPer30Days = paceKg;
            this.targetDate = targetDate;
            this.checked = isCheck;
        }

        public final boolean isChecked() {
            return checked;
        }

        public final void setChecked(boolean isCheck) {
            this.checked = isCheck;
        }

        public final float getPaceKg() {
            return paceKgPer30Days;
        }

        public final String getPaceString() {
            return paceString;
        }

        public final String getTargetDate() {
            return targetDate;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PaceData)) return false;
            PaceData data = (PaceData) other;
            if (!Intrinsics.areEqual(paceString, data.paceString)) return false;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==.
            if (Float.compare(paceKgPer30Days, data.paceKgPer30Days) != 0) return false;
            if (!Intrinsics.areEqual(targetDate, data.targetDate)) return false;
            return checked == data.checked;
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals with the usual multiply-by-31 scheme, so
            // equal objects always produce equal hashes.
            int result = paceString.hashCode();
            result = 31 * result + Float.hashCode(paceKgPer30Days);
            result = 31 * result + targetDate.hashCode();
            result = 31 * result + (checked ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ViewData(paceString=" + paceString + ", paceKgPer30Days=" + paceKgPer30Days + ", targetDate=" + targetDate + ", isCheck=" + checked + ")";
        }
    }

    public PaceItem(int position, PaceData data, PaceItemListener listener) {
        this.position = position;
        this.item = data;
        this.listener = listener;
    }

    private void bindContent(Context context, SingleTextBinding2 viewBinding) {
        // The background is chosen on every bind, so a recycled row never keeps the selection
        // shading of the item previously shown there.
        if (item.isChecked()) {
            viewBinding.getRoot().setBackground(ContextCompat.getDrawable(context, BackgroundIds.selectedBackground));
        } else {
            viewBinding.getRoot().setBackground(ContextCompat.getDrawable(context, BackgroundIds.normalBackground));
        }

        // The listener is replaced on each bind so that the reported index belongs to this item.
        viewBinding.getRoot().setOnClickListener(view -> handleClick(PaceItem.this, view));
        // The format is filled from the kilogram value, not from paceString.
        viewBinding.textView.setText(context.getString(TextIds.paceKgFormat, item.getPaceKg()));
    }

    /**
     * Passes the stored index; for example, the item built at index 2 calls onPositionClick(2).
     */
    private static final void handleClick(PaceItem paceItem, View view) {
        paceItem.listener.onPositionClick(paceItem.position);
    }

    public interface PaceItemListener {
        void onPositionClick(int position);
    }

    @Override
    public int getLayout() {
        return IdResources.paceItemLayout;
    }


    @Override
    public void bind(SingleTextBinding2 viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.bindContent(context, viewBinding);
    }

    @Override
    protected SingleTextBinding2 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SingleTextBinding2 binding = SingleTextBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

}
