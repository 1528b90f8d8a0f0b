package app.article.content;

import tv.every.delishkitchen.R;

/**
 * Texts of an article's share: the message, the chooser's title and the article's web address.
 */
public abstract class ArticleStrings {
    public static final int articleShareText = R.string.article_share_text;
    public static final int shareTitle = R.string.share_title;
    public static final int articleShareUrl = R.string.article_share_url;
    public static final int indexToggle = R.string.article_index_toggle;
}
