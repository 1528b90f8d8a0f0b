/*
 * Immutable value holding a type string plus six optional details: product id, recipe, button
 * position, section id, weekly meal menu and meal menu number. Only type is required. The mask
 * constructor lets callers leave out any of the six by setting its bit, which makes that argument
 * null before it passes everything to the full constructor. Getters return the button position,
 * the recipe and the type, while equals, hashCode and toString cover all seven fields and treat
 * two nulls as equal.
 */
package app.event;

import app.menu.DisplayMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class PremiumRegisterBusEvent {
    private final DisplayMode buttonPosition;
    private final Integer mealMenuNum;
    private final WeeklyMealMenuDto mealMenuDto;
    private final String productId;
    private final RecipeDto recipe;
    private final Integer sectionId;
    private final String type;

    // Applies the default values for the parameters flagged in mask.
    public PremiumRegisterBusEvent(String type, String productId, RecipeDto recipe, DisplayMode buttonPosition, Integer sectionId, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8, 16, 32 and 64 map in order to productId, recipe, buttonPosition,
        // sectionId, mealMenuDto and mealMenuNum. Bit 1 is not read, so type is always taken as
        // passed. Example: mask 124 nulls every field after productId, keeping only type and
        // productId.
        this(type, (mask & 2) != 0 ? null : productId, (mask & 4) != 0 ? null : recipe, (mask & 8) != 0 ? null : buttonPosition, (mask & 16) != 0 ? null : sectionId, (mask & 32) != 0 ? null : mealMenuDto, (mask & 64) != 0 ? null : mealMenuNum);
    }

    public PremiumRegisterBusEvent(String type, String productId, RecipeDto recipe, DisplayMode buttonPosition, Integer sectionId, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum) {
        // Only type is checked for null; every other argument may be null, and equals and hashCode
        // handle that.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.productId = productId;
        this.recipe = recipe;
        this.buttonPosition = buttonPosition;
        this.sectionId = sectionId;
        this.mealMenuDto = mealMenuDto;
        this.mealMenuNum = mealMenuNum;
    }

    public final DisplayMode getButtonPosition() {
        return this.buttonPosition;
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumRegisterBusEvent)) {
            return false;
        }
        PremiumRegisterBusEvent premiumRegisterBusEvent = (PremiumRegisterBusEvent) other;
        // buttonPosition is compared by reference with ==; the other fields go through areEqual,
        // which checks for null before calling equals.
        return Intrinsics.areEqual(this.type, premiumRegisterBusEvent.type) && Intrinsics.areEqual(this.productId, premiumRegisterBusEvent.productId) && Intrinsics.areEqual(this.recipe, premiumRegisterBusEvent.recipe) && this.buttonPosition == premiumRegisterBusEvent.buttonPosition && Intrinsics.areEqual(this.sectionId, premiumRegisterBusEvent.sectionId) && Intrinsics.areEqual(this.mealMenuDto, premiumRegisterBusEvent.mealMenuDto) && Intrinsics.areEqual(this.mealMenuNum, premiumRegisterBusEvent.mealMenuNum);
    }

    public int hashCode() {
        // Each nullable field adds 0 when it is null. Example: with only type "a" set, the result
        // is 97 multiplied by 31 six times, wrapped to int range.
        int result = this.type.hashCode() * 31;
        String productId = this.productId;
        result = (result + (productId == null ? 0 : productId.hashCode())) * 31;
        RecipeDto recipe = this.recipe;
        result = (result + (recipe == null ? 0 : recipe.hashCode())) * 31;
        DisplayMode buttonPosition = this.buttonPosition;
        result = (result + (buttonPosition == null ? 0 : buttonPosition.hashCode())) * 31;
        Integer sectionId = this.sectionId;
        result = (result + (sectionId == null ? 0 : sectionId.hashCode())) * 31;
        WeeklyMealMenuDto mealMenuDto = this.mealMenuDto;
        result = (result + (mealMenuDto == null ? 0 : mealMenuDto.hashCode())) * 31;
        Integer mealMenuNum = this.mealMenuNum;
        return result + (mealMenuNum != null ? mealMenuNum.hashCode() : 0);
    }

    public String toString() {
        return "PremiumRegisterBusEvent(type=" + this.type + ", productId=" + this.productId + ", recipe=" + this.recipe + ", buttonPosition=" + this.buttonPosition + ", sectionId=" + this.sectionId + ", mealMenuDto=" + this.mealMenuDto + ", mealMenuNum=" + this.mealMenuNum + ")";
    }
}
