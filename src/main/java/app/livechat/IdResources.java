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
}
