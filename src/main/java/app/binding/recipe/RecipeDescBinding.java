/*
 * Abstract data-binding base for the recipe description layout. It holds fifteen views as public
 * final fields: a title, subtitle, label, icon, chevron, divider, group, guideline, container and
 * six nutrient item views. In RecipeDescFullBinding the container is the layout's root
 * ConstraintLayout. Each field is assigned once from the constructor argument of the same name.
 */
package app.binding.recipe;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView;

public abstract class RecipeDescBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final AppCompatImageView iconView;

    public final AppCompatTextView labelText;

    public final ConstraintLayout container;

    public final AppCompatImageView chevronView;

    public final AppCompatTextView subtitleText;

    public final View divider;

    public final Group group;

    public final RecipeDescNutrientItemView nutrientItem1;

    public final RecipeDescNutrientItemView nutrientItem2;

    public final RecipeDescNutrientItemView nutrientItem3;

    public final RecipeDescNutrientItemView nutrientItem4;

    /**
     * Declared and passed before nutrientItem5. Parameter order, not the numbering in the names,
     * decides which mapped view each field receives.
     */
    public final RecipeDescNutrientItemView nutrientItem6;

    public final RecipeDescNutrientItemView nutrientItem5;

    public final AppCompatTextView titleText;

    /**
     * Callers must pass views in exactly this parameter order. Several parameters share a type,
     * such as the six nutrient views and the text views, so a swap still compiles but binds the
     * wrong view.
     */
    protected RecipeDescBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Guideline guideline,
            AppCompatImageView iconView,
            AppCompatTextView labelText,
            ConstraintLayout container,
            AppCompatImageView chevronView,
            AppCompatTextView subtitleText,
            View divider,
            Group group,
            RecipeDescNutrientItemView nutrientItem1,
            RecipeDescNutrientItemView nutrientItem2,
            RecipeDescNutrientItemView nutrientItem3,
            RecipeDescNutrientItemView nutrientItem4,
            RecipeDescNutrientItemView nutrientItem6,
            RecipeDescNutrientItemView nutrientItem5,
            AppCompatTextView titleText
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        this.guideline = guideline;
        this.iconView = iconView;
        this.labelText = labelText;
        this.container = container;
        this.chevronView = chevronView;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.group = group;
        this.nutrientItem1 = nutrientItem1;
        this.nutrientItem2 = nutrientItem2;
        this.nutrientItem3 = nutrientItem3;
        this.nutrientItem4 = nutrientItem4;
        this.nutrientItem6 = nutrientItem6;
        this.nutrientItem5 = nutrientItem5;
        this.titleText = titleText;
    }

}
