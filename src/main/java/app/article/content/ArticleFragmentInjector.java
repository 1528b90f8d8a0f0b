package app.article.content;

/**
 * HiltFragmentBase.inject casts its component to this type and calls it once.
 */
public interface ArticleFragmentInjector {
    void injectArticleFragment(ArticleFragment fragment);
}
