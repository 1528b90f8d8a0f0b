/*
 * Returns the fully qualified class name of ArticleViewModel as a constant string.
 */
package app.article.content;

public abstract class ArticleViewModelName {
    public static final String getClassName() {
        return "tv.every.delishkitchen.features.article.ArticleViewModel";
    }
}
