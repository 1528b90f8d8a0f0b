package app.livechat;

import tv.every.delishkitchen.R;

/** View and menu item ids named as their callers use them, valued from the app's R. */
public abstract class IdResources {
    public static final int MENU_OPEN_IN_BROWSER = R.id.MENU_OPEN_IN_BROWSER;
    public static final int action_text = R.id.action_text;
    public static final int appBar = R.id.appBar;
    public static final int badge_card = R.id.badge_card;
    public static final int card_text = R.id.card_text;
    public static final int detail_container = R.id.detail_container;
    public static final int detail_divider = R.id.detail_divider;
    public static final int detail_icon = R.id.detail_icon;
    public static final int extra_container = R.id.extra_container;
    public static final int footer_text = R.id.footer_text;
    public static final int image = R.id.image;
    public static final int primary_text = R.id.primary_text;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int secondary_text = R.id.secondary_text;
    public static final int text_card = R.id.text_card;
    public static final int toolbar = R.id.toolbar;
    public static final int divider = R.id.divider;
    public static final int contentLayout = R.id.contentLayout;
    public static final int titleText = R.id.titleText;
    public static final int imageView = R.id.imageView;
    public static final int nameText = R.id.nameText;
    public static final int linkedText = R.id.linkedText;
    public static final int descriptionText = R.id.descriptionText;
    public static final int actionButton = R.id.actionButton;
    public static final int iconView = R.id.iconView;
    public static final int dateText = R.id.dateText;
    public static final int scrollView = R.id.scrollView;
    public static final int footerText = R.id.footerText;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int closeButton = R.id.closeButton;
    public static final int statusText = R.id.statusText;
}
