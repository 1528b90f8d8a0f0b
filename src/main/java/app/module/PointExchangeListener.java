/*
 * Callbacks handed to the section and product rows: refresh and product tap.
 */
package app.module;

import tv.every.delishkitchen.core.model.point.PointProductsDto;

public interface PointExchangeListener {

    void onRefresh();

    void onProductClick(PointProductsDto product);
}
