/*
 * Renders a single list row summarising one UserObviVioMenu: its title, its calorie count with
 * unit, and six nutrient cells. bind delegates to bindNutrients, which reads each value from the
 * menu and formats it through TextLinkHelper and a shared string resource. It then hands the
 * label, the NutrientType key and the text to a RecipeDescNutrientItemView as a NutrientItemDto.
 * The menu is held for the life of the item, so each bind redraws the same values.
 */
package app.obvivio.ui;

import android.view.View;
import android.widget.TextView;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding6.NutrientItemBinding;
import app.core.TextLinkHelper;
import app.menu.NutrientType;
import app.resources.IdResources;
import app.resources.TextIds;

import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu;
import tv.every.delishkitchen.core.model.recipe.NutrientItemDto;
import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView;

public final class NutrientSummaryItem extends BindableItem<NutrientItemBinding> {
    /**
     * Source of every value shown; it is read again on each bind and is not modified in this
     * class.
     */
    private final UserObviVioMenu menuData;

    @Override
    public int getLayout() {
        return IdResources.item_nutrient_summary;
    }

    public NutrientSummaryItem(UserObviVioMenu userObviVioMenu) {
        super();
        this.menuData = userObviVioMenu;
    }

    @Override
    protected NutrientItemBinding initializeViewBinding(View view) {
        NutrientItemBinding bind = NutrientItemBinding.bind(view);
        return bind;
    }

    @Override
    public void bind(NutrientItemBinding nutrientItemBinding, int position) {
        bindNutrients(nutrientItemBinding);
    }

    private final void bindNutrients(NutrientItemBinding nutrientItemBinding) {
        nutrientItemBinding.titleText.setText(this.menuData.getTitle());
        TextView textView = nutrientItemBinding.calorieText;
        TextLinkHelper textLinkHelper = TextLinkHelper.INSTANCE;
        textView.setText(textLinkHelper.formatCount(this.menuData.getCalorie()));
        // The unit label comes from the menu itself rather than from a string resource, so it can
        // differ per menu.
        nutrientItemBinding.unitText.setText(this.menuData.getNutrientUnit());
        // Each nutrient cell repeats one pattern: a localized label from TextIds, a key from
        // NutrientType, and the value inserted into nutrient_value_format. A null value becomes an
        // empty string, so the cell still shows whatever fixed text that format adds around the
        // value.
        RecipeDescNutrientItemView lipidView = nutrientItemBinding.lipidItem;
        // Context is taken from the binding's root view, so labels resolve against that view's
        // current resources and configuration.
        String lipidLabel = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrients_lipid);
        String lipidKey = NutrientType.LIPID.getKey();
        // The same nutrient_value_format resource is reused for all six cells, so editing it
        // changes every one of them.
        String lipidValue = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrient_value_format, this.menuData.getLipid() != null ? textLinkHelper.formatDecimal(this.menuData.getLipid()) : "");
        lipidView.setData(new NutrientItemDto(lipidLabel, lipidKey, lipidValue));
        RecipeDescNutrientItemView carbohydrateView = nutrientItemBinding.carbohydrateItem;
        String carbohydrateLabel = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrients_carbohydrate);
        String carbohydrateKey = NutrientType.CARBOHYDRATE.getKey();
        String carbohydrateValue = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrient_value_format, this.menuData.getCarbohydrate() != null ? textLinkHelper.formatDecimal(this.menuData.getCarbohydrate()) : "");
        carbohydrateView.setData(new NutrientItemDto(carbohydrateLabel, carbohydrateKey, carbohydrateValue));
        RecipeDescNutrientItemView saltView = nutrientItemBinding.saltItem;
        String saltLabel = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrients_salt);
        String saltKey = NutrientType.SALT.getKey();
        String saltValue = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrient_value_format, this.menuData.getSalt() != null ? textLinkHelper.formatDecimal(this.menuData.getSalt()) : "");
        saltView.setData(new NutrientItemDto(saltLabel, saltKey, saltValue));
        RecipeDescNutrientItemView proteinView = nutrientItemBinding.proteinItem;
        String proteinLabel = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrients_protein);
        String proteinKey = NutrientType.PROTEIN.getKey();
        String proteinValue = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrient_value_format, this.menuData.getProtein() != null ? textLinkHelper.formatDecimal(this.menuData.getProtein()) : "");
        proteinView.setData(new NutrientItemDto(proteinLabel, proteinKey, proteinValue));
        RecipeDescNutrientItemView saccharideView = nutrientItemBinding.saccharideItem;
        String saccharideLabel = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrients_saccharide);
        // This cell is labelled and valued as saccharide, but its key comes from
        // NutrientType.SUGARINESS, so code that matches on keys must use that constant.
        String saccharideKey = NutrientType.SUGARINESS.getKey();
        String saccharideValue = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrient_value_format, this.menuData.getSaccharide() != null ? textLinkHelper.formatDecimal(this.menuData.getSaccharide()) : "");
        saccharideView.setData(new NutrientItemDto(saccharideLabel, saccharideKey, saccharideValue));
        // Each cell is filled independently from its own getter, so the order of these blocks only
        // decides the order of the setData calls.
        RecipeDescNutrientItemView dietaryFiberView = nutrientItemBinding.dietaryFiberItem;
        String dietaryFiberLabel = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrients_dietary_fiber);
        String dietaryFiberKey = NutrientType.DIETARY_FIBER.getKey();
        String dietaryFiberValue = nutrientItemBinding.getRoot().getContext().getString(TextIds.nutrient_value_format, this.menuData.getDietaryFiber() != null ? textLinkHelper.formatDecimal(this.menuData.getDietaryFiber()) : "");
        dietaryFiberView.setData(new NutrientItemDto(dietaryFiberLabel, dietaryFiberKey, dietaryFiberValue));
    }
}
