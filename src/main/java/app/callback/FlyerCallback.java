/*
 * Callback that hands a single FlyerDto to its receiver.
 */
package app.callback;

import tv.every.delishkitchen.core.model.flyer.FlyerDto;

public interface FlyerCallback {
    void onFlyer(FlyerDto flyerDto);
}
