package app.param;

import tv.every.delishkitchen.core.model.premium.PremiumConversionProperty;

/**
 * Read and write access to a single premium conversion property.
 */
public interface PremiumConversionHolder {
   void setPremiumConversion(PremiumConversionProperty property);

   PremiumConversionProperty getPremiumConversion();
}
