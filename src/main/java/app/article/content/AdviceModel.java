package app.article.content;

import tv.every.delishkitchen.R;

/**
 * The article screen's menu item that shares the article.
 */
public abstract class AdviceModel {
    public static final int shareItemId = R.id.article_share;
}
