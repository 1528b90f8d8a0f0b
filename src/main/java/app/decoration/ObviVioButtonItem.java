/*
 * One tappable card in the meal-record grid, showing a meal type's label and icon and setting
 * which texts and icons are visible from the bound record. bindView recomputes every visibility
 * from obviVio on each bind, so a recycled view does not keep the previous item's visibility.
 * titleText's text, however, is set only when a calorie total exists. Taps report the fixed
 * position given at construction to ItemListener.onPlusClick.
 */
package app.decoration;

import android.view.View;

import java.util.List;

import app.binding6.CardTextImageBinding;
import app.model.MealType;
import app.resources.BackgroundIds;
import app.resources.IdResources;
import app.core.TextLinkHelper;

import tv.every.delishkitchen.core.model.healthcare.ObviVioDto;
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuDto;

/**
 * Button for one meal type. obviVio is null when no record of that type exists.
 */
public final class ObviVioButtonItem extends com.xwray.groupie.viewbinding.BindableItem {

    /**
     * Index assigned by ObviVioButtonList from the meal type's order. The click callback reports
     * this value, not the adapter position passed to bind.
     */
    private final int position;
    // Nullable
    private final ObviVioDto obviVio;
    private final MealType obviVioType;
    private final ItemListener listener;

    public ObviVioButtonItem(
        int position,
        ObviVioDto obviVio,
        MealType obviVioType,
        ItemListener listener
    ) {
        super();
        this.position = position;
        this.obviVio = obviVio;
        this.obviVioType = obviVioType;
        this.listener = listener;
    }

    private static final void onItemClick(ObviVioButtonItem obviVioButtonItem, View view) {
        obviVioButtonItem.listener.onPlusClick(obviVioButtonItem.position);
    }

    @Override
    public void bind(
        androidx.viewbinding.ViewBinding viewBinding,
        int position
    ) {
        bindView((CardTextImageBinding) viewBinding, position);
    }

    public void bindView(
        CardTextImageBinding viewBinding,
        int position
    ) {
        viewBinding.descriptionText.setText(this.obviVioType.getLabel());
        // BREAKFAST, LUNCH and DINNER have their own icons, and every other meal type shares
        // ic_meal_other.
        viewBinding.leftIcon.setImageResource(
            switch (this.obviVioType) {
                case BREAKFAST: yield BackgroundIds.ic_breakfast;
                case LUNCH: yield BackgroundIds.ic_lunch;
                case DINNER: yield BackgroundIds.ic_dinner;
                default: yield BackgroundIds.ic_meal_other;
            });
        viewBinding.getRoot().setOnClickListener(view ->
            onItemClick(this, view));
        View rightIcon = viewBinding.rightIcon;
        // From here the position parameter is reused as a flag where 1 means hide and 0 means
        // show. Hidden views are INVISIBLE, so they keep their layout space.
        int visibility = 1;
        // rightIcon stays visible unless the record has noMenu true or a non-empty menu list. A
        // record with noMenu false and menus [] keeps it visible, a record with two menus hides
        // it, and a null record keeps it visible.
        if (this.obviVio != null && this.obviVio.getNoMenu()) {
            position = 1;
        } else {
            ObviVioDto obviVioDto = this.obviVio;
            List<ObviVioMenuDto> obviVioMenus;
            if (obviVioDto != null && (obviVioMenus = obviVioDto.getObviVioMenus()) != null && !obviVioMenus.isEmpty()) {
                position = 1;
            } else {
                position = 0;
            }
        }
        rightIcon.setVisibility(position != 0 ? View.INVISIBLE : View.VISIBLE);
        View titleText = viewBinding.titleText;
        // titleText, and dateText below by the same rule, is visible only when a record exists,
        // noMenu is false and its menu list is null or non-empty. A null record or an empty list
        // hides it.
        if (this.obviVio != null && this.obviVio.getNoMenu()) {
            position = 1;
        } else {
            ObviVioDto obviVioDto2 = this.obviVio;
            List<ObviVioMenuDto> obviVioMenus2;
            if (obviVioDto2 != null && (obviVioMenus2 = obviVioDto2.getObviVioMenus()) != null && obviVioMenus2.isEmpty()) {
                position = 1;
            } else {
                position = 0;
            }
            if (position == 0 && this.obviVio != null) {
                position = 0;
            } else {
                position = 1;
            }
        }
        titleText.setVisibility(position != 0 ? View.INVISIBLE : View.VISIBLE);
        View dateText = viewBinding.dateText;
        if (this.obviVio != null && this.obviVio.getNoMenu()) {
            position = 1;
        } else {
            ObviVioDto obviVioDto3 = this.obviVio;
            List<ObviVioMenuDto> obviVioMenus3;
            if (obviVioDto3 != null && (obviVioMenus3 = obviVioDto3.getObviVioMenus()) != null && obviVioMenus3.isEmpty()) {
                position = 1;
            } else {
                position = 0;
            }
            if (position == 0 && this.obviVio != null) {
                position = 0;
            } else {
                position = 1;
            }
        }
        dateText.setVisibility(position != 0 ? View.INVISIBLE : View.VISIBLE);
        View timeText = viewBinding.timeText;
        // visibility still holds 1 unless noMenu is true, and View.VISIBLE is 0, so timeText is
        // visible only for a noMenu record and hidden in every other case.
        if (this.obviVio != null && this.obviVio.getNoMenu()) {
            visibility = View.VISIBLE;
        }
        timeText.setVisibility(visibility != 0 ? View.INVISIBLE : View.VISIBLE);
        // The calorie total is truncated to an int before formatting. When the record or its total
        // is null, titleText's text is left unchanged.
        ObviVioDto obviVioDto4 = this.obviVio;
        if (obviVioDto4 != null) {
            Number totalIntakeCalorie = obviVioDto4.getTotalIntakeCalorie();
            if (totalIntakeCalorie != null) {
                int intValue = totalIntakeCalorie.intValue();
                viewBinding.titleText.setText(TextLinkHelper.INSTANCE.formatCount(intValue));
            }
        }
    }

    @Override
    protected CardTextImageBinding initializeViewBinding(View view) {
        CardTextImageBinding bind = CardTextImageBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return IdResources.card_text_image;
    }

    /**
     * Receives taps from every button. The argument is the button's meal-type index, 0 for the
     * first MealType constant.
     */
    public interface ItemListener {

        void onPlusClick(
            int position
        );
    }
}
