/*
 * Turns recipe-card clicks into one-shot events for premium or campaign registration. As a
 * RecipeActionListener, onClickRecipe packs its arguments into a PremiumRegisterParams and posts
 * it on premiumRegisterEvent. onClickRestore posts one without product, price or layout id on
 * campaignRegisterEvent. Each event value is wrapped in a SingleUseHolder before it is set, and
 * the getters hand the LiveData objects to observers.
 */
package app.listing;

import app.menu.DisplayMode;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import util.once.SingleUseHolder;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class PremiumRegisterViewModel extends ViewModel implements RecipeActionListener {
    /**
     * Holds the parameters of the latest premium registration click; each new value replaces the
     * old one for active observers.
     */
    private final MutableLiveData<SingleUseHolder<PremiumRegisterParams>> premiumRegisterEvent = new MutableLiveData<>();
    private final MutableLiveData<SingleUseHolder<PremiumRegisterParams>> campaignRegisterEvent = new MutableLiveData<>();
    private final MutableLiveData<SingleUseHolder<String>> premiumErrorEvent = new MutableLiveData<>();
    /**
     * Declared without a type argument, so observers of registerResultEvent receive plain Object
     * values and must cast them.
     */
    private final MutableLiveData registerResultEvent = new MutableLiveData();
    private final MutableLiveData<SingleUseHolder<String>> registerDoneEvent = new MutableLiveData<>();

    public final MutableLiveData<SingleUseHolder<String>> getRegisterDoneEvent() {
        return this.registerDoneEvent;
    }

    public final MutableLiveData getRegisterResultEvent() {
        return this.registerResultEvent;
    }

    public final MutableLiveData<SingleUseHolder<PremiumRegisterParams>> getPremiumRegisterEvent() {
        return this.premiumRegisterEvent;
    }

    public final MutableLiveData<SingleUseHolder<PremiumRegisterParams>> getCampaignRegisterEvent() {
        return this.campaignRegisterEvent;
    }

    public final MutableLiveData<SingleUseHolder<String>> getPremiumErrorEvent() {
        return this.premiumErrorEvent;
    }

    @Override // app.listing.RecipeActionListener
    public void onClickRecipe(String productId, int sectionId, Double price, String feature, RecipeDto recipe, DisplayMode buttonPosition, String campaign, String campaignParam, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum, Long parentCategoryId, Long selectedCategoryId, String layoutVersion, String layoutId, String searchKeyword, String healthcareDate, Integer healthcareTabPosition, Long healthcareRecordId, Float healthcareTargetWeight, String healthcareTargetCourse) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        MutableLiveData<SingleUseHolder<PremiumRegisterParams>> event = this.premiumRegisterEvent;
        Long recipeId = recipe != null ? Long.valueOf(recipe.getId()) : null;
        event.setValue(new SingleUseHolder<>(new PremiumRegisterParams(productId, sectionId, price, feature, recipeId, buttonPosition, campaign, campaignParam, mealMenuDto, mealMenuNum, parentCategoryId, selectedCategoryId, layoutVersion, layoutId, searchKeyword, healthcareDate, healthcareTabPosition, healthcareRecordId, healthcareTargetWeight, healthcareTargetCourse)));
    }

    @Override // app.listing.RecipeActionListener
    public void onClickRestore(int sectionId, String feature, RecipeDto recipe, DisplayMode buttonPosition, String campaign, String campaignParam, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum, Long parentCategoryId, Long selectedCategoryId, String layoutVersion, String searchKeyword, String healthcareDate, Integer healthcareTabPosition, Long healthcareRecordId, Float healthcareTargetWeight, String healthcareTargetCourse) {
        MutableLiveData<SingleUseHolder<PremiumRegisterParams>> event = this.campaignRegisterEvent;
        // The values passed at the masked positions are already null, so applying the mask does
        // not change them.
        Long recipeId = recipe != null ? Long.valueOf(recipe.getId()) : null;
        // 8197 marks productId, price and layoutId as defaulted to null
        event.setValue(new SingleUseHolder<>(new PremiumRegisterParams(null, sectionId, null, feature, recipeId, buttonPosition, campaign, campaignParam, mealMenuDto, mealMenuNum, parentCategoryId, selectedCategoryId, layoutVersion, null, searchKeyword, healthcareDate, healthcareTabPosition, healthcareRecordId, healthcareTargetWeight, healthcareTargetCourse, 8197, null)));
    }
}
