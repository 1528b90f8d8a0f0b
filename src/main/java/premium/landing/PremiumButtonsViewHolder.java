/*
 * Row holder that binds the premium landing page's linked text and its restore frame. bind wires
 * two listeners. A tap on the frame forwards the row index, the section id and the routing fields
 * of PremiumLandingPageParams to RecipeActionListener.onClickRestore. The holder itself receives
 * link taps from the linked text. Each link identifier is mapped to a LinkedText value, and Term
 * and Policy open web views through an AppRouter. ButtonsModelProvider resolves that router lazily
 * from Koin on the first such tap.
 */
package premium.landing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinkedTextBinding;
import app.config.AppConfig;
import app.listing.RecipeActionListener;
import app.param.PremiumLandingPageParams;
import app.recipe2.LinkClickListener;
import app.recipe2.LinkedText;
import navigation.AppRouter;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class PremiumButtonsViewHolder extends RecyclerView.ViewHolder implements LinkClickListener, org.koin.core.component.KoinComponent {
    public static final Companion Companion = new Companion(null);
    private final LinkedTextBinding binding;
    private final kotlin.Lazy model$delegate;

    /**
     * Body of the frame's click lambda. The params fields are passed in the positional order of
     * onClickRestore's parameters, so any change to that signature must be mirrored in this
     * argument list.
     */
    private static final void onRestoreClick(final RecipeActionListener eventListener, final int index, final PremiumLandingPageParams params, final String sectionId, final View view) {
        Intrinsics.checkNotNullParameter(eventListener, "$eventListener");
        Intrinsics.checkNotNullParameter(params, "$params");
        eventListener.onClickRestore(index, params.getFeature(), params.getRecipe(), params.getButtonPosition(), params.getCampaign(), params.getCampaignParam(), params.getMealMenuDto(), params.getMealMenuNum(), params.getParentCategoryId(), params.getSelectedCategoryId(), sectionId, params.getSearchKeyword(), params.getHealthcareDate(), params.getHealthcareTabPosition(), params.getHealthcareRecordId(), params.getHealthcareTargetWeight(), params.getHealthcareTargetCourse());
    }

    private final AppRouter getModel() {
        return (AppRouter) this.model$delegate.getValue();
    }

    public final void bind(final int index, final PremiumLandingPageParams params, final RecipeActionListener eventListener, final String sectionId) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        final LinkedTextBinding binding = this.binding;
        // Registering this holder routes taps on the linked text to onLinkClicked. Binding a
        // recycled holder again simply replaces both listeners.
        binding.linkedText.setLinkClickListener(this);
        // The lambda captures the arguments of this bind, so a recycled holder reports the index
        // and params of its latest bind only.
        binding.frameLayout.setOnClickListener(view -> onRestoreClick(eventListener, index, params, sectionId, view));
    }

    @Override
    public void onLinkClicked(final String clickLinkInfo) {
        Intrinsics.checkNotNullParameter(clickLinkInfo, "clickLinkInfo");
        // fromIdentifier turns the tapped link's identifier into a LinkedText. An identifier that
        // matches neither Term nor Policy falls through both checks and does nothing.
        final LinkedText linkInfo = LinkedText.companion.fromIdentifier(clickLinkInfo);
        if (Intrinsics.areEqual(linkInfo, LinkedText.Term.INSTANCE)) {
            // Term opens the report-post guideline URL from AppConfig. The mask 4 tells
            // routeToWebView$default to use the declared default for the third argument instead of
            // the null passed here.
            AppRouter.DefaultImpls.routeToWebView$default(getModel(), binding.getRoot().getContext(), AppConfig.INSTANCE.getReportPostGuidelineUrl(), null, 4, null);
        } else if (Intrinsics.areEqual(linkInfo, LinkedText.Policy.INSTANCE)) {
            // Policy builds the privacy page address by plain string concatenation of "/privacy"
            // onto the configured webview base URL.
            AppRouter.DefaultImpls.routeToWebView$default(getModel(), binding.getRoot().getContext(), AppConfig.INSTANCE.getWebviewBaseUrl() + "/privacy", null, 4, null);
        }
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // Koin's default lookup of the global Koin instance, which ButtonsModelProvider calls
        // through this component on each invoke.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public PremiumButtonsViewHolder(final LinkedTextBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // No AppRouter is fetched here. The lazy delegate runs ButtonsModelProvider only on the
        // first getModel call, so building a holder needs no Koin lookup. The null qualifier and
        // null parameters request the unqualified AppRouter definition.
        this.model$delegate = kotlin.LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new ButtonsModelProvider(this, null, null));
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final PremiumButtonsViewHolder create(final ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The view is inflated without attaching it, because RecyclerView adds holder views to
            // the parent itself.
            final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_premium_landing_page_buttons, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            return new PremiumButtonsViewHolder((LinkedTextBinding) binding);
        }

        private Companion() {}
    }

}
