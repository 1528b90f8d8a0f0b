/*
 * Row holder for a single premium register button that shows a title and a lead subtitle. bind
 * fills both texts from a RegisterButtonDto. A tap on the root is routed to
 * RecipeActionListener.onClickRecipe with the button's product id and price, plus the row's params
 * and section. bind then styles the row from a SettingsStore flag. The SettingsStore comes lazily
 * from Koin through RegisterButtonModelProvider, so the lookup happens at the first bind.
 */
package premium.landing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextPairBinding;
import app.history2.SettingsStore;
import app.listing.RecipeActionListener;
import app.param.PremiumLandingPageParams;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.premium.RegisterButtonDto;

public final class RegisterButtonViewHolder extends RecyclerView.ViewHolder implements org.koin.core.component.KoinComponent {
    public static final Companion Companion = new Companion(null);
    private final TextPairBinding binding;
    private final kotlin.Lazy model$delegate;

    /**
     * The button's product id and premium price are passed ahead of the shared params. The
     * argument order must follow onClickRecipe's parameters. RegisterClickableButtonsViewHolder
     * repeats the same call for each of its two buttons.
     */
    private static final void onButtonClick(final RecipeActionListener eventListener, final RegisterButtonDto button, final int index, final PremiumLandingPageParams params, final String sectionId, final String sectionName, final View view) {
        Intrinsics.checkNotNullParameter(eventListener, "$eventListener");
        Intrinsics.checkNotNullParameter(button, "$button");
        Intrinsics.checkNotNullParameter(params, "$params");
        eventListener.onClickRecipe(button.getProductId(), index, button.getPremiumPrice(), params.getFeature(), params.getRecipe(), params.getButtonPosition(), params.getCampaign(), params.getCampaignParam(), params.getMealMenuDto(), params.getMealMenuNum(), params.getParentCategoryId(), params.getSelectedCategoryId(), sectionId, sectionName, params.getSearchKeyword(), params.getHealthcareDate(), params.getHealthcareTabPosition(), params.getHealthcareRecordId(), params.getHealthcareTargetWeight(), params.getHealthcareTargetCourse());
    }

    public final void bind(final RegisterButtonDto button, final int index, final PremiumLandingPageParams params, final RecipeActionListener eventListener, final String sectionId, final String sectionName) {
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        final TextPairBinding binding = this.binding;
        binding.titleText.setText(button.getButtonText());
        binding.subtitleText.setText(button.getLeadText());
        // The listener captures this bind's button and section, so after recycling it reports only
        // the latest row.
        binding.rootLayout.setOnClickListener(view -> onButtonClick(eventListener, button, index, params, sectionId, sectionName, view));
        // Reading the flag forces the lazy SettingsStore lookup on the first bind. Later binds
        // reuse the instance that the lazy delegate cached.
        final boolean isAbTest = getModel().isPremiumPortalRegisterButtonAnotherColorEnabled();
        // When the flag is on, the row gets the A/B testing background. Otherwise it gets the
        // standard register button background.
        binding.rootLayout.setBackgroundResource(isAbTest ? R.drawable.bg_ab_testing_premium_register_button : R.drawable.bg_premium_register_button);
        binding.titleText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), isAbTest ? R.color.text_accent : R.color.text_primary));
        // The condition here is written negated, but it picks the same colors as the title:
        // text_accent when the flag is on and text_primary when it is off.
        binding.subtitleText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), !isAbTest ? R.color.text_primary : R.color.text_accent));
    }

    public final SettingsStore getModel() {
        return (SettingsStore) this.model$delegate.getValue();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public RegisterButtonViewHolder(final TextPairBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // The null qualifier and parameters request the unqualified SettingsStore. Nothing is
        // resolved until getModel is first called.
        this.model$delegate = LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new RegisterButtonModelProvider(this, null, null));
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final RegisterButtonViewHolder create(final ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_premium_landing_page_register_button_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
            // Unlike the other holders' create methods, this one does not cast the inflated
            // binding. TextPairBinding.bind builds the typed binding again from its root view.
            return new RegisterButtonViewHolder(TextPairBinding.bind(binding.getRoot()));
        }

        private Companion() {}
    }

}
