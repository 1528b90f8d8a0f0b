/*
 * Callback that receives a shop name when a shop is selected.
 */
package app.flyer.shop;

public interface FlyerShopFollowListener {
    void onShopSelected(String name);
}
