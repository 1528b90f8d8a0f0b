/*
 * Builds and maintains the home screen feed as a Groupie adapter. Its groups are an optional top
 * offer banner, a notification section, a video section, and one section per buildSections call,
 * each stored by date. The constructor and resetItems both run rebuildSections, so the fixed
 * groups exist before any feed section or footer ad is appended after them. buildSections turns
 * each HomeFeedDto into a row chosen by its type string, then appends ad items and a date divider.
 * Rows that take favorite or shopping list updates are kept in callbackItems, and the two notify
 * methods fan updates out to them.
 */
package app.home2;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeMenuRowItem;
import app.home.feed.BannerItem;
import app.home.feed.CurationRow;
import app.home.feed.DailyRecipesRow;
import app.home.feed.DateDividerRow;
import app.home.feed.FlyerRecipesRow;
import app.home.feed.HomeArticleCarouselRow;
import app.home.feed.HomeBannerCarouselRow;
import app.home.feed.HomeMealMenuCarouselRow;
import app.home.feed.HomeNotificationRow;
import app.home.feed.HomeVideoRow;
import app.home.feed.LatestRecipesRow;
import app.home.feed.PrCurationCarouselItem;
import app.home.feed.PrCurationListener;
import app.home.feed.PublisherRowItem;
import app.home.feed.RankingRowItem;
import app.home.feed.RecommendationRecipesRow;
import app.home.feed.ZenveraFlyerRow;
import app.home.feed.TopOfferBannerItem;
import app.home.feed.TrendIngredientsItem;
import app.home.feed.UserBannerHeaderRow;

import app.callback.BannerListener;
import app.callback.FlyerCallback;
import app.callback.IdFlagCallback;
import app.callback.ListFlagCallback;
import app.callback.ThreeStringCallback;

import app.survey.SurveyRowItem;
import app.recommend.RecommendArticleItem;
import app.di2.BeaconSignageManager;
import app.player2.VideoPlayerManager;
import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.history2.VideoPrefs;
import app.config.AdUnitInfoProvider;
import app.core.DateUtils;
import app.menu.RecipeListType;
import app.curation2.RecipeDetailListener;
import es.HomeVideoPagerManager;
import ads.dfp.DfpAd;
import ads.dfp.DfpAdGroupieItem;
import navigation.AppRouter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.article.ArticleOverviewDto;
import tv.every.delishkitchen.core.model.curation.CurationDto;
import tv.every.delishkitchen.core.model.flyer.FlyerDto;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.home.HomeFeedDto;
import tv.every.delishkitchen.core.model.home.HomeMenuInfoDto;
import tv.every.delishkitchen.core.model.home.HomeNotificationDto;
import tv.every.delishkitchen.core.model.home.HomeSurveyDataDto;
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto;
import tv.every.delishkitchen.core.model.menu.PrCurationDto;
import tv.every.delishkitchen.core.model.publishers.PublisherDto;
import tv.every.delishkitchen.core.model.ranking.RankingDto;
import tv.every.delishkitchen.core.model.recipe.BannerDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.TrendIngredientsDto;

