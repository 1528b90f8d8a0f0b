/*
 * Holds a row for a section of register buttons, inflated through the generated
 * PremiumLandingButtonSectionBinding and exposed by getBinding. Companion.create builds one for a
 * given RecyclerView parent.
 */
package app.portal2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PremiumLandingButtonSectionBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterButtonsViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final PremiumLandingButtonSectionBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static RegisterButtonsViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // The generated inflate returns the typed binding directly, so no cast is needed;
            // false leaves attaching to RecyclerView while the parent supplies layout params.
            PremiumLandingButtonSectionBinding inflate = PremiumLandingButtonSectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
            return new RegisterButtonsViewHolder(inflate);
        }
    }

    public RegisterButtonsViewHolder(PremiumLandingButtonSectionBinding premiumLandingButtonSectionBinding) {
        // The super call must come first, so a null binding throws in getRoot before the explicit
        // null check.
        super(premiumLandingButtonSectionBinding.getRoot());
        Intrinsics.checkNotNullParameter(premiumLandingButtonSectionBinding, "binding");
        this.binding = premiumLandingButtonSectionBinding;
    }

    public final PremiumLandingButtonSectionBinding getBinding() {
        return this.binding;
    }
}
