package app.article.content;

/**
 * The result is cast to String, so a value of any other type throws ClassCastException.
 */
public abstract class ArticleListViewModelProvider implements ag.a_2 {
    public static final String getViewModelClassName() {
        return (String) fe.b_2.d(ArticleListViewModelName.getClassName());
    }
}
