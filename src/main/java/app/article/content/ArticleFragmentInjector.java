/*
 * Injection entry point for ArticleFragment; HiltFragmentBase.inject casts its generated component
 * to it.
 */
package app.article.content;

public interface ArticleFragmentInjector {
    void inject(ArticleFragment fragment);
}
