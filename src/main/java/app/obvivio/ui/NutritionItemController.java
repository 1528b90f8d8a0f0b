/*
 * Groupie list item that fills a nutrient-detail row from one immutable NutritionData. bind casts
 * the binding and calls bindNutrition. That method sets the availability warning, title, calories
 * and description, then six nutrient rows that each get a label, a key and a formatted value.
 * Last, it starts an image load. The controller keeps no state beyond its constructor arguments,
 * so binding the same item again gives the same result.
 */
package app.obvivio.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import app.core.TextLinkHelper;
import app.binding6.NutrientDetailBinding;
import app.menu.NutrientType;
import app.model.ServiceStatus;
import kotlin.jvm.internal.Intrinsics;
import app.resources.IdResources;
import app.resources.TextIds;
import tv.every.delishkitchen.core.model.recipe.NutrientItemDto;
import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView;
import kotlin.text.StringsKt;

public final class NutritionItemController extends com.xwray.groupie.viewbinding.BindableItem {

    /**
     * Holds the values every bind reads; it is never null, because the constructor rejects null.
     */
    private final NutritionData data;
    private final boolean withDivider;

    /**
     * Immutable value holder for one recipe's nutrition. Only title and availability are required;
     * description, imageUrl and note may be null, and bindNutrition handles a null description.
     * The numeric fields are shown as given, with no range check.
     */
    public static final class NutritionData {
        private final int calories;
        private final float carbohydrate;
        private final float dietaryFiber;
        private final ServiceStatus availability;
        private final String description;
        private final String imageUrl;
        /**
         * Returned by getIndex; bindNutrition does not read it.
         */
        private final int index;
        private final float lipid;
        private final String note;
        private final float protein;
        private final float salt;
        private final float saccharide;
        private final long recipeId;
        private final String title;

        /**
         * Throws before any field is set if title or availability is null. The other reference
         * arguments are stored as passed.
         */
        public NutritionData(long recipeId, String title, String description, String imageUrl, int calories, float lipid, float carbohydrate, float salt, float protein, float saccharide, float dietaryFiber, String note, int index, ServiceStatus availability) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(availability, "availability");
            this.recipeId = recipeId;
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.calories = calories;
            this.lipid = lipid;
            this.carbohydrate = carbohydrate;
            this.salt = salt;
            this.protein = protein;
            this.saccharide = saccharide;
            this.dietaryFiber = dietaryFiber;
            this.note = note;
            this.index = index;
            this.availability = availability;
        }

        public final int getIndex() {
            return this.index;
        }

        public final ServiceStatus getAvailability() {
            return this.availability;
        }

        public final int getCalories() {
            return this.calories;
        }

        public final float getCarbohydrate() {
            return this.carbohydrate;
        }

        public final String getDescription() {
            return this.description;
        }

        public final float getDietaryFiber() {
            return this.dietaryFiber;
        }

        public final float getLipid() {
            return this.lipid;
        }

        public final float getProtein() {
            return this.protein;
        }

        public final String getNote() {
            return this.note;
        }

        public final float getSaccharide() {
            return this.saccharide;
        }

