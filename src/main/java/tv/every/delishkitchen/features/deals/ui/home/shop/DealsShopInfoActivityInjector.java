package tv.every.delishkitchen.features.deals.ui.home.shop;

/** Injects the shop info screen's members (the app's activity members and the router), as the activity component does. */
public interface DealsShopInfoActivityInjector {
    void inject(DealsShopInfoActivity activity);
}
