/*
 * Holds a row inflated from the premium landing button layout with its PremiumLinkBinding, exposed
 * through getBinding for whoever binds the row. Companion.create builds one from a RecyclerView
 * parent.
 */
package app.portal2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PremiumLinkBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class RegisterButtonViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final PremiumLinkBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static RegisterButtonViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false because RecyclerView attaches rows itself; the parent only
            // supplies layout params. The cast fails if the layout produces another binding class.
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_premium_landing_page_button, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
            return new RegisterButtonViewHolder((PremiumLinkBinding) inflate);
        }
    }

    public RegisterButtonViewHolder(PremiumLinkBinding premiumLinkBinding) {
        // Java requires the super call first, so a null binding fails in getRoot before the
        // explicit check.
        super(premiumLinkBinding.getRoot());
        Intrinsics.checkNotNullParameter(premiumLinkBinding, "binding");
        this.binding = premiumLinkBinding;
    }

    public final PremiumLinkBinding getBinding() {
        return this.binding;
    }
}
