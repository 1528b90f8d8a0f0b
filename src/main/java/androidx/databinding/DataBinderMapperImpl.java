/*
 * Lists the mappers that data binding asks in turn for a layout's binding class, and the first one
 * that knows the layout answers. Only the first entry is added as an object; the rest are package
 * names. A layout that no listed mapper knows gets no binding from this mapper.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates: it joins the project's own
 * DataBinderMapperImpl classes, each of which resolves the layouts of its module. They are named by
 * their module's package and loaded on the first lookup that the mappers already added cannot
 * answer.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding, such as DataBindingUtil, can create it.
   */
  DataBinderMapperImpl() {
    // Added as an object, so this mapper is consulted from the first lookup; it covers the data
    // binding library's own base adapters.
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Any module whose layouts use data binding needs its package here; a package not listed is
    // never searched, so its layouts get no binding from this mapper.
    addMapper("tv.every.delishkitchen");
    addMapper("tv.every.delishkitchen.api");
    addMapper("tv.every.delishkitchen.core");
    addMapper("tv.every.delishkitchen.feature.point");
    addMapper("tv.every.delishkitchen.feature.point_history");
    addMapper("tv.every.delishkitchen.feature_favorite");
    addMapper("tv.every.delishkitchen.feature_favorite_groups");
    addMapper("tv.every.delishkitchen.feature_food_creator");
    addMapper("tv.every.delishkitchen.feature_food_creators");
    addMapper("tv.every.delishkitchen.feature_latest_recipes");
    addMapper("tv.every.delishkitchen.feature_menu");
    addMapper("tv.every.delishkitchen.feature_my_recipe");
    addMapper("tv.every.delishkitchen.feature_recipe_view_history");
    addMapper("tv.every.delishkitchen.feature_signage");
    addMapper("tv.every.delishkitchen.feature_survey");
    // Names that differ only by a feature_ prefix, as here and further down, are separate
    // packages, and each is looked up on its own.
    addMapper("tv.every.delishkitchen.features.brand_detail");
    addMapper("tv.every.delishkitchen.features.curation");
    addMapper("tv.every.delishkitchen.features.favorite");
    addMapper("tv.every.delishkitchen.features.favorite_groups");
    addMapper("tv.every.delishkitchen.features.feature_brand_detail");
    addMapper("tv.every.delishkitchen.features.feature_cooked_recipes");
    addMapper("tv.every.delishkitchen.features.feature_cooking_report");
    addMapper("tv.every.delishkitchen.features.feature_cooking_report_post");
    addMapper("tv.every.delishkitchen.features.feature_coupon");
    addMapper("tv.every.delishkitchen.features.feature_curation");
    addMapper("tv.every.delishkitchen.features.feature_nickname_settings");
    addMapper("tv.every.delishkitchen.features.feature_premium_status");
    addMapper("tv.every.delishkitchen.features.feature_ranking");
    addMapper("tv.every.delishkitchen.features.feature_recommend");
    addMapper("tv.every.delishkitchen.features.food_creator");
    addMapper("tv.every.delishkitchen.features.food_creators");
    addMapper("tv.every.delishkitchen.features.healthcare");
    addMapper("tv.every.delishkitchen.features.latest_recipes");
    addMapper("tv.every.delishkitchen.features.meal_menus");
    addMapper("tv.every.delishkitchen.features.message_box");
    addMapper("tv.every.delishkitchen.features.my_recipe");
    addMapper("tv.every.delishkitchen.features.notification_settings");
    addMapper("tv.every.delishkitchen.features.premium_status");
    addMapper("tv.every.delishkitchen.features.presentcampaignbanners");
    addMapper("tv.every.delishkitchen.features.receiptcampaigns");
    addMapper("tv.every.delishkitchen.features.recipe_view_history");
    addMapper("tv.every.delishkitchen.features.recommend");
    addMapper("tv.every.delishkitchen.features.signage");
    addMapper("tv.every.delishkitchen.repos");
  }
}
