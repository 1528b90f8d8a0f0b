/*
 * Injection entry point that a generated component implements to fill an ArticleActivity's fields.
 */
package app.article.content;

import tv.every.delishkitchen.features.article.ArticleActivity;

public interface ArticleActivityInjector {
    void inject(ArticleActivity activity);
}
