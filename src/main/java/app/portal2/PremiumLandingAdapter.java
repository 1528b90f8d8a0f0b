/*
 * Drives a RecyclerView list for the premium landing page from a mixed list of feed dtos and
 * register-button models. getItemViewType maps each entry, by class and for feed dtos by type
 * string, to a ViewType ordinal; onCreateViewHolder turns that ordinal into a holder;
 * onBindViewHolder checks holder class and item class together and passes the item with the shared
 * params, listener and labels. Entries of any class or type string not listed make getItemViewType
 * throw AssertionError.
 */
package app.portal2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listing.RecipeActionListener;
import app.param.PremiumLandingPageParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import model.type.RegisterItemType;

import premium.landing.LeadTextViewHolder;
import premium.landing.PremiumButtonsViewHolder;
import premium.landing.RegisterButtonViewHolder;
import premium.landing.RegisterClickableButtonsViewHolder;

import tv.every.delishkitchen.core.model.premium.ChangePlanFeedDto;
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;
import tv.every.delishkitchen.core.model.premium.PremiumArrangedRegisterButton;
import tv.every.delishkitchen.core.model.premium.PremiumArrangedRegisterButtonHeader;
import tv.every.delishkitchen.core.model.premium.PremiumRegisterButton;
import tv.every.delishkitchen.core.model.premium.RegisterButtonDto;

