/*
 * Shows the long-term plan thanks screen and sends the user to TopActivity when its button is
 * tapped. The binding lives only between onCreateView and onDestroyView, and getBinding throws
 * outside that window, so view access must stay inside the view lifecycle.
 */
package app.portal2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.binding.LongTermPlanThanksBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.ui.top.TopActivity;
import tv.every.delishkitchen.R;

public final class PremiumPortalFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private LongTermPlanThanksBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sets no arguments, and the fragment reads none.
         */
        public final PremiumPortalFragment newInstance() {
            return new PremiumPortalFragment();
        }
    }

    /**
     * Non-null accessor: checkNotNull throws NullPointerException when called before onCreateView
     * or after onDestroyView.
     */
    private final LongTermPlanThanksBinding getBinding() {
        LongTermPlanThanksBinding longTermPlanThanksBinding = this.binding;
        Intrinsics.checkNotNull(longTermPlanThanksBinding);
        return longTermPlanThanksBinding;
    }

    /**
     * Called from the button's click listener with the fragment captured in onViewCreated.
     */
    private static final void onRegisterClick(PremiumPortalFragment premiumPortalFragment, View view) {
        Intrinsics.checkNotNullParameter(premiumPortalFragment, "this$0");
        TopActivity.IntentFactory intentFactory = TopActivity.IntentFactory;
        Context requireContext = premiumPortalFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Opens TopActivity on its default tab, home.
        // requireContext throws if the fragment is detached.
        premiumPortalFragment.startActivity(intentFactory.createIntent(requireContext, R.id.bottom_nav_home));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates through getLayoutInflater with no parent rather than the passed inflater and
        // container; the fragment manager attaches the returned root.
        this.binding = LongTermPlanThanksBinding.inflate(getLayoutInflater());
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment, which can outlive its view, holds no views after the view is
        // destroyed.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PremiumPortalFragment premiumPortalFragment = this;
        // The listener is set on each view creation, since a new binding replaces the old one.
        getBinding().button.setOnClickListener(clickedView -> onRegisterClick(premiumPortalFragment, clickedView));
    }
}
