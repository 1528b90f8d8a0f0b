/*
 * Returns the fully qualified class name of the article list view model as a constant string.
 */
package app.article.content;

public abstract class ArticleListViewModelName {
    public static final String getClassName() {
        return "tv.every.delishkitchen.features.article.ArticleListViewModel";
    }
}
