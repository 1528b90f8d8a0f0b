/*
 * Maps each kind of article row to the layout resource it inflates. Every constant names a
 * different layout, so the resource id also serves as a distinct RecyclerView view type, and the
 * adapter can pick both the view type and the layout from one value.
 */
package app.article.content;

import tv.every.delishkitchen.R;

/**
 * The layout, and so the view type, of each kind of article row.
 */
public abstract class ArticleItemTypes {
    public static final int HERO_IMAGE = R.layout.hero_image;
    public static final int DATES = R.layout.dates;
    public static final int HEADLINE1 = R.layout.headline1;
    public static final int HEADLINE2 = R.layout.headline2;
    public static final int HEADLINE3 = R.layout.headline3;
    public static final int UNORDERED_LIST = R.layout.unordered_list;
    public static final int DESCRIPTION = R.layout.article_label_text;
    public static final int CONCLUSION = R.layout.article_text_only;
    public static final int CONCLUSION_HEADLINE = R.layout.article_divider_text;
    public static final int CATEGORY = R.layout.article_recycler_text;
    public static final int RECIPE = R.layout.article_recipe_card;
    public static final int INDEX_LIST = R.layout.index_list;
    public static final int SUB_INDEX = R.layout.sub_index;
    public static final int INDEX = R.layout.index;
    public static final int CUSTOM_IMAGE = R.layout.article_single_image;
    public static final int CARD = R.layout.image_title_card;
    public static final int UNKNOWN = R.layout.unknown;
    /**
     * The two recipe forms use separate layouts, so a thumbnail row and a video row get different
     * view types and their holders are never recycled into each other.
     */
    public static final int RECIPE_THUMBNAIL = R.layout.recipe_thumbnail;
    public static final int RECIPE_VIDEO = R.layout.recipe_video;
    public static final int LINK = R.layout.link;
}
