/*
 * Gathers the R.id values of the views on the article screens and rows in one place, so code that
 * finds or binds those views refers to them through these constants rather than through R
 * directly.
 */
package app.article.content;

import tv.every.delishkitchen.R;

/**
 * View ids of the article screens and their rows, as their bindings look them up.
 */
public abstract class ViewIds {
    /**
     * Each value is copied from R.id at compile time, so removing or renaming one of these ids in
     * the layouts stops this class from compiling instead of failing at run time.
     */
    public static final int appBarLayoutId = R.id.article_app_bar;
    public static final int arrowImageViewId = R.id.article_arrow_image;
    public static final int badgeImageViewId = R.id.article_badge_image;
    public static final int cardDividerId = R.id.article_card_divider;
    public static final int contentFrameId = R.id.article_content_frame;
    public static final int coordinatorLayoutId = R.id.article_coordinator;
    public static final int dividerId = R.id.article_divider;
    public static final int iconImageViewId = R.id.article_icon_image;
    public static final int imageViewId = R.id.article_image;
    public static final int infoContainerId = R.id.article_info_container;
    public static final int labelTextId = R.id.article_label_text;
    public static final int progressBarId = R.id.article_progress;
    public static final int recyclerViewId = R.id.article_recycler;
    public static final int textViewId = R.id.article_text;
    public static final int thumbnailFrameId = R.id.article_thumbnail_frame;
    public static final int titleTextViewId = R.id.article_title_text;
    public static final int toolbarId = R.id.article_toolbar;
    public static final int prId = R.id.article_pr;
    public static final int lockIconId = R.id.article_lock_icon;
    public static final int premiumRibbonId = R.id.article_premium_ribbon;
}
