/*
 * Shows one shopping-list ingredient with a checkbox and lets the user toggle it between
 * unfinished and finished. setData stores the ingredient and bindContent renders it. A click on
 * the row or on the checkbox runs toggleState, which writes the new state back into the same
 * ingredient object, re-renders, and posts a state event with the shopping list id on the app bus.
 * A separate info area posts the ingredient's recipes on the bus, and clicks do nothing until data
 * is set.
 */
package tv.every.delishkitchen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.CheckableRecipeItemBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.event.EventRelay;
import app.event.RecipesBusEvent;
import app.event.ShoppingItemStateBusEvent;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.menu.FinishState;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.shopping.ShoppingIngredientDto;

import model.type.LoginType;

public final class ShoppingListItemView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Bound to the layout that is inflated into this view itself.
     */
    private final CheckableRecipeItemBinding binding;
    private ShoppingIngredientDto data;

    public ShoppingListItemView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and uses 0 as defStyleAttr.
        this(context, attributeSet, 0, 4, null);
    }

    public ShoppingListItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ShoppingListItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is inflated with this view as parent and attached, so its children become
        // this view's children.
        CheckableRecipeItemBinding bind = CheckableRecipeItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_shopping_list_item_view, this));
        this.binding = bind;
        setOnClickListener(this);
        // The checkbox gets its own listener, so tapping it toggles the same way as tapping the
        // row.
        bind.checkBox.setOnClickListener(view -> onCheckClick(this, view));
    }

    private static final void onCheckClick(ShoppingListItemView shoppingListItemView, View view) {
        shoppingListItemView.toggleState();
    }

    private final void toggleState() {
        ShoppingIngredientDto shoppingIngredientDto = this.data;
        if (shoppingIngredientDto != null) {
            MaterialCheckBox materialCheckBox = this.binding.checkBox;
            FinishState.Companion companion = FinishState.companion;
            FinishState finishState = companion.fromValue(shoppingIngredientDto.getState());
            FinishState newState = FinishState.UNFINISHED;
            // The checkbox is set from the old state here; bindContent below sets it again from
            // the new one.
            materialCheckBox.setChecked(finishState != newState);
            // Only UNFINISHED becomes FINISHED; FINISHED or any other stored value becomes
            // UNFINISHED.
            if (companion.fromValue(shoppingIngredientDto.getState()) == newState) {
                newState = FinishState.FINISHED;
            }
            // The ingredient object is changed in place, so any other holder of the same object
            // sees the new state.
            shoppingIngredientDto.setState(newState.getValue());
            bindContent();
            // Posted after re-rendering, carrying the list id and the new state to listeners
            // elsewhere.
            EventRelay.INSTANCE.getBus().post(new ShoppingItemStateBusEvent("SHOPPING_LIST_UPDATE_STATE", shoppingIngredientDto.getShoppingListId(), newState));
        }
    }

    private final void bindContent() {
        FinishState finishState;
        ShoppingIngredientDto shoppingIngredientDto = this.data;
        if (shoppingIngredientDto != null) {
            ShoppingListItemView shoppingListItemView = this;
            shoppingListItemView.binding.itemName.setText(shoppingIngredientDto.getIngredientName());
            // Amount and unit are joined with no separator, so 200 and g give 200g.
            shoppingListItemView.binding.itemServing.setText(shoppingIngredientDto.getAmount() + shoppingIngredientDto.getUnit());
            // The info listener is replaced on every bind so it always captures the current
            // ingredient.
            shoppingListItemView.binding.infoClickArea.setOnClickListener(view -> onInfoClick(shoppingIngredientDto, view));
            // Types are compared against LoginType values. DELISH shows the serving and the recipe
            // icon with a single-line name, USER hides both and lets the name wrap, and any other
            // type keeps whatever the previous bind set.
            if (Intrinsics.areEqual(shoppingIngredientDto.getIngredientType(), LoginType.DELISH.getValue())) {
                shoppingListItemView.binding.itemServing.setVisibility(View.VISIBLE);
                shoppingListItemView.binding.usedRecipeIcon.setVisibility(View.VISIBLE);
                shoppingListItemView.binding.itemName.setMaxLines(1);
            } else if (Intrinsics.areEqual(shoppingIngredientDto.getIngredientType(), LoginType.USER.getValue())) {
                shoppingListItemView.binding.itemServing.setVisibility(View.GONE);
                shoppingListItemView.binding.usedRecipeIcon.setVisibility(View.GONE);
                shoppingListItemView.binding.itemName.setMaxLines(Integer.MAX_VALUE);
            }
            finishState = FinishState.companion.fromValue(shoppingIngredientDto.getState());
            // Unfinished rows use the primary and secondary text colours, and finished rows grey
            // both texts with the inactive colour; other states leave the row as it was.
            switch (finishState) {
                case UNFINISHED:
                    shoppingListItemView.binding.checkBox.setChecked(false);
                    shoppingListItemView.binding.itemName.setTextColor(ContextCompat.getColor(shoppingListItemView.getContext(), R.color.text_primary));
                    shoppingListItemView.binding.itemServing.setTextColor(ContextCompat.getColor(shoppingListItemView.getContext(), R.color.text_secondary));
                    break;
                case FINISHED:
                    shoppingListItemView.binding.checkBox.setChecked(true);
                    shoppingListItemView.binding.itemName.setTextColor(ContextCompat.getColor(shoppingListItemView.getContext(), R.color.text_inactive));
                    shoppingListItemView.binding.itemServing.setTextColor(ContextCompat.getColor(shoppingListItemView.getContext(), R.color.text_inactive));
                    break;
                default:
                    break;
            }
        }
    }

    private static final void onInfoClick(ShoppingIngredientDto shoppingIngredientDto, View view) {
        List<RecipeDto> recipesMin = shoppingIngredientDto.getRecipesMin();
        // A null recipe list posts nothing; the 0 sent with the list is passed through unchanged.
        if (recipesMin != null) {
            EventRelay.INSTANCE.getBus().post(new RecipesBusEvent("SHOPPING_LIST_USED_RECIPE", recipesMin, 0));
        }
    }

    public final ShoppingIngredientDto getData() {
        return this.data;
    }

    @Override
    public void onClick(View view) {
        toggleState();
    }

    public final void setData(ShoppingIngredientDto shoppingIngredientDto) {
        // Null is ignored and keeps the previously bound ingredient.
        if (shoppingIngredientDto != null) {
            this.data = shoppingIngredientDto;
            bindContent();
        }
    }
}
