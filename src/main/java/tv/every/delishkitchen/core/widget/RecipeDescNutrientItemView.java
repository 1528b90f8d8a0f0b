/*
 * A single nutrient row bound to a NutrientItemDto. setData stores the item and redraws, hiding
 * the whole view when the item is null. Otherwise it shows an icon chosen from the item's
 * iconType, with its display name and amount. The layout is inflated once in the constructor
 * through data binding, and the row is not updated until setData is first called.
 */
package tv.every.delishkitchen.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import app.binding.recipe.GuidelineBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.menu.NutrientType;

import res.DrawableRes;
import res.LayoutRes;

import tv.every.delishkitchen.core.model.recipe.NutrientItemDto;

public final class RecipeDescNutrientItemView extends LinearLayout {
    private final GuidelineBinding binding;
    /**
     * After setData has run, null means hidden; getData returns whatever was last set.
     */
    private NutrientItemDto data;

    public RecipeDescNutrientItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask nulls attributeSet and bit 4 zeroes defStyleAttr; the two-argument
        // constructor passes 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void updateView() {
        NutrientItemDto nutrientItemDto = this.data;
        if (nutrientItemDto == null) {
            // GONE rather than INVISIBLE, so the row takes no space in its parent.
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        AppCompatImageView appCompatImageView = this.binding.imageView;
        String iconType = nutrientItemDto.getIconType();
        // iconType is compared with each NutrientType key in turn and the first match wins. For
        // example, the CALORIE key gives iconCalorie, and a type matching none of the seven keys
        // gives resource id 0.
        appCompatImageView.setImageResource(Intrinsics.areEqual((Object) iconType, (Object) NutrientType.CALORIE.getKey()) ? DrawableRes.iconCalorie : Intrinsics.areEqual((Object) iconType, (Object) NutrientType.CARBOHYDRATE.getKey()) ? DrawableRes.iconCarbohydrate : Intrinsics.areEqual((Object) iconType, (Object) NutrientType.LIPID.getKey()) ? DrawableRes.iconLipid : Intrinsics.areEqual((Object) iconType, (Object) NutrientType.PROTEIN.getKey()) ? DrawableRes.iconProtein : Intrinsics.areEqual((Object) iconType, (Object) NutrientType.SUGARINESS.getKey()) ? DrawableRes.iconSugariness : Intrinsics.areEqual((Object) iconType, (Object) NutrientType.SALT.getKey()) ? DrawableRes.iconSalt : Intrinsics.areEqual((Object) iconType, (Object) NutrientType.DIETARY_FIBER.getKey()) ? DrawableRes.iconDietaryFiber : 0);
        // The display name goes to subtitleText and the amount to titleText.
        this.binding.subtitleText.setText(nutrientItemDto.getDisplayName());
        this.binding.titleText.setText(nutrientItemDto.getAmount());
    }

    public final NutrientItemDto getData() {
        return this.data;
    }

    public final void setData(NutrientItemDto nutrientItemDto) {
        this.data = nutrientItemDto;
        updateView();
    }

    public RecipeDescNutrientItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public RecipeDescNutrientItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Attached to this view, so binding holds the views that updateView fills.
        this.binding = (GuidelineBinding) DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.viewRecipeDescNutrientItem, this, true);
    }
}
