package app.flyer.shop;

import java.util.List;

/**
 * Receives a string list and an int when a product is selected.
 */
public interface FlyerProductClickListener {
    void onProductSelected(List<String> list, int i);
}
