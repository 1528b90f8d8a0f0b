package app.article.content;

import tv.every.delishkitchen.R;

/**
 * The space between an article's rows.
 */
public abstract class ArticleSpacing {
    public static final int spacing = R.dimen.article_row_spacing;
}
