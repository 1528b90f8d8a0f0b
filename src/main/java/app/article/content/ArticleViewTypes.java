package app.article.content;

import tv.every.delishkitchen.R;

/**
 * The layouts of the article rows, by the row that uses them.
 */
public final class ArticleViewTypes {
    public static final int recommendArticleItem = R.layout.recommend_article;

    private ArticleViewTypes() {
    }
}
