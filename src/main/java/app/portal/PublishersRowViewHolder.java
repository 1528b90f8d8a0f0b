/*
 * RecyclerView view holder that wraps the RecyclerViewBinding2 for the feature publishers row
 * layout. The nested factory inflates that layout from the parent's context without attaching it.
 * It then hands the binding to a new holder.
 */
package app.portal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBinding2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class PublishersRowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared factory instance, so callers create holders through FACTORY.create instead of
     * inflating the layout themselves.
     */
    public static final PublishersRowViewHolderFactory FACTORY = new PublishersRowViewHolderFactory(null);
    private final RecyclerViewBinding2 binding;

    public PublishersRowViewHolder(RecyclerViewBinding2 binding2) {
        // Java requires the super call first, so a null binding fails on getRoot before the null
        // check below runs.
        super(binding2.getRoot());
        Intrinsics.checkNotNullParameter(binding2, "binding");
        this.binding = binding2;
    }

    public final RecyclerViewBinding2 getBinding() {
        return this.binding;
    }

    public static final class PublishersRowViewHolderFactory {
        public PublishersRowViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private PublishersRowViewHolderFactory() {
        }

        public final PublishersRowViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            // Inflated without attaching, because RecyclerView adds holder views itself; the
            // parent is passed only so layout parameters resolve against it.
            RecyclerViewBinding2 binding2 = (RecyclerViewBinding2) DataBindingUtil.inflate(from, R.layout.layout_feature_publishers_row, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding2, "inflate(\n               …  false\n                )");
            return new PublishersRowViewHolder(binding2);
        }
    }
}
