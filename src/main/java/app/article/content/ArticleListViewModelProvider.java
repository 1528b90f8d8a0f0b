/*
 * Supplies the article list view model's class name through Dagger's checkNotNullFromProvides,
 * which throws if the provided value is null.
 */
package app.article.content;

public abstract class ArticleListViewModelProvider implements dagger.internal.Factory {
    public static final String getViewModelClassName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ArticleListViewModelName.getClassName());
    }
}
