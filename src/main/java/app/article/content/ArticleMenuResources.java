package app.article.content;

public abstract class ArticleMenuResources {
    /**
     * The article screen's menu: its share item.
     */
    public static final int menuResId = tv.every.delishkitchen.R.menu.article;

}