public final class HomeFeedAdapter extends com.xwray.groupie.GroupAdapter {
    public static final Companion Companion = new Companion(null);
    // Promo banners rotated into the first carousel slot under the "test1" pattern
    private static final List PROMO_BANNERS = CollectionsKt.listOf(new BannerDto[]{
            new BannerDto(144L, "https://media.example/image/747b00d7ee2141d63fe13441895dbbdc.png",
                    "app://premium/promo/diet?campaign_param=home_banner"),
            new BannerDto(145L, "https://media.example/image/6a8d5f64cb949161a8df4015aed212a3.png",
                    "app://premium/promo/meal_menu_use_custom?campaign_param=home_banner"),
            new BannerDto(146L, "https://premium-assets.example/home-images/20210416_banner/baby_A.png",
                    "app://premium/promo/baby?campaign_param=home_banner")});
    private final AppRouter router;
    /**
     * Read for premium state, startup time and the present campaign id. It is also read and
     * written for the promo banner rotation's index and view and tap counters.
     */
    private final CommonPrefs commonPreference;
    /**
     * Source of the switch values compared against "test1", the icon dot pattern, and the offer
     * string whose non-blank value allows the top offer banner.
     */
    private final SettingsStore abTestPreference;
    private final VideoPrefs playerPreference;
    private final BeaconSignageManager signageNotificationManager;
    private final VideoPlayerManager playerManager;
    private final HomeVideoPagerManager homeVideoPagerManager;
    /**
     * Premium flag fixed at construction. When true it suppresses the top offer banner, the meal
     * menu carousel, the date divider and the footer ad. It is separate from
     * commonPreference.isPremium(), which only the offer banner check also reads.
     */
    private final boolean premium;
    private final ZenveraFlyerRow.ZenveraFlyerRowListener onMoreClickListener;
    private final FlyerCallback onFlyerClickListener;
    private final ThreeStringCallback onHomeNotificationClickListener;
    private final SurveyRowItem.SurveyListener homeSurveyItemListener;
    private final HomeMenuRowItem.MenuListener homeMenuClickListener;
    private final RankingRowItem.RankingRowListener onClickMoreListener;
    private final TrendIngredientsItem.IngredientListener onClickTrendIngredientsListener;
    private final RecipeDetailListener recipeFavoriteClickListener;
    private final OnHomeMealMenuClickListener onHomeMealMenuClickListener;
    private final TopOfferBannerItem.OfferListener onHomeTopOfferBannerClickListener;
    private final HomeArticleCarouselRow.HomeArticleMoreListener homeArticleListItemListener;
    private final BannerListener onHomeBannerClickListener;
    private final RecommendArticleItem.ArticleListener recommendArticleItemListener;
    private final OnPublisherClickListener homePublisherItemListener;
    private final PrCurationListener prCurationItemListener;
    private final kotlin.jvm.functions.Function0 onClickRemoveAdButtonListener;
    /**
     * Video list passed to the latest setVideos call; it is empty after construction and after
     * resetItems.
     */
    private List videoDataSet;
    /**
     * Persistent sections: rebuildSections clears them and re-adds them to the adapter, so their
     * identity stays fixed while their contents change.
     */
    private final com.xwray.groupie.Section videoSection;
    private final com.xwray.groupie.Section notificationSection;
    /**
     * Feed sections keyed by the date passed to buildSections, in insertion order; a later call
     * with an equal date replaces the stored section in the map.
     */
    private final Map sectionsByDate;
    /**
     * Rows that take favorite updates. Entries are added by buildSections and setVideos; resetItems
     * removes them all.
     */
    private final List callbackItems;


    /**
     * Stores its arguments and sets up the fixed head of the feed. rebuildSections runs before
     * sectionsByDate and callbackItems are assigned, which works because it touches neither.
     */
    public HomeFeedAdapter(AppRouter router, CommonPrefs commonPreference, SettingsStore abTestPreference, VideoPrefs playerPreference, BeaconSignageManager signageNotificationManager, VideoPlayerManager playerManager, HomeVideoPagerManager homeVideoPagerManager, boolean premium, ZenveraFlyerRow.ZenveraFlyerRowListener onMoreClickListener, FlyerCallback onFlyerClickListener, ThreeStringCallback onHomeNotificationClickListener, SurveyRowItem.SurveyListener homeSurveyItemListener, HomeMenuRowItem.MenuListener homeMenuClickListener, RankingRowItem.RankingRowListener onClickMoreListener, TrendIngredientsItem.IngredientListener onClickTrendIngredientsListener, RecipeDetailListener recipeFavoriteClickListener, OnHomeMealMenuClickListener onHomeMealMenuClickListener, TopOfferBannerItem.OfferListener onHomeTopOfferBannerClickListener, HomeArticleCarouselRow.HomeArticleMoreListener homeArticleListItemListener, BannerListener onHomeBannerClickListener, RecommendArticleItem.ArticleListener recommendArticleItemListener, OnPublisherClickListener homePublisherItemListener, PrCurationListener prCurationItemListener, kotlin.jvm.functions.Function0 onClickRemoveAdButtonListener) {
        super();
        this.router = router;
        this.commonPreference = commonPreference;
        this.abTestPreference = abTestPreference;
        this.playerPreference = playerPreference;
        this.signageNotificationManager = signageNotificationManager;
        this.playerManager = playerManager;
        this.homeVideoPagerManager = homeVideoPagerManager;
        this.premium = premium;
        this.onMoreClickListener = onMoreClickListener;
        this.onFlyerClickListener = onFlyerClickListener;
        this.onHomeNotificationClickListener = onHomeNotificationClickListener;
        this.homeSurveyItemListener = homeSurveyItemListener;
        this.homeMenuClickListener = homeMenuClickListener;
        this.onClickMoreListener = onClickMoreListener;
        this.onClickTrendIngredientsListener = onClickTrendIngredientsListener;
        this.recipeFavoriteClickListener = recipeFavoriteClickListener;
        this.onHomeMealMenuClickListener = onHomeMealMenuClickListener;
        this.onHomeTopOfferBannerClickListener = onHomeTopOfferBannerClickListener;
        this.homeArticleListItemListener = homeArticleListItemListener;
        this.onHomeBannerClickListener = onHomeBannerClickListener;
        this.recommendArticleItemListener = recommendArticleItemListener;
        this.homePublisherItemListener = homePublisherItemListener;
        this.prCurationItemListener = prCurationItemListener;
        this.onClickRemoveAdButtonListener = onClickRemoveAdButtonListener;
        // Starts empty so getVideoDataSet returns a list, not null, before setVideos runs.
        this.videoDataSet = CollectionsKt.emptyList();
        this.videoSection = new com.xwray.groupie.Section();
        this.notificationSection = new com.xwray.groupie.Section();
        rebuildSections();
        this.sectionsByDate = new LinkedHashMap();
        this.callbackItems = new ArrayList();
    }

