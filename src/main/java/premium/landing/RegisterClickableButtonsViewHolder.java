/*
 * Row holder that shows up to two premium register buttons side by side, and either button may be
 * absent. bind hides both buttons and, for one redesign variant read from SettingsStore, swaps the
 * left button's background. For each non-null button it then chooses a two-line layout (button
 * text plus lead) or a single-line layout, attaches a click listener and shows the button. Both
 * clicks report to RecipeActionListener.onClickRecipe with that button's product id and price and
 * the shared params. SettingsStore is resolved lazily through RegisterModelProvider.
 */
package premium.landing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RegisterButtonsBinding2;
import app.history2.SettingsStore;
import app.listing.RecipeActionListener;
import app.param.PremiumLandingPageParams;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.premium.RegisterButtonDto;

public final class RegisterClickableButtonsViewHolder extends RecyclerView.ViewHolder implements org.koin.core.component.KoinComponent {
    public static final Companion Companion = new Companion(null);
    private final RegisterButtonsBinding2 binding;
    private final kotlin.Lazy model$delegate;

    /**
     * The left and right handlers differ only in the DTO they read. The index, params, section id
     * and section name are shared by both buttons of the row. The argument order must match
     * onClickRecipe's parameters.
     */
    private static final void onLeftButtonClick(final RecipeActionListener eventListener, final RegisterButtonDto buttonLeft, final int index, final PremiumLandingPageParams params, final String sectionId, final String sectionName, final View view) {
        Intrinsics.checkNotNullParameter(eventListener, "$eventListener");
        Intrinsics.checkNotNullParameter(buttonLeft, "$buttonLeft");
        Intrinsics.checkNotNullParameter(params, "$params");
        eventListener.onClickRecipe(buttonLeft.getProductId(), index, buttonLeft.getPremiumPrice(), params.getFeature(), params.getRecipe(), params.getButtonPosition(), params.getCampaign(), params.getCampaignParam(), params.getMealMenuDto(), params.getMealMenuNum(), params.getParentCategoryId(), params.getSelectedCategoryId(), sectionId, sectionName, params.getSearchKeyword(), params.getHealthcareDate(), params.getHealthcareTabPosition(), params.getHealthcareRecordId(), params.getHealthcareTargetWeight(), params.getHealthcareTargetCourse());
    }

    private static final void onRightButtonClick(final RecipeActionListener eventListener, final RegisterButtonDto buttonRight, final int index, final PremiumLandingPageParams params, final String sectionId, final String sectionName, final View view) {
        Intrinsics.checkNotNullParameter(eventListener, "$eventListener");
        Intrinsics.checkNotNullParameter(buttonRight, "$buttonRight");
        Intrinsics.checkNotNullParameter(params, "$params");
        eventListener.onClickRecipe(buttonRight.getProductId(), index, buttonRight.getPremiumPrice(), params.getFeature(), params.getRecipe(), params.getButtonPosition(), params.getCampaign(), params.getCampaignParam(), params.getMealMenuDto(), params.getMealMenuNum(), params.getParentCategoryId(), params.getSelectedCategoryId(), sectionId, sectionName, params.getSearchKeyword(), params.getHealthcareDate(), params.getHealthcareTabPosition(), params.getHealthcareRecordId(), params.getHealthcareTargetWeight(), params.getHealthcareTargetCourse());
    }

    public final void bind(final RegisterButtonDto buttonLeft, final RegisterButtonDto buttonRight, final int index, final PremiumLandingPageParams params, final RecipeActionListener eventListener, final String sectionId, final String sectionName) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        final RegisterButtonsBinding2 binding = this.binding;
        // Both buttons start GONE so that a null DTO leaves its button hidden, including on a
        // recycled holder whose previous row showed it.
        binding.registerButtonLeft.setVisibility(View.GONE);
        binding.registerButtonRight.setVisibility(View.GONE);
        // The "test1" variant gets the alternate left button background
        if (Intrinsics.areEqual(getModel().getPremiumLpButtonRedesignAndroid(), "test1")) {
            binding.registerButtonLeft.setBackground(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.bg_premium_register_ab_button));
        }
        // When buttonLeft is null, none of the left views are touched. Only the GONE set above
        // applies to them.
        if (buttonLeft != null) {
            // A non-empty lead selects the two-line form, showing desc and lead views. An empty
            // lead "" puts the button text alone in the single-line view. INVISIBLE rather than
            // GONE keeps each hidden view's space, so both forms keep the same layout footprint.
            if (buttonLeft.getLeadText().length() > 0) {
                binding.registerButtonLeftDesc.setText(buttonLeft.getButtonText());
                binding.registerButtonLeftLead.setText(buttonLeft.getLeadText());
                binding.registerButtonLeftSingleLine.setVisibility(View.INVISIBLE);
                binding.registerButtonLeftDesc.setVisibility(View.VISIBLE);
                binding.registerButtonLeftLead.setVisibility(View.VISIBLE);
            } else {
                binding.registerButtonLeftSingleLine.setText(buttonLeft.getButtonText());
                binding.registerButtonLeftSingleLine.setVisibility(View.VISIBLE);
                binding.registerButtonLeftDesc.setVisibility(View.INVISIBLE);
                binding.registerButtonLeftLead.setVisibility(View.INVISIBLE);
            }
            // The listener captures buttonLeft, which is non-null in this branch, so the handler's
            // null check on it passes.
            binding.registerButtonLeft.setOnClickListener(view -> onLeftButtonClick(eventListener, buttonLeft, index, params, sectionId, sectionName, view));
            binding.registerButtonLeft.setVisibility(View.VISIBLE);
        }
        // The right button repeats the left-button logic with the right-hand views and its own
        // click handler.
        if (buttonRight != null) {
            if (buttonRight.getLeadText().length() > 0) {
                binding.registerButtonRightDesc.setText(buttonRight.getButtonText());
                binding.registerButtonRightLead.setText(buttonRight.getLeadText());
                binding.registerButtonRightSingleLine.setVisibility(View.INVISIBLE);
                binding.registerButtonRightDesc.setVisibility(View.VISIBLE);
                binding.registerButtonRightLead.setVisibility(View.VISIBLE);
            } else {
                binding.registerButtonRightSingleLine.setText(buttonRight.getButtonText());
                binding.registerButtonRightSingleLine.setVisibility(View.VISIBLE);
                binding.registerButtonRightDesc.setVisibility(View.INVISIBLE);
                binding.registerButtonRightLead.setVisibility(View.INVISIBLE);
            }
            // The listener captures buttonRight, which is non-null in this branch.
            binding.registerButtonRight.setOnClickListener(view -> onRightButtonClick(eventListener, buttonRight, index, params, sectionId, sectionName, view));
            binding.registerButtonRight.setVisibility(View.VISIBLE);
        }
    }

    public final SettingsStore getModel() {
        return (SettingsStore) this.model$delegate.getValue();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public RegisterClickableButtonsViewHolder(final RegisterButtonsBinding2 binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // RegisterModelProvider runs only on the first getModel call, which happens during the
        // first bind through the redesign check.
        this.model$delegate = LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new RegisterModelProvider(this, null, null));
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final RegisterClickableButtonsViewHolder create(final ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The view is inflated without attaching it, because RecyclerView attaches the holder
            // view to its parent itself.
            final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_premium_landing_page_arranged_register_clickable_buttons_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
            return new RegisterClickableButtonsViewHolder((RegisterButtonsBinding2) binding);
        }

        private Companion() {}
    }

}
