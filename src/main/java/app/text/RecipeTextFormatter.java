/*
 * Turns recipe model objects and lists into JSON strings. Every method hands its single argument
 * to JsonUtils.INSTANCE.toJson and returns the result unchanged, so the output is JSON, not
 * display text. The class has no fields, so one instance can be shared and its methods called in
 * any order.
 */
package app.text;

import app.core.JsonUtils;

import java.util.List;

import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto;
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.BannerDto;
import tv.every.delishkitchen.core.model.recipe.NutrientDto;
import tv.every.delishkitchen.core.model.recipe.RecipeLabelDto;
import tv.every.delishkitchen.core.model.recipe.VideoDto;

/**
 * Each method differs from the others only in its parameter type. That type picks which model the
 * caller passes in, but the same serializer does the work in every method.
 */
public final class RecipeTextFormatter {
    public final String formatAdvertiser(final AdvertiserDto dto) {
        return JsonUtils.INSTANCE.toJson(dto);
    }

    public final String formatBanner(final BannerDto dto) {
        return JsonUtils.INSTANCE.toJson(dto);
    }

    public final String formatCookingReports(final CookingReportsDto dto) {
        return JsonUtils.INSTANCE.toJson(dto);
    }

    public final String formatZenvoDex(final ZenvoDexDto dto) {
        return JsonUtils.INSTANCE.toJson(dto);
    }

    /**
     * The list methods take a raw List, so the element type is not checked here, and whatever the
     * list holds is serialized as is.
     */
    public final String formatIngredients(final List ingredients) {
        return JsonUtils.INSTANCE.toJson(ingredients);
    }

    public final String formatMaterials(final List materials) {
        return JsonUtils.INSTANCE.toJson(materials);
    }

    public final String formatNutrient(final NutrientDto dto) {
        return JsonUtils.INSTANCE.toJson(dto);
    }

    public final String formatPhotos(final List photos) {
        return JsonUtils.INSTANCE.toJson(photos);
    }

    public final String formatRecipeLabel(final RecipeLabelDto dto) {
        return JsonUtils.INSTANCE.toJson(dto);
    }

    public final String formatSteps(final List steps) {
        return JsonUtils.INSTANCE.toJson(steps);
    }

    public final String formatTags(final List tags) {
        return JsonUtils.INSTANCE.toJson(tags);
    }

    /**
     * Like the other single-object methods, this one returns whatever toJson produces for the
     * given VideoDto.
     */
    public final String formatVideo(final VideoDto dto) {
        return JsonUtils.INSTANCE.toJson(dto);
    }
}