    /**
     * Static bridge that lets the anonymous survey listener inside buildSections read a section's
     * items through the private toItemList.
     */
    public static final List getItemListOf(HomeFeedAdapter adapter, com.xwray.groupie.Section section) {
        return adapter.toItemList(section);
    }

    /**
     * Copies the section's flattened items into a new list. getItemCount counts leaf items across
     * nested groups, so nested rows appear individually. Because the result is a separate list,
     * callers can iterate it while removing groups from the section.
     */
    private final List toItemList(com.xwray.groupie.Section section) {
        List items = new ArrayList();
        int count = section.getItemCount();

        for (int i = 0; i < count; ++i) {
            com.xwray.groupie.Item item = section.getItem(i);
            items.add(item);
        }

        return items;
    }

    /**
     * Scans adapter positions 0 to getItemCount() - 1 and returns the first HomeMenuRowItem found,
     * or null when the feed holds none; later menu rows are never reached.
     */
    private final com.xwray.groupie.Group findMenuItem() {
        Iterator iterator = RangesKt.until(0, this.getItemCount()).iterator();
        com.xwray.groupie.Item item;

        while (iterator.hasNext()) {
            item = this.getItem(((IntIterator) iterator).nextInt());
            if (item instanceof HomeMenuRowItem) {
                return item;
            }
        }

        return null;
    }

    /**
     * Static accessor for the survey listener, used by the anonymous SurveyListener in
     * buildSections to forward each call to the adapter's listener.
     */
    public static final SurveyRowItem.SurveyListener getSurveyListener(HomeFeedAdapter adapter) {
        return adapter.homeSurveyItemListener;
    }

    private final void rebuildSections() {
        this.notificationSection.clear();
        this.videoSection.clear();
        // The offer banner goes in at position 0 only when four things hold: the offer string is
        // not blank, the stored premium state is false, the stored startup time is not today, and
        // the premium flag is false. For example, a non-premium user whose startup time is from
        // yesterday and who has a non-empty offer string sees the banner.
        if (!kotlin.text.StringsKt.isBlank(this.abTestPreference.getAppHomeFvOffer())) {
            if (!this.commonPreference.isPremium()) {
                if (!DateUtils.instance.isToday(this.commonPreference.getStartupTime())) {
                    if (!this.premium) {
                        this.add(0, new TopOfferBannerItem(this.onHomeTopOfferBannerClickListener));
                    }
                }
            }
        }

        // The notification section is appended after the banner, if there is one, and the video
        // section after that, so both come before any feed section or ad added later.
        this.add(this.getItemCount() + 0, this.notificationSection);
        this.add(this.getItemCount() + 1, this.videoSection);
    }

    /**
     * Returns the list from the latest setVideos call, or the empty list.
     */
    public final List getVideoDataSet() {
        return this.videoDataSet;
    }

    /**
     * Linear scan over every adapter position that stops at the first HomeVideoRow. setVideos adds
     * such a row and resetItems removes it.
     */
    public final boolean hasVideoItem() {
        int count = this.getItemCount();

        for (int i = 0; i < count; ++i) {
            Object item = this.getItem(i);
            if (item instanceof HomeVideoRow) {
                return true;
            }
        }

        return false;
    }

