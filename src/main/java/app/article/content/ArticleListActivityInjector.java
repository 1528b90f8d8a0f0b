/*
 * Injection entry point that a generated component implements to fill an ArticleListActivity's
 * fields.
 */
package app.article.content;

import tv.every.delishkitchen.features.article.ArticleListActivity;

public interface ArticleListActivityInjector {
    void inject(ArticleListActivity activity);
}
