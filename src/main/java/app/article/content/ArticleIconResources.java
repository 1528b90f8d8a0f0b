/*
 * Holds two fixed resource ids; RecommendArticleItem passes iconResId to ImageLoader as the image
 * placeholder.
 */
package app.article.content;

public abstract class ArticleIconResources {
    public static final int iconResId;

    public static final int iconDisabledResId;

    static {
        iconResId = 2131231396;
        iconDisabledResId = 2131231423;
    }
}