    /**
     * Order matters: clear removes every group, including the persistent sections, so
     * rebuildSections must run last to put the banner, notification and video sections back.
     * Clearing callbackItems stops updates from reaching rows that are no longer shown.
     */
    public final void resetItems() {
        this.clear();
        this.callbackItems.clear();
        this.videoDataSet = CollectionsKt.emptyList();
        this.rebuildSections();
    }

    /**
     * Forwards the favorite state for one id to every registered row that implements
     * IdFlagCallback. Other rows are skipped, and when none are registered nothing happens.
     */
    public final void notifyFavoriteChanged(long id, boolean favorite) {
        Iterator iterator = ((Iterable) this.callbackItems).iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof IdFlagCallback) {
                ((IdFlagCallback) item).updateFavorite(id, favorite);
            }
        }
    }

    /**
     * Replaces the notification section's contents with one row per entry and marks the first and
     * last rows. A single notification is both first and last, and an empty list leaves the
     * section empty. For three entries the flags are (first), (neither), (last).
     */
    public final void setNotifications(List notificationList) {
        int notificationListSize = notificationList.size();
        com.xwray.groupie.Section section = this.notificationSection;
        Iterable notifications = (Iterable) notificationList;
        // Presized to the list size, with 10 as the fallback for a non-collection iterable.
        Collection rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(notifications, 10));
        int index = 0;

        for (Object element : notifications) {
            int nextIndex = index + 1;

            HomeNotificationDto notification = (HomeNotificationDto) element;
            boolean isFirst = index == 0;
            boolean isLast;
            if (index == notificationListSize - 1) {
                isLast = true;
            } else {
                isLast = false;
            }

            rows.add(new HomeNotificationRow(notification, this.onHomeNotificationClickListener, isFirst, isLast));
            index = nextIndex;
        }

        section.update(rows);
    }

    /**
     * Sends the shopping list state for the given recipe ids to every registered row implementing
     * ListFlagCallback; other rows are skipped.
     */
    public final void notifyRecipeFavorite(List recipeId, boolean favorite) {
        Iterator iterator = ((Iterable) this.callbackItems).iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof ListFlagCallback) {
                ((ListFlagCallback) item).updateInShoppingList(recipeId, favorite);
            }
        }
    }

    /**
     * Sets the label on the first menu row in the feed and calls notifyChanged so its view
     * redraws. It does nothing if no menu row is present.
     */
    public final void updateMenuItem(String label) {
        HomeMenuRowItem menuItem;
        com.xwray.groupie.Group group = findMenuItem();
        if (group instanceof HomeMenuRowItem) {
            menuItem = (HomeMenuRowItem) group;
        } else {
            menuItem = null;
        }

        if (menuItem != null) {
            menuItem.setMenuLabel(label);
            menuItem.notifyChanged();
        }
    }

    /**
     * Builds one new section from a mixed list, appends it to the adapter and records it under the
     * date. HomeFeedDto elements become rows by type. DfpAd elements are handled in a second pass,
     * so ads sit after every feed row whatever their position in the list. Unmatched types and
     * entries with a null payload add nothing.
     */
    public final void buildSections(List dataset, Date date, String labelPr) {
        // Final because the survey listener's onClose removes rows from this same section after
        // the method has returned.
        final com.xwray.groupie.Section feedSection = new com.xwray.groupie.Section();
        com.xwray.groupie.Section bannerSection = new com.xwray.groupie.Section();
        // One pool shared by the recipe rows built in this call, so their inner lists can reuse
        // item views. It keeps up to 12 recipe item views and 18 ranking item views.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(R.layout.layout_recipe_item, 12);
        viewPool.setMaxRecycledViews(R.layout.layout_home_feed_ranking_item, 18);

        for (Object element : (Iterable) dataset) {
            if (!(element instanceof HomeFeedDto)) {
                continue;
            }
            HomeFeedDto feed = (HomeFeedDto) element;
            String type = feed.getType();

            // Banner feeds take one of three paths: a signage block when any banner has id 999, a
            // user block when any has id 0, and otherwise a header followed by every banner added
            // straight into the feed section.
            if (Intrinsics.areEqual(type, RecipeListType.BANNERS.getPath())) {
                List<BannerDto> banners = feed.getBanners();
                if (banners != null) {
                    Iterable<BannerDto> bannerIterable = banners;
                    boolean isCollection = bannerIterable instanceof Collection;

                    // Banners with id 999 form their own block, shown only while signage is enabled
                    boolean hasSignageBanner = false;
                    // A non-collection iterable can't be checked for emptiness up front, so it is
                    // always scanned. An empty collection skips the scan and leaves the flag
                    // false.
                    if (!isCollection || !((Collection) bannerIterable).isEmpty()) {
                        for (BannerDto banner : bannerIterable) {
                            if (banner.getId() == 999L) {
                                hasSignageBanner = true;
                                break;
                            }
                        }
                    }

                    // When signage is disabled, this feed entry adds nothing, including its header
                    // and any banners with other ids.
                    if (hasSignageBanner) {
                        if (this.signageNotificationManager.isSignageEnabled()) {
                            // bannerSection is shared by every banner feed in this call. A second
                            // matching feed clears the block and removes it before rebuilding it,
                            // so only the last matching feed's block survives, appended at that
                            // feed's position.
                            if (!this.toItemList(bannerSection).isEmpty()) {
                                bannerSection.clear();
                                feedSection.remove(bannerSection);
                            }

                            bannerSection.add(new UserBannerHeaderRow(feed.getTitle()));
                            // Only banners with id 999 go into the block and the rest of the feed
                            // is dropped. For ids [5, 999, 999] the block is a header plus two
                            // banner items.
                            ArrayList<BannerDto> matched = new ArrayList<>();
                            for (BannerDto banner : bannerIterable) {
                                if (banner.getId() == 999L) {
                                    matched.add(banner);
                                }
                            }

                            Collection bannerItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(matched, 10));
                            for (BannerDto banner : matched) {
                                bannerItems.add(new BannerItem(banner, this.onHomeBannerClickListener));
                            }

                            bannerSection.addAll(bannerItems);
                            feedSection.add(bannerSection);
                        }
                    } else {
                        // Banners with id 0 also form their own block
                        boolean hasUserBanner = false;
                        if (!isCollection || !((Collection) bannerIterable).isEmpty()) {
                            for (BannerDto banner : bannerIterable) {
                                if (banner.getId() == 0L) {
                                    hasUserBanner = true;
                                    break;
                                }
                            }
                        }

                        if (hasUserBanner) {
                            // Same replacement as the signage path: a later id 0 feed discards the
                            // block built for an earlier one.
                            if (!this.toItemList(bannerSection).isEmpty()) {
                                bannerSection.clear();
                                feedSection.remove(bannerSection);
                            }

                            bannerSection.add(new UserBannerHeaderRow(feed.getTitle()));
                            // Keeps only id 0 banners. For ids [0, 7] the block holds a header and
                            // one banner item.
                            ArrayList<BannerDto> matched = new ArrayList<>();
                            for (BannerDto banner : bannerIterable) {
                                if (banner.getId() == 0L) {
                                    matched.add(banner);
                                }
                            }

                            Collection bannerItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(matched, 10));
                            for (BannerDto banner : matched) {
                                bannerItems.add(new BannerItem(banner, this.onHomeBannerClickListener));
                            }

                            bannerSection.addAll(bannerItems);
                            feedSection.add(bannerSection);
                        } else {
                            // With no special ids, the rows go into the feed section itself rather
                            // than bannerSection, so several such feeds each keep their own header
                            // and banners.
                            feedSection.add(new UserBannerHeaderRow(feed.getTitle()));
                            Collection bannerItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(bannerIterable, 10));
                            for (BannerDto banner : bannerIterable) {
                                bannerItems.add(new BannerItem(banner, this.onHomeBannerClickListener));
                            }

                            feedSection.addAll(bannerItems);
                        }
                    }
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.CAROUSEL_BANNERS.getPath())) {
                List<BannerDto> banners = feed.getBanners();
                if (banners != null) {
                    // Promo rotation runs only when the dynamic switch equals "test1"; otherwise
                    // the carousel shows the banners as received.
                    if (Intrinsics.areEqual(this.abTestPreference.getPremiumHomeBannerDynamicSwitch(), "test1")) {
                        // Move to the next promo banner after 3 views or a tap; index 0 means none
                        int promoIndex = this.commonPreference.getFirstHomeBannerViewedIndex();
                        // Reaching either threshold resets both counters and steps the index
                        // through 1, 2, 3 and back to 0, since it increments while below the list
                        // size of 3. For example, a stored index of 3 with 3 views becomes 0, and
                        // no promo is shown this time.
                        if (this.commonPreference.getFirstHomeBannerViewedCount() >= 3 || this.commonPreference.getFirstHomeBannerTappedCount() >= 1) {
                            this.commonPreference.setFirstHomeBannerViewedCount(0);
                            this.commonPreference.setFirstHomeBannerTappedCount(0);
                            if (promoIndex < PROMO_BANNERS.size()) {
                                ++promoIndex;
                            } else {
                                promoIndex = 0;
                            }
                        }

                        // Indexes 1 to 3 map to list positions 0 to 2, and the first received
                        // banner is overwritten in place with that promo's id, image and link. An
                        // empty banner list is left untouched. With index 2, the first banner
                        // takes the second promo's fields.
                        if (promoIndex > 0 && !((Collection) banners).isEmpty()) {
                            BannerDto firstBanner = banners.get(0);
                            List promoBanners = PROMO_BANNERS;
                            int promoPosition = promoIndex - 1;
                            firstBanner.setId(((BannerDto) promoBanners.get(promoPosition)).getId());
                            banners.get(0).setImageUrl(((BannerDto) promoBanners.get(promoPosition)).getImageUrl());
                            banners.get(0).setLink(((BannerDto) promoBanners.get(promoPosition)).getLink());
                        }

                        // The index is saved even when no step happened, so later builds show the
                        // same promo until a threshold is reached again.
                        this.commonPreference.setFirstHomeBannerViewedIndex(promoIndex);
                    }

                    // The carousel is added for any non-null list, including an empty one.
                    feedSection.add(new HomeBannerCarouselRow(this.router, this.commonPreference, banners));
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.DAILY_CURATIONS.getPath())) {
                List<CurationDto> curations = feed.getCurations();
                if (curations != null) {
                    // Daily and beginner curations share CurationRow and differ only in the
                    // boolean flag, false here and true below. Both go into callbackItems, so they
                    // receive whichever updates their type supports.
                    CurationRow curationRow = new CurationRow(feed.getTitle(), curations, false);
                    feedSection.add(curationRow);
                    this.callbackItems.add(curationRow);
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.BEGINNER_CURATIONS.getPath())) {
                List<CurationDto> curations = feed.getCurations();
                if (curations != null) {
                    CurationRow curationRow = new CurationRow(feed.getTitle(), curations, true);
                    feedSection.add(curationRow);
                    this.callbackItems.add(curationRow);
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.RANKING.getPath())) {
                RankingDto ranking = feed.getRanking();
                if (ranking != null) {
                    // The ranking, latest, daily, flyer recipe and recommendation rows all get the
                    // shared view pool and are added to callbackItems. This one also gets the
                    // more-click and recipe listeners.
                    RankingRowItem rankingRow = new RankingRowItem(feed.getTitle(), ranking, this.onClickMoreListener, this.recipeFavoriteClickListener, viewPool);
                    feedSection.add(rankingRow);
                    this.callbackItems.add(rankingRow);
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.LATEST_RECIPES.getPath())) {
                List<RecipeDto> recipes = feed.getRecipes();
                if (recipes != null) {
                    LatestRecipesRow latestRow = new LatestRecipesRow(feed.getTitle(), recipes, this.router, viewPool);
                    feedSection.add(latestRow);
                    this.callbackItems.add(latestRow);
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.ARTICLES.getPath())) {
                // Articles need a non-null, non-empty list. Each overview is converted with
                // toEntity before it reaches the carousel, which isn't added to callbackItems.
                List<ArticleOverviewDto> articles = feed.getArticles();
                boolean hasArticles = false;
                if (articles != null && !((Collection) articles).isEmpty()) {
                    hasArticles = true;
                }

                if (hasArticles) {
                    List<ArticleOverviewDto> articleList = feed.getArticles();
                    if (articleList != null) {
                        Iterable<ArticleOverviewDto> articleIterable = articleList;
                        ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(articleIterable, 10));
                        for (ArticleOverviewDto article : articleIterable) {
                            entities.add(article.toEntity());
                        }

                        feedSection.add(
                                new HomeArticleCarouselRow(
                                        feed.getTitle(),
                                        entities,
                                        this.homeArticleListItemListener,
                                        this.recommendArticleItemListener)
                        );
                    }
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.PUBLISHERS.getPath())) {
                List<PublisherDto> publishers = feed.getPublishers();
                if (publishers != null) {
                    // Added to callbackItems so favorite and shopping list updates can reach the
                    // publisher row.
                    PublisherRowItem publisherRow = new PublisherRowItem(feed.getTitle(), publishers, this.homePublisherItemListener);
                    feedSection.add(publisherRow);
                    this.callbackItems.add(publisherRow);
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.DAILY_RECIPES.getPath())) {
                List<RecipeDto> recipes = feed.getRecipes();
                if (recipes != null) {
                    DailyRecipesRow dailyRow = new DailyRecipesRow(feed.getTitle(), recipes, viewPool);
                    feedSection.add(dailyRow);
                    this.callbackItems.add(dailyRow);
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.FLYER_PRODUCTS.getPath())) {
                // Flyer product and flyer feeds both use ZenveraFlyerRow, passing their list in
                // different slots with null in the other. Empty lists are skipped, and only the
                // flyer variant gets the flyer click listener.
                List<FlyerProductDto> flyerProducts = feed.getFlyerProducts();
                if (flyerProducts != null) {
                    if (!((Collection) flyerProducts).isEmpty()) {
                        feedSection.add(new ZenveraFlyerRow(feed.getTitle(), flyerProducts, null, this.onMoreClickListener, null));
                    }
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.FLYERS.getPath())) {
                List<FlyerDto> flyers = feed.getFlyers();
                if (flyers != null) {
                    if (!((Collection) flyers).isEmpty()) {
                        feedSection.add(new ZenveraFlyerRow(feed.getTitle(), null, flyers, this.onMoreClickListener, this.onFlyerClickListener));
                    }
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.FLYER_RECOMMEND_RECIPES.getPath())) {
                // Needs both a shop and a minimal recipe list; if either is null, no row is added.
                FlyerShopDto flyerShop = feed.getFlyerShop();
                if (flyerShop != null) {
                    List<RecipeDto> recipesMin = feed.getRecipesMin();
                    if (recipesMin != null) {
                        FlyerRecipesRow flyerRecipesRow = new FlyerRecipesRow(feed.getTitle(), recipesMin, flyerShop, viewPool);
                        feedSection.add(flyerRecipesRow);
                        this.callbackItems.add(flyerRecipesRow);
                    }
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.RECOMMENDATION.getPath())) {
                List<RecipeDto> recipes = feed.getRecipes();
                if (recipes != null) {
                    RecommendationRecipesRow recommendationRow = new RecommendationRecipesRow(feed.getTitle(), recipes, viewPool);
                    feedSection.add(recommendationRow);
                    this.callbackItems.add(recommendationRow);
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.SURVEYS.getPath())) {
                HomeSurveyDataDto surveysData = feed.getSurveysData();
                if (surveysData != null) {
                    // Wraps the adapter's survey listener so that closing a survey also removes
                    // its rows from this section.
                    feedSection.add(new SurveyRowItem(feed.getTitle(), surveysData, new SurveyRowItem.SurveyListener() {
                        @Override
                        public void onAnswer(long surveyId, long questionId, long answerId) {
                            HomeFeedAdapter.getSurveyListener(HomeFeedAdapter.this).onAnswer(surveyId, questionId, answerId);
                        }

                        @Override
                        public void onClose(long surveyId) {
                            HomeFeedAdapter.getSurveyListener(HomeFeedAdapter.this).onClose(surveyId);
                            // Drop the closed survey's rows from this section
                            Iterable items = (Iterable) HomeFeedAdapter.getItemListOf(HomeFeedAdapter.this, feedSection);
                            ArrayList matched = new ArrayList();
                            for (Object item : items) {
                                com.xwray.groupie.Group group = (com.xwray.groupie.Group) item;
                                if (group instanceof SurveyRowItem && ((SurveyRowItem) group).getSurveyData().getId() == surveyId) {
                                    matched.add(item);
                                }
                            }
                            com.xwray.groupie.Section section = feedSection;
                            Iterator iterator = matched.iterator();
                            while (iterator.hasNext()) {
                                section.remove((com.xwray.groupie.Group) iterator.next());
                            }
                        }

                        @Override
                        public void onShow(long surveyId, long questionId) {
                            HomeFeedAdapter.getSurveyListener(HomeFeedAdapter.this).onShow(surveyId, questionId);
                        }
                    }));
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.MENU.getPath())) {
                HomeMenuInfoDto menuInfo = feed.getMenuInfo();
                if (menuInfo != null) {
                    // The menu row gets the latest shown campaign id and an icon dot type derived
                    // from the pattern setting. It starts with labelPr, which updateMenuItem can
                    // later replace.
                    long campaignId = this.commonPreference.getLatestShowPresentCampaignId();
                    HomeMenuRowItem.IconDotType iconDotType = HomeMenuRowItem.IconDotType.Companion.fromPattern(this.abTestPreference.getPresentListNewIconPattern());
                    HomeMenuRowItem menuRow = new HomeMenuRowItem(campaignId, iconDotType, menuInfo, this.homeMenuClickListener);
                    menuRow.setMenuLabel(labelPr);
                    feedSection.add(menuRow);
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.TREND_INGREDIENTS.getPath())) {
                TrendIngredientsDto trendIngredients = feed.getTrendIngredients();
                if (trendIngredients != null) {
                    feedSection.add(new TrendIngredientsItem(trendIngredients, this.onClickTrendIngredientsListener));
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.MEAL_MENUS.getPath())) {
                List<HomeMealMenusDto> mealMenus = feed.getMealMenus();
                if (mealMenus != null) {
                    // The meal menu carousel needs a non-null list and subtitle, a non-premium
                    // user, and the add-meal-menu switch equal to "test1"; if any of these is
                    // missing, nothing is added.
                    String subTitle = feed.getSubTitle();
                    if (subTitle != null) {
                        if (!this.premium) {
                            if (Intrinsics.areEqual(this.abTestPreference.getPremiumAddMealMenuToAppHomePh1(), "test1")) {
                                feedSection.add(new HomeMealMenuCarouselRow(feed.getTitle(), subTitle, mealMenus, this.onHomeMealMenuClickListener));
                            }
                        }
                    }
                }
            } else if (Intrinsics.areEqual(type, RecipeListType.PR_CURATION.getPath())) {
                // The PR curation carousel also takes the feed's call-to-action text and URL as
                // given.
                PrCurationDto prCuration = feed.getPrCuration();
                if (prCuration != null) {
                    feedSection.add(new PrCurationCarouselItem(feed.getTitle(),
                            prCuration, feed.getCtaText(), feed.getCtaUrl(), this.prCurationItemListener));
                }
            }
        }

        Iterator adIterator = ((Iterable) dataset).iterator();

        while (adIterator.hasNext()) {
            Object element = adIterator.next();
            if (element instanceof DfpAd) {
                feedSection.add(new DfpAdGroupieItem((DfpAd) element, this.onClickRemoveAdButtonListener));
            }
        }

        // Non-premium users get a date divider that closes each section.
        if (!this.premium) {
            feedSection.add(new DateDividerRow());
        }

        // Appended after every existing group, including any footer ad section already added, so
        // successive calls stack sections in call order.
        this.add(feedSection);
        this.sectionsByDate.put(date, feedSection);
    }

    /**
     * Records the video list, then appends a new HomeVideoRow, wrapped in its own section, to the
     * persistent video section and registers the row for updates. Each call appends another row;
     * resetItems is what empties the section.
     */
    public final void setVideos(FragmentManager fragmentManager, List videoDataSet, boolean adEnabled, Boolean footerAdEnabled) {
        com.xwray.groupie.Section videoRowSection = new com.xwray.groupie.Section();
        com.xwray.groupie.Section adSection = new com.xwray.groupie.Section();
        this.videoDataSet = videoDataSet;
        HomeVideoRow videoRow = new HomeVideoRow(this.playerManager, this.homeVideoPagerManager, this.playerPreference, videoDataSet, fragmentManager, this.recipeFavoriteClickListener);
        videoRowSection.add(videoRow);
        this.callbackItems.add(videoRow);
        this.videoSection.add(videoRowSection);
        // The footer ad is built only when premium is false, footerAdEnabled is exactly
        // Boolean.TRUE (null counts as off) and adEnabled is true. Its section goes at the end of
        // the adapter, after any feed sections present at that moment.
        if (!this.premium) {
            if (Intrinsics.areEqual(footerAdEnabled, Boolean.TRUE)) {
                if (adEnabled) {
                    adSection.add(
                            new DfpAdGroupieItem(
                                    new DfpAd(new AdUnitInfoProvider().createFooterAdUnitInfo(),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            false),
                                    this.onClickRemoveAdButtonListener));
                    this.add(adSection);
                }
            }
        }
    }

    /**
     * Holds no state. The constructor that takes DefaultConstructorMarker delegates to the private
     * one and is what creates the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
