package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates: it joins the project's own
 * DataBinderMapperImpl classes, each of which resolves the layouts of its module. They are named by
 * class and loaded on the first lookup that the mappers already added cannot answer.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("tv.every.delishkitchen.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.api.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.core.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_favorite.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_favorite_groups.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_food_creator.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_food_creators.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_latest_recipes.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_menu.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_my_recipe.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_recipe_view_history.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_signage.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.feature_survey.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.brand_detail.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.curation.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.favorite.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.favorite_groups.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_brand_detail.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_cooked_recipes.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_cooking_report.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_cooking_report_post.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_coupon.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_curation.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_nickname_settings.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_premium_status.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_ranking.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.feature_recommend.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.food_creator.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.food_creators.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.healthcare.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.latest_recipes.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.meal_menus.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.message_box.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.my_recipe.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.notification_settings.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.premium_status.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.presentcampaignbanners.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.receiptcampaigns.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.recipe_view_history.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.recommend.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.features.signage.DataBinderMapperImpl");
    addMapper("tv.every.delishkitchen.repos.DataBinderMapperImpl");
  }
}
