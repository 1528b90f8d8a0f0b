package app.article.content;

import tv.every.delishkitchen.R;

/**
 * Layouts of the article screens: the article's list, the screen with a toolbar over a content frame, and the
 * article list screen with a toolbar over its list.
 */
public abstract class ContentLayouts {
    public static final int recyclerLayout = R.layout.article_recycler;
    public static final int toolbarLayout = R.layout.article_toolbar_layout;
    public static final int toolbarRecyclerLayout = R.layout.article_toolbar_recycler;
}
