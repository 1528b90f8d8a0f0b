/*
 * Holds an optional premium conversion property, readable and replaceable.
 */
package app.param

import tv.every.delishkitchen.core.model.premium.PremiumConversionProperty

interface PremiumConversionHolder {
    var premiumConversion: PremiumConversionProperty?
}
