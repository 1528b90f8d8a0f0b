package app.article.content;

import tv.every.delishkitchen.R;

/**
 * The sizes of the recommended-article cards: a tablet's fixed width and the phone's side margin.
 */
public final class ArticleDimensionResources {
    public static final int wideWidthResId = R.dimen.article_card_wide_width;
    public static final int horizontalMarginResId = R.dimen.spacing_16dp;

    private ArticleDimensionResources() {
    }
}
