/*
 * Fills one recipe card for a Groupie list from a RecipeDto. The constructor binds the views and
 * sets up a lazy lookup of SettingsStore from Koin's root scope; bindRecipe reads it only when it
 * reaches the annotation label step. bindRecipe loads the resized poster and the advertiser icon
 * with Glide and writes the title and ingredients. It then toggles the padlock, premium ribbon and
 * publisher icon from the recipe flags, switches masks and texts by the recipe state code, and
 * finally shows the first primary annotation name when the setting allows.
 */
package app.listing;

import app.menu.NoticeStatus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.binding.RecipeItemCardBinding;

import app.util.ImageUrlResizer;

import java.util.Arrays;
import java.util.List;

import org.koin.mp.KoinPlatformTools;

import app.history2.SettingsStore;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;

public final class RecipeCardViewHolder extends GroupieViewHolder implements org.koin.core.component.KoinComponent {
    private final RecipeItemCardBinding binding;
    private final Context context;
    /**
     * Resolved once, at the first getValue, and reused for the life of the holder.
     */
    private final Lazy viewModelLazy;

    public RecipeCardViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        RecipeItemCardBinding binding = RecipeItemCardBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
        this.binding = binding;
        this.context = itemView.getContext();
        // resolves the settings store from Koin on first access
        this.viewModelLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
            }
        });
    }

    private final SettingsStore getViewModel() {
        return (SettingsStore) this.viewModelLazy.getValue();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // Uses the default Koin context through the KoinComponent default implementation.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void bindRecipe(RecipeDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ImageUrlResizer.Companion imageUrlResizer = ImageUrlResizer.DEFAULT;
        String posterUrl = data.getSquareVideo().getPosterUrl();
        ImageUrlResizer.ImageSize imageSize = ImageUrlResizer.ImageSize.MEDIUM;
        // Asks ImageUrlResizer for the MEDIUM size variant of the square video's poster URL before
        // loading it.
        String url = imageUrlResizer.resizeUrl(posterUrl, imageSize);
        ((RequestBuilder) Glide.with(this.context).load(url).placeholder(R.drawable.placeholder)).into(this.binding.recommendItemImageView);
        TextView textView = this.binding.recommendItemTitleTextView;
        Object[] titleParts = {data.getLead(), data.getTitle()};
        String title = String.format("%s %s", Arrays.copyOf(titleParts, 2));
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        textView.setText(title);
        this.binding.recommendItemIngredientTextView.setText(data.getIngredientString());
        RequestManager requestManager = Glide.with(this.context);
        AdvertiserDto advertiser = data.getAdvertiser();
        // A recipe without an advertiser passes null to load; the icon is circle-cropped and shown
        // without a fade animation.
        requestManager.load(advertiser != null ? advertiser.getUrl() : null).circleCrop().dontAnimate().into(this.binding.publisherIconImageView);
        // Public recipes hide both the premium ribbon and the publisher icon; the padlock depends
        // only on whether the recipe is blocked for free users.
        this.binding.padlockIconLayout.setVisibility(data.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
        this.binding.premiumRibbonImageView.setVisibility(data.isPublicRecipe() ? View.GONE : View.VISIBLE);
        this.binding.publisherIconImageView.setVisibility(data.isPublicRecipe() ? View.GONE : View.VISIBLE);
        // OPEN clears both masks and shows the title and ingredients. MAINTENANCE shows its mask
        // and text, greys the title with the secondary colour and hides the ingredients. DELETE
        // shows the deleted mask, icon and text and hides the title and ingredients. Any other
        // state code leaves these views as the previous bind set them.
        int state = data.getState();
        if (state == NoticeStatus.OPEN.getCode()) {
            this.binding.maintenanceMaskView.setVisibility(View.GONE);
            this.binding.maintenanceTextView.setVisibility(View.GONE);
            this.binding.deletedMaskView.setVisibility(View.GONE);
            this.binding.deletedIconImageView.setVisibility(View.GONE);
            this.binding.deletedTextView.setVisibility(View.GONE);
            this.binding.recommendItemTitleTextView.setVisibility(View.VISIBLE);
            // The title colour is reset to primary because the maintenance branch greys it, and a
            // recycled holder would otherwise keep that colour.
            this.binding.recommendItemTitleTextView.setTextColor(ContextCompat.getColor(this.context, R.color.text_primary));
            this.binding.recommendItemIngredientTextView.setVisibility(View.VISIBLE);
        } else if (state == NoticeStatus.MAINTENANCE.getCode()) {
            this.binding.maintenanceMaskView.setVisibility(View.VISIBLE);
            this.binding.maintenanceTextView.setVisibility(View.VISIBLE);
            this.binding.deletedMaskView.setVisibility(View.GONE);
            this.binding.deletedIconImageView.setVisibility(View.GONE);
            this.binding.deletedTextView.setVisibility(View.GONE);
            this.binding.recommendItemTitleTextView.setVisibility(View.VISIBLE);
            this.binding.recommendItemTitleTextView.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
            // INVISIBLE rather than GONE keeps the space the ingredient text takes in the layout.
            this.binding.recommendItemIngredientTextView.setVisibility(View.INVISIBLE);
        } else if (state == NoticeStatus.DELETE.getCode()) {
            this.binding.maintenanceMaskView.setVisibility(View.GONE);
            this.binding.maintenanceTextView.setVisibility(View.GONE);
            this.binding.deletedMaskView.setVisibility(View.VISIBLE);
            this.binding.deletedIconImageView.setVisibility(View.VISIBLE);
            this.binding.deletedTextView.setVisibility(View.VISIBLE);
            this.binding.recommendItemTitleTextView.setVisibility(View.GONE);
            this.binding.recommendItemIngredientTextView.setVisibility(View.INVISIBLE);
        }
        // Hidden first so a recycled card never keeps an earlier recipe's label; it becomes
        // visible only when the setting is on and a first primary annotation exists.
        this.binding.recipeLabelChip.setVisibility(View.GONE);
        if (getViewModel().isAnnotationLabelEnabled()) {
            List<RecipeAnnotationKindDto> primaryAnnotationKinds = data.getPrimaryAnnotationKinds();
            // getOrNull returns null for an empty list, and a null list is treated the same way,
            // so neither case shows a chip.
            RecipeAnnotationKindDto recipeAnnotationKindDto = primaryAnnotationKinds != null ? (RecipeAnnotationKindDto) CollectionsKt.getOrNull(primaryAnnotationKinds, 0) : null;
            if (recipeAnnotationKindDto != null) {
                this.binding.recipeLabelChip.setText(recipeAnnotationKindDto.getName());
                this.binding.recipeLabelChip.setVisibility(View.VISIBLE);
            }
        }
    }
}