        public final float getSalt() {
            return this.salt;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * Throws on a null nutritionData; withDivider is stored as passed.
     */
    public NutritionItemController(NutritionData nutritionData, boolean withDivider) {
        Intrinsics.checkNotNullParameter(nutritionData, "data");
        this.data = nutritionData;
        this.withDivider = withDivider;
    }

    /**
     * NutrientDetailBinding.bind throws if the view lacks the child views it expects. The view
     * must come from the layout getLayout() returns.
     */
    @Override
    protected NutrientDetailBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        NutrientDetailBinding bind = NutrientDetailBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public int getLayout() {
        return IdResources.itemNutrientDetail;
    }

    /**
     * Fills every view of the row from data. No step depends on another, but each must run on
     * every bind, because a recycled binding keeps the values of the previous item until they are
     * overwritten.
     */
    public void bindNutrition(final NutrientDetailBinding nutrientDetailBinding, int position) {
        int messageId;
        Intrinsics.checkNotNullParameter(nutrientDetailBinding, "viewBinding");
        View warningLayout = nutrientDetailBinding.linearLayout2;
        Intrinsics.checkNotNullExpressionValue(warningLayout, "viewBinding.warningLayout");
        // The warning layout is visible for any status other than AVAILABLE and gone otherwise.
        warningLayout.setVisibility(this.data.getAvailability() != ServiceStatus.AVAILABLE ? View.VISIBLE : View.GONE);
        TextView messageView = nutrientDetailBinding.textFour;
        Context context = nutrientDetailBinding.getRoot().getContext();
        // Picks the message resource from the status. For example, MAINTENANCE selects
        // availabilityMaintenance and UNAVAILABLE selects availabilityUnavailable. Every other
        // status, AVAILABLE included, falls to availabilityWarning; for AVAILABLE the text is set
        // but stays hidden, because the layout above is GONE.
        switch (this.data.getAvailability()) {
            case MAINTENANCE:
                messageId = TextIds.availabilityMaintenance;
                break;
            case UNAVAILABLE:
                messageId = TextIds.availabilityUnavailable;
                break;
            default:
                messageId = TextIds.availabilityWarning;
                break;
        }
        messageView.setText(context.getString(messageId));
        nutrientDetailBinding.textThree.setText(this.data.getTitle());
        // Calories go through TextLinkHelper.formatCount, the same formatter ObviVioTimeController
        // uses for its amount.
        nutrientDetailBinding.textOne.setText(TextLinkHelper.INSTANCE.formatCount(this.data.getCalories()));
        nutrientDetailBinding.textTwo.setText(this.data.getDescription());
        TextView descriptionTextView = nutrientDetailBinding.textTwo;
        Intrinsics.checkNotNullExpressionValue(descriptionTextView, "viewBinding.descriptionTextView");
        String description = this.data.getDescription();
        // Hides the description when it is null, empty or whitespace only; for example, a
        // description of two spaces is blank, so the view is GONE.
        descriptionTextView.setVisibility(description == null || StringsKt.isBlank(description) ? View.GONE : View.VISIBLE);
        // Each of the six rows follows the same pattern: a label from a string resource, a key
        // from NutrientType, and a value formatted by formatDecimal and then wrapped in the
        // nutrientValueFormat resource.
        RecipeDescNutrientItemView lipidView = nutrientDetailBinding.nutrientOne;
        String lipidLabel = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientsLipid);
        Intrinsics.checkNotNullExpressionValue(lipidLabel, "viewBinding.root.context\u2026althcare_nutrients_lipid)");
        String lipidKey = NutrientType.LIPID.getKey();
        String lipidValue = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientValueFormat, TextLinkHelper.INSTANCE.formatDecimal(this.data.getLipid()));
        Intrinsics.checkNotNullExpressionValue(lipidValue, "viewBinding.root.context\u2026ommaSeparate(data.lipid))");
        lipidView.setData(new NutrientItemDto(lipidLabel, lipidKey, lipidValue));
        RecipeDescNutrientItemView carbohydrateView = nutrientDetailBinding.nutrientTwo;
        String carbohydrateLabel = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientsCarbohydrate);
        Intrinsics.checkNotNullExpressionValue(carbohydrateLabel, "viewBinding.root.context\u2026e_nutrients_carbohydrate)");
        String carbohydrateKey = NutrientType.CARBOHYDRATE.getKey();
        String carbohydrateValue = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientValueFormat, TextLinkHelper.INSTANCE.formatDecimal(this.data.getCarbohydrate()));
        Intrinsics.checkNotNullExpressionValue(carbohydrateValue, "viewBinding.root.context\u2026arate(data.carbohydrate))");
        carbohydrateView.setData(new NutrientItemDto(carbohydrateLabel, carbohydrateKey, carbohydrateValue));
        RecipeDescNutrientItemView saltView = nutrientDetailBinding.nutrientThree;
        String saltLabel = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientsSalt);
        Intrinsics.checkNotNullExpressionValue(saltLabel, "viewBinding.root.context\u2026ealthcare_nutrients_salt)");
        String saltKey = NutrientType.SALT.getKey();
        String saltValue = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientValueFormat, TextLinkHelper.INSTANCE.formatDecimal(this.data.getSalt()));
        Intrinsics.checkNotNullExpressionValue(saltValue, "viewBinding.root.context\u2026CommaSeparate(data.salt))");
        saltView.setData(new NutrientItemDto(saltLabel, saltKey, saltValue));
        RecipeDescNutrientItemView proteinView = nutrientDetailBinding.nutrientFour;
        String proteinLabel = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientsProtein);
        Intrinsics.checkNotNullExpressionValue(proteinLabel, "viewBinding.root.context\u2026thcare_nutrients_protein)");
        String proteinKey = NutrientType.PROTEIN.getKey();
        String proteinValue = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientValueFormat, TextLinkHelper.INSTANCE.formatDecimal(this.data.getProtein()));
        Intrinsics.checkNotNullExpressionValue(proteinValue, "viewBinding.root.context\u2026maSeparate(data.protein))");
        proteinView.setData(new NutrientItemDto(proteinLabel, proteinKey, proteinValue));
        RecipeDescNutrientItemView saccharideView = nutrientDetailBinding.nutrientFive;
        String saccharideLabel = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientsSaccharide);
        Intrinsics.checkNotNullExpressionValue(saccharideLabel, "viewBinding.root.context\u2026are_nutrients_saccharide)");
        // The saccharide row uses the SUGARINESS key, and any lookup by key must use that name.
        String saccharideKey = NutrientType.SUGARINESS.getKey();
        String saccharideValue = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientValueFormat, TextLinkHelper.INSTANCE.formatDecimal(this.data.getSaccharide()));
        Intrinsics.checkNotNullExpressionValue(saccharideValue, "viewBinding.root.context\u2026eparate(data.saccharide))");
        saccharideView.setData(new NutrientItemDto(saccharideLabel, saccharideKey, saccharideValue));
        RecipeDescNutrientItemView dietaryFiberView = nutrientDetailBinding.nutrientSix;
        String dietaryFiberLabel = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientsDietaryFiber);
        Intrinsics.checkNotNullExpressionValue(dietaryFiberLabel, "viewBinding.root.context\u2026_nutrients_dietary_fiber)");
        String dietaryFiberKey = NutrientType.DIETARY_FIBER.getKey();
        String dietaryFiberValue = nutrientDetailBinding.getRoot().getContext().getString(TextIds.nutrientValueFormat, TextLinkHelper.INSTANCE.formatDecimal(this.data.getDietaryFiber()));
        Intrinsics.checkNotNullExpressionValue(dietaryFiberValue, "viewBinding.root.context\u2026arate(data.dietaryFiber))");
        dietaryFiberView.setData(new NutrientItemDto(dietaryFiberLabel, dietaryFiberKey, dietaryFiberValue));
        // The fallback image is hidden before each load, so a recycled view does not keep the
        // fallback from an earlier failed load; only onLoadFailed makes it visible again.
        nutrientDetailBinding.imageView.setVisibility(View.GONE);
        // show the fallback image when loading the recipe image fails
        Glide.with(nutrientDetailBinding.getRoot().getContext()).load(this.data.getImageUrl()).listener(new com.bumptech.glide.request.RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                View deleteImageView = nutrientDetailBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(deleteImageView, "viewBinding.deleteImageView");
                deleteImageView.setVisibility(View.VISIBLE);
                // Returning false lets Glide go on with its normal failure handling on the target
                // after the fallback is made visible.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide set the loaded image on shapeImageView as usual.
                return false;
            }
        }).into(nutrientDetailBinding.shapeImageView);
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        // The cast holds only for a binding made by initializeViewBinding of this item.
        bindNutrition((NutrientDetailBinding) binding, position);
    }
}
