/*
 * Reads advertising unit strings from Android string resources and hands them out either as single
 * strings or as AdUnitInfoDto objects, with one factory method per ad placement. The Context comes
 * from Koin's root scope through ContextLazyInitializer the first time any getter runs, so Koin
 * must already be started with a Context definition before the first call. Every getter and
 * factory goes through getStringResource. Each call reads the resources again and builds a new
 * object, with no caching. The factories pass six arguments in a fixed order: unit name, unit id,
 * pangle placement id, asp slot id, five native slot id and five banner slot id. They pass null
 * for the slots a placement lacks.
 */
package app.config;

import android.content.Context;

import org.koin.core.Koin;
import tv.every.delishkitchen.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto;

public class AdUnitInfoProvider implements KoinComponent {
    /**
     * Resolved on the first getValue, in the thread-safety mode Koin picks for the platform. This
     * object is passed as the KoinComponent, so getKoin below decides which Koin instance serves
     * the lookup.
     */
    private final Lazy contextLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new ContextLazyInitializer(this, null, null));

    private final Context getContext() {
        return (Context) this.contextLazy.getValue();
    }

    /**
     * Shared by every getter below. The Kotlin null check throws if getString ever yields null,
     * and its message names the call.
     */
    private final String getStringResource(int stringResourceId) {
        String string = getContext().getString(stringResourceId);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getString(stringResourceId)");
        return string;
    }

    public final String getHomeBannerId() {
        return getStringResource(R.string.ad_home_unit_name);
    }

    /**
     * Returns the ad_bottom_unit_name string, the same value createBottomAdUnitInfo passes as its
     * first argument.
     */
    public final String getHomeBannerLabel() {
        return getStringResource(R.string.ad_bottom_unit_name);
    }

    public final String getRankingBannerId() {
        return getStringResource(R.string.ad_ranking_unit_name);
    }

    /**
     * Returns ad_category_unit_name, which createCategoryAdUnitInfo also uses as its unit name.
     */
    public final String getRecipeBannerId() {
        return getStringResource(R.string.ad_category_unit_name);
    }

    public final String getRecipeBannerLabel() {
        return getStringResource(R.string.ad_sidebar_unit_name);
    }

    /**
     * Returns ad_native_unit_name, the first argument of createNativeAdUnitInfo.
     */
    public final String getSearchBannerId() {
        return getStringResource(R.string.ad_native_unit_name);
    }

    /**
     * Returns ad_legacy_unit_name, the first argument of createLegacyAdUnitInfo.
     */
    public final String getSearchBannerLabel() {
        return getStringResource(R.string.ad_legacy_unit_name);
    }

    /**
     * Returns ad_splash_unit_name, the first argument of createSplashAdUnitInfo.
     */
    public final String getTopBannerId() {
        return getStringResource(R.string.ad_splash_unit_name);
    }

    /**
     * One of two factories that fill all six slots; the other is createLegacyAdUnitInfo.
     */
    public final AdUnitInfoDto createHomeAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_home_unit_name), getStringResource(R.string.ad_home_unit_id), getStringResource(R.string.ad_home_pangle_placement_id), getStringResource(R.string.ad_home_asp_slot_id), getStringResource(R.string.ad_home_five_native_slot_id), getStringResource(R.string.ad_home_five_banner_slot_id));
    }

    public final AdUnitInfoDto createInlineAdUnitInfo() {
        // Only the name and id are set and the four slot arguments stay null. The detail, top,
        // popup, footer, splash, native and overlay factories follow the same pattern.
        return new AdUnitInfoDto(getStringResource(R.string.ad_inline_unit_name), getStringResource(R.string.ad_inline_unit_id), null, null, null, null);
    }

    public final AdUnitInfoDto createRecipeAdUnitInfo() {
        // The five native slot argument is null here, as it is in the category, search, menu,
        // video, notice and bottom factories. The other five resources are read.
        return new AdUnitInfoDto(getStringResource(R.string.ad_recipe_unit_name), getStringResource(R.string.ad_recipe_unit_id), getStringResource(R.string.ad_recipe_pangle_placement_id), getStringResource(R.string.ad_recipe_asp_slot_id), null, getStringResource(R.string.ad_recipe_five_banner_slot_id));
    }

    public final AdUnitInfoDto createDetailAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_detail_unit_name), getStringResource(R.string.ad_detail_unit_id), null, null, null, null);
    }

    public final AdUnitInfoDto createTopAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_top_unit_name), getStringResource(R.string.ad_top_unit_id), null, null, null, null);
    }

    public final AdUnitInfoDto createCategoryAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_category_unit_name), getStringResource(R.string.ad_category_unit_id), getStringResource(R.string.ad_category_pangle_placement_id), getStringResource(R.string.ad_category_asp_slot_id), null, getStringResource(R.string.ad_category_five_banner_slot_id));
    }

    public final AdUnitInfoDto createRankingAdUnitInfo() {
        // Here the asp slot is the null argument, as in createSidebarAdUnitInfo, while both five
        // slots are filled.
        return new AdUnitInfoDto(getStringResource(R.string.ad_ranking_unit_name), getStringResource(R.string.ad_ranking_unit_id), getStringResource(R.string.ad_ranking_pangle_placement_id), null, getStringResource(R.string.ad_ranking_five_native_slot_id), getStringResource(R.string.ad_ranking_five_banner_slot_id));
    }

    public final AdUnitInfoDto createSearchAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_search_unit_name), getStringResource(R.string.ad_search_unit_id), getStringResource(R.string.ad_search_pangle_placement_id), getStringResource(R.string.ad_search_asp_slot_id), null, getStringResource(R.string.ad_search_five_banner_slot_id));
    }

    public final AdUnitInfoDto createMenuAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_menu_unit_name), getStringResource(R.string.ad_menu_unit_id), getStringResource(R.string.ad_menu_pangle_placement_id), getStringResource(R.string.ad_menu_asp_slot_id), null, getStringResource(R.string.ad_menu_five_banner_slot_id));
    }

    public final AdUnitInfoDto createPopupAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_popup_unit_name), getStringResource(R.string.ad_popup_unit_id), null, null, null, null);
    }

    public final AdUnitInfoDto createFooterAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_footer_unit_name), getStringResource(R.string.ad_footer_unit_id), null, null, null, null);
    }

    public final AdUnitInfoDto createVideoAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_video_unit_name), getStringResource(R.string.ad_video_unit_id), getStringResource(R.string.ad_video_pangle_placement_id), getStringResource(R.string.ad_video_asp_slot_id), null, getStringResource(R.string.ad_video_five_banner_slot_id));
    }

    public final AdUnitInfoDto createSplashAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_splash_unit_name), getStringResource(R.string.ad_splash_unit_id), null, null, null, null);
    }

    public final AdUnitInfoDto createNativeAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_native_unit_name), getStringResource(R.string.ad_native_unit_id), null, null, null, null);
    }

    public final AdUnitInfoDto createNoticeAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_notice_unit_name), getStringResource(R.string.ad_notice_unit_id), getStringResource(R.string.ad_notice_pangle_placement_id), getStringResource(R.string.ad_notice_asp_slot_id), null, getStringResource(R.string.ad_notice_five_banner_slot_id));
    }

    public final AdUnitInfoDto createSidebarAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_sidebar_unit_name), getStringResource(R.string.ad_sidebar_unit_id), getStringResource(R.string.ad_sidebar_pangle_placement_id), null, getStringResource(R.string.ad_sidebar_five_native_slot_id), getStringResource(R.string.ad_sidebar_five_banner_slot_id));
    }

    public final AdUnitInfoDto createBottomAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_bottom_unit_name), getStringResource(R.string.ad_bottom_unit_id), getStringResource(R.string.ad_bottom_pangle_placement_id), getStringResource(R.string.ad_bottom_asp_slot_id), null, getStringResource(R.string.ad_bottom_five_banner_slot_id));
    }

    public final AdUnitInfoDto createLegacyAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_legacy_unit_name), getStringResource(R.string.ad_legacy_unit_id), getStringResource(R.string.ad_legacy_pangle_placement_id), getStringResource(R.string.ad_legacy_asp_slot_id), getStringResource(R.string.ad_legacy_five_native_slot_id), getStringResource(R.string.ad_legacy_five_banner_slot_id));
    }

    public final AdUnitInfoDto createOverlayAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(R.string.ad_overlay_unit_name), getStringResource(R.string.ad_overlay_unit_id), null, null, null, null);
    }

    @Override
    public Koin getKoin() {
        // Uses Koin's default implementation, which returns the globally started Koin instance.
        // The lazy Context lookup depends on it.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
