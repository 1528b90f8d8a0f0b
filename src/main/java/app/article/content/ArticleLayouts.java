package app.article.content;

/**
 * The layout of a recommended-article card.
 */
public abstract class ArticleLayouts {
    public static final int articleItemLayout = ArticleViewTypes.recommendArticleItem;
}