public final class PremiumLandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Kept by reference, not copied; count, view types and binding all read it at call time.
     */
    private final List<?> dataSet;
    private final RecipeActionListener eventListener;
    /**
     * The two labels are nullable and passed to holders as given, unlike the checked constructor
     * arguments.
     */
    private final String footerLabel;
    private final String headerLabel;
    private final PremiumLandingPageParams params;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Only ordinal values leave this enum, so getItemViewType and onCreateViewHolder stay in step
     * as long as both use ordinal(): REGISTER_BUTTONS is 0 up to ARRANGED_REGISTER_BUTTON_ITEM at
     * 4.
     */
    public enum ViewType {
        REGISTER_BUTTONS,
        ARRANGED_REGISTER_BUTTONS,
        REGISTER_BUTTON_ITEM,
        ARRANGED_REGISTER_BUTTON_HEADER_ITEM,
        ARRANGED_REGISTER_BUTTON_ITEM
    }

    public PremiumLandingAdapter(List<? extends Object> dataSet, RecipeActionListener eventListener, PremiumLandingPageParams params, String headerLabel, String footerLabel) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(params, "params");
        this.dataSet = dataSet;
        this.eventListener = eventListener;
        this.params = params;
        this.headerLabel = headerLabel;
        this.footerLabel = footerLabel;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = this.dataSet.get(position);
        // A null entry is skipped here, though getItemViewType throws for it before binding is
        // reached.
        if (item == null) {
            return;
        }
        // Holder and item are checked together; a pair that does not fit returns without binding,
        // leaving the recycled view's previous content.
        if (viewHolder instanceof PremiumButtonsViewHolder) {
            int sectionId;
            // Both feed dto classes land in the same holder, which needs only the section id.
            if (item instanceof PortalFreeFeedDto) {
                sectionId = ((PortalFreeFeedDto) item).getSectionId();
            } else if (item instanceof ChangePlanFeedDto) {
                sectionId = ((ChangePlanFeedDto) item).getSectionId();
            } else {
                return;
            }
            ((PremiumButtonsViewHolder) viewHolder).bind(sectionId, this.params, this.eventListener, this.headerLabel);
        } else if (viewHolder instanceof RegisterButtonViewHolder) {
            if (!(item instanceof PremiumRegisterButton)) {
                return;
            }
            // RegisterButtonViewHolder here is the premium.landing class named in the imports,
            // which shadows the app.portal2 class of the same name.
            RegisterButtonViewHolder registerButtonItemViewHolder = (RegisterButtonViewHolder) viewHolder;
            RegisterButtonDto registerButton = ((PremiumRegisterButton) item).getRegisterButton();
            PremiumRegisterButton premiumRegisterButton = (PremiumRegisterButton) item;
            registerButtonItemViewHolder.bind(registerButton, premiumRegisterButton.getSectionId(), this.params, this.eventListener, this.headerLabel, this.footerLabel);
        } else if (viewHolder instanceof RegisterClickableButtonsViewHolder) {
            if (!(item instanceof PremiumArrangedRegisterButton)) {
                return;
            }
            RegisterClickableButtonsViewHolder registerClickableButtonsViewHolder = (RegisterClickableButtonsViewHolder) viewHolder;
            PremiumArrangedRegisterButton premiumArrangedRegisterButton = (PremiumArrangedRegisterButton) item;
            // getOrNull gives null past the end, so an arranged group of one button binds it as
            // the first with null as the second, and an empty group binds two nulls.
            registerClickableButtonsViewHolder.bind((RegisterButtonDto) CollectionsKt.getOrNull(premiumArrangedRegisterButton.getArrangedRegisterButton(), 0), (RegisterButtonDto) CollectionsKt.getOrNull(premiumArrangedRegisterButton.getArrangedRegisterButton(), 1), premiumArrangedRegisterButton.getSectionId(), this.params, this.eventListener, this.headerLabel, this.footerLabel);
        } else if (viewHolder instanceof LeadTextViewHolder) {
            if (!(item instanceof PremiumArrangedRegisterButtonHeader)) {
                return;
            }
            ((LeadTextViewHolder) viewHolder).setLeadText(((PremiumArrangedRegisterButtonHeader) item).getHeaderText());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Both the REGISTER_BUTTONS and ARRANGED_REGISTER_BUTTONS ordinals build a
        // PremiumButtonsViewHolder; they differ only in how getItemViewType labels the feed.
        if (viewType == ViewType.REGISTER_BUTTONS.ordinal()) {
            return PremiumButtonsViewHolder.Companion.create(viewGroup);
        } else if (viewType == ViewType.REGISTER_BUTTON_ITEM.ordinal()) {
            return RegisterButtonViewHolder.Companion.create(viewGroup);
        } else if (viewType == ViewType.ARRANGED_REGISTER_BUTTON_HEADER_ITEM.ordinal()) {
            return LeadTextViewHolder.Companion.create(viewGroup);
        } else if (viewType == ViewType.ARRANGED_REGISTER_BUTTON_ITEM.ordinal()) {
            return RegisterClickableButtonsViewHolder.Companion.create(viewGroup);
        } else if (viewType == ViewType.ARRANGED_REGISTER_BUTTONS.ordinal()) {
            return PremiumButtonsViewHolder.Companion.create(viewGroup);
        } else {
            // Reached only for an ordinal that getItemViewType does not produce.
            throw new AssertionError();
        }
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.dataSet.get(position);
        // ChangePlanFeedDto is tested first and accepts only the arranged type; a
        // ChangePlanFeedDto with the REGISTER_BUTTONS type string throws.
        if (item instanceof ChangePlanFeedDto) {
            if (Intrinsics.areEqual(((ChangePlanFeedDto) item).getType(), RegisterItemType.ARRANGED_REGISTER_BUTTONS.getValue())) {
                return ViewType.ARRANGED_REGISTER_BUTTONS.ordinal();
            }
            throw new AssertionError();
        } else if (item instanceof PortalFreeFeedDto) {
            // A free-feed dto with the REGISTER_BUTTONS value gives 0 and with the
            // ARRANGED_REGISTER_BUTTONS value gives 1, both ending in PremiumButtonsViewHolder.
            String type = ((PortalFreeFeedDto) item).getType();
            if (Intrinsics.areEqual(type, RegisterItemType.REGISTER_BUTTONS.getValue())) {
                return ViewType.REGISTER_BUTTONS.ordinal();
            }
            if (Intrinsics.areEqual(type, RegisterItemType.ARRANGED_REGISTER_BUTTONS.getValue())) {
                return ViewType.ARRANGED_REGISTER_BUTTONS.ordinal();
            }
            throw new AssertionError();
        } else if (item instanceof PremiumRegisterButton) {
            return ViewType.REGISTER_BUTTON_ITEM.ordinal();
        } else {
            if (item instanceof PremiumArrangedRegisterButtonHeader) {
                return ViewType.ARRANGED_REGISTER_BUTTON_HEADER_ITEM.ordinal();
            }
            if (item instanceof PremiumArrangedRegisterButton) {
                return ViewType.ARRANGED_REGISTER_BUTTON_ITEM.ordinal();
            }
            // A plain ArrayList entry gets the arranged-item type too, so it gets a
            // RegisterClickableButtonsViewHolder, but onBindViewHolder binds it only if it is also
            // a PremiumArrangedRegisterButton.
            if (item instanceof ArrayList) {
                return ViewType.ARRANGED_REGISTER_BUTTON_ITEM.ordinal();
            }
            // Null entries also fall through to here.
            throw new AssertionError();
        }
    }
}
