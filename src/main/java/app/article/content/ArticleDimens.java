package app.article.content;

import tv.every.delishkitchen.R;

/**
 * Sizes of the article rows: the hero image's width on tablets, the recipe cards' thumbnail, margin and spacing.
 */
public abstract class ArticleDimens {
    public static final int heroWidth = R.dimen.article_hero_width;
    public static final int recipeMargin = R.dimen.article_recipe_margin;
    public static final int recipeSpacing = R.dimen.article_recipe_spacing;
    public static final int recipeThumbHeight = R.dimen.article_recipe_thumb_height;
    public static final int recipeThumbWidth = R.dimen.article_recipe_thumb_width;
}
