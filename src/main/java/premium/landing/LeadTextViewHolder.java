/*
 * Row holder for the premium landing page that shows one lead text line and hides its whole
 * container when the text is empty. The companion's create inflates the header item layout through
 * data binding and wraps the typed binding. setLeadText hides the container and then shows it
 * again only for non-empty text. Because of this, a recycled holder never keeps the visibility
 * left by an earlier row.
 */
package premium.landing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintTextBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class LeadTextViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final ConstraintTextBinding binding;

    public final void setLeadText(final String leadText) {
        Intrinsics.checkNotNullParameter(leadText, "leadText");
        final ConstraintTextBinding binding = this.binding;
        // The container is hidden first so that an empty string leaves it gone, even when a
        // previous bind on this recycled holder showed it.
        binding.container.setVisibility(View.GONE);
        // Example: "" skips the branch and the container stays GONE, while "Hello" sets the title
        // and makes the container VISIBLE.
        if (leadText.length() > 0) {
            binding.titleText.setText(leadText);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    public LeadTextViewHolder(final ConstraintTextBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final LeadTextViewHolder create(final ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The view is inflated without attaching it to the parent, because RecyclerView
            // attaches holder views itself.
            final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_premium_landing_page_arranged_register_buttons_header_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
            return new LeadTextViewHolder((ConstraintTextBinding) binding);
        }

        private Companion() {}
    }

}
