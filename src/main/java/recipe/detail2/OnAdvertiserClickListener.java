/*
 * Callback that receives the advertiser whose PR row was tapped.
 */
package recipe.detail2;

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

public interface OnAdvertiserClickListener {
  void onAdvertiserClick(AdvertiserDto advertiser);
}
