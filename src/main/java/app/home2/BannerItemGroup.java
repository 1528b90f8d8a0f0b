/*
 * Fills a Groupie adapter with one BannerItem per banner, in list order, and gives every item the
 * same router and preferences.
 */
package app.home2;

import java.util.List;

import navigation.AppRouter;

import app.history2.CommonPrefs;

import tv.every.delishkitchen.core.model.recipe.BannerDto;

public final class BannerItemGroup extends com.xwray.groupie.GroupAdapter {
    public BannerItemGroup(AppRouter appRouter, CommonPrefs commonPrefs, List<BannerDto> list) {
        for (BannerDto bannerDto : list) {
            add(new BannerItem(appRouter, commonPrefs, bannerDto));
        }
    }
}
