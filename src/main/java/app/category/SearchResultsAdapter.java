/*
 * Groupie adapter for search results, built from three sections added in fixed order: categories,
 * then a toggle header, then recipes. Callers feed it in batches. addCategories rebuilds the
 * category section on phones. addRecipes and addRecipesWithAds append recipe rows, and
 * addRecipesWithAds also places ad slots and an article list on phones and hides favorites while
 * the shared showFavorites flag is false. Each recipe received with loadedPages true is kept in
 * the recipes list, which setShowFavorites replays to rebuild the recipe section and
 * updateFavorite edits in place. Remote-config values and the payment state are resolved lazily on
 * first use.
 */
package app.category;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.koin.core.Koin;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;

import app.koin.KoinAware;

import app.search3.AllAddedBinder;
import app.search3.ArticleListBinder;
import app.search3.CategoryBinder;
import app.search3.NotFoundBinder;
import app.search3.RecipeBinder;
import app.search3.RecipeCardBinder;
import app.search3.ToggleHeaderBinder;

import app.listing.RecipeItemViewHolder;

import app.listener2.RecipeActionListener;

import kotlin.jvm.functions.Function0;

import org.koin.mp.KoinPlatformTools;

import util.ScreenUtils;

import app.recommend.RecommendArticleItem;

import app.ui.carousel.PremiumLimitedItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.login.PaymentStateDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;

import app.config.AdUnitInfoProvider;

import app.history2.CommonPrefs;

import ads.dfp.DfpAd;
import ads.dfp.DfpAdGroupieItem;

public final class SearchResultsAdapter extends GroupAdapter implements KoinAware {

    public static final Companion Companion = new Companion(null);
    /**
     * Static, so one setting is shared by every instance and outlives any single adapter; it
     * starts true.
     */
    private static boolean showFavorites = true;
    private long searchId;
    private final Context context;
    private final RecipeActionListener listener;
    private final long searchOffset;
    private final long searchLimit;
    /**
     * Ad slots are inserted only while this is false; when it is true, the ad branch in
     * addRecipesWithAds is skipped.
     */
    private final boolean showDisplayAds;
    private final Function0 removeAdListener;
    /**
     * CommonPrefs resolved from Koin on first access, not at construction.
     */
    private final Lazy paymentState;
    private final Section headerModels;
    private final Section categoryModels;
    private final Section recipeModels;
    /**
     * Remote-config value, fetched once per adapter on first use and cached for its lifetime.
     */
    private final Lazy insertionNumber;
    private final Lazy insertionInterval;
    private final Lazy adsPosition;
    private String searchQuery;
    private final List categories;
    /**
     * Recipes received so far, including ones hidden as favorites. This list is the source for
     * setShowFavorites and updateFavorite.
     */
    private final List recipes;
    /**
     * When this is false and a batch leaves the recipe section empty, an AllAddedBinder row is
     * added.
     */
    private boolean hasMore;

    public SearchResultsAdapter(Context context, RecipeActionListener listener, long searchOffset, long searchLimit, boolean showDisplayAds, Function0 removeAdListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(removeAdListener, "onClickRemoveAdButtonListener");
        this.context = context;
        this.listener = listener;
        this.searchOffset = searchOffset;
        this.searchLimit = searchLimit;
        this.showDisplayAds = showDisplayAds;
        this.removeAdListener = removeAdListener;
        this.paymentState = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new PaymentStateSupplier(this, null, null));
        this.headerModels = new Section();
        this.categoryModels = new Section();
        this.recipeModels = new Section();
        this.insertionNumber = LazyKt.lazy(InsertionNumberSupplier.INSTANCE);
        this.insertionInterval = LazyKt.lazy(InsertionIntervalSupplier.INSTANCE);
        // Item count at which the article list is inserted: 2, or 3 while display ads are shown
        final class AdsPositionSupplier extends Lambda implements Function0 {
            AdsPositionSupplier() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // A missing payment state counts as showing no ads, which gives 2.
                PaymentStateDto paymentStateDto = getPaymentStateOf(SearchResultsAdapter.this).getPaymentState();
                int adsShown = 0;
                if (paymentStateDto != null && paymentStateDto.shouldShowDisplayAds(ScreenUtils.isTablet(getContextOf(SearchResultsAdapter.this)))) {
                    adsShown = 1;
                }
                adsShown += 2;
                return adsShown;
            }
        }
        this.adsPosition = LazyKt.lazy(new AdsPositionSupplier());
        this.searchQuery = "";
        this.categories = new ArrayList<>();
        this.recipes = new ArrayList<>();
        this.hasMore = true;
        // Sections display in the order they are added, so categories stay above the header and
        // the header stays above the recipes.
        this.add(this.categoryModels);
        this.add(this.headerModels);
        this.add(this.recipeModels);
    }

    public static void addRecipesWithAdsDefaults(SearchResultsAdapter adapter, List list, Pair articles, boolean loadedPages, int mask, Object marker) {
        // Mask bit 2 replaces articles with null, and bit 4 forces loadedPages to true; marker is
        // ignored. setShowFavorites passes mask 2, so no article list is shown and loadedPages
        // stays false.
        adapter.addRecipesWithAds(list, (mask & 2) != 0 ? null : articles, (mask & 4) != 0 ? true : loadedPages);
    }

    private final int getInsertionInterval() {
        return ((Number)this.insertionInterval.getValue()).intValue();
    }

    private final CommonPrefs getPaymentState() {
        return (CommonPrefs)this.paymentState.getValue();
    }

    private final int getInsertionNumber() {
        return ((Number)this.insertionNumber.getValue()).intValue();
    }

    private final int getAdsPosition() {
        return ((Number)this.adsPosition.getValue()).intValue();
    }

    public static final CommonPrefs getPaymentStateOf(SearchResultsAdapter adapter) {
        return adapter.getPaymentState();
    }

    public static final Context getContextOf(SearchResultsAdapter adapter) {
        return adapter.context;
    }

    public static final boolean getShowFavorites() {
        return showFavorites;
    }

    /**
     * Appends a batch with no ads, article list or favorite filter. Tablets get card items and
     * phones get one RecipeBinder per recipe, and each non-empty batch ends with its own
     * PremiumLimitedItem. Empty input changes nothing.
     */
    public final void addRecipes(final List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (!list.isEmpty()) {
            if (ScreenUtils.isTablet(this.context)) {
                this.recipes.addAll(list);
                this.recipeModels.addAll((Collection)RecipeCardBinder.Companion.createItems(list, this.listener));
                this.recipeModels.add(new PremiumLimitedItem(this.searchOffset, this.searchLimit));
            } else {
                this.recipes.addAll(list);

                for (Object element : (Iterable)list) {
                    RecipeDto recipe = (RecipeDto)element;
                    this.recipeModels.add(new RecipeBinder(recipe, this.listener));
                }

                this.recipeModels.add(new PremiumLimitedItem(this.searchOffset, this.searchLimit));
            }
        }

    }

    /**
     * With loadedPages true each recipe is recorded in recipes. False is for replaying recipes
     * already stored, so they are not added twice. Empty input changes nothing.
     */
    public final void addRecipesWithAds(final List list, Pair articles, boolean loadedPages) {
        List recipeList = list;
        Intrinsics.checkNotNullParameter(list, "list");
        if (!list.isEmpty()) {
            if (ScreenUtils.isTablet(this.context)) {
                if (loadedPages) {
                    this.recipes.addAll(list);
                }

                // On tablets, hidden favorites are filtered out before the cards are built; no ads
                // or article list are placed there.
                if (!showFavorites) {
                    ArrayList nonFavorites = new ArrayList<>();
                    for (Object element : (Iterable)list) {
                        if (!((RecipeDto)element).isFavorite()) {
                            nonFavorites.add(element);
                        }
                    }
                    recipeList = nonFavorites;
                }

                this.recipeModels.addAll((Collection)RecipeCardBinder.Companion.createItems(recipeList, this.listener));
                int itemCount = this.recipeModels.getItemCount();
                // The all-added row appears only when no more pages are expected and the recipe
                // section holds nothing at all.
                if (!this.hasMore && itemCount == 0) {
                    this.recipeModels.add(new AllAddedBinder());
                }
                return;
            }

            for (RecipeDto recipe : (List<RecipeDto>)list) {
                // The count is taken before this recipe's ad, article or recipe rows are added,
                // and it covers every row already in the recipe section, ads and articles
                // included.
                int itemCount = this.recipeModels.getItemCount();
                if (!this.showDisplayAds) {
                    PaymentStateDto paymentStateDto = this.getPaymentState().getPaymentState();
                    boolean adsShown = false;
                    if (paymentStateDto != null && paymentStateDto.shouldShowDisplayAds(ScreenUtils.isTablet(this.context))) {
                        adsShown = true;
                    }

                    // An ad goes at the insertion number, then again after each insertion interval
                    if (adsShown && itemCount >= this.getInsertionNumber()) {
                        // Traced with insertion number 4, interval 5, and no article rows or
                        // hidden favorites: starting counts 4, 9, 15 and 21 match, since (9 - 4) %
                        // 6 and (15 - 4) % 6 both equal 5. Ads therefore sit at those indexes,
                        // with four recipes between the first two ads and five between later ones.
                        if (itemCount == this.getInsertionNumber()) {
                            // Each slot gets a new DfpAd for the category ad unit, carrying the
                            // current search query and the search limit, plus the remove-ad
                            // listener.
                            DfpAd dfpAd = new DfpAd(new AdUnitInfoProvider().createCategoryAdUnitInfo(), null, null, null, this.searchQuery, null, null, false, Long.valueOf(this.searchLimit), false);
                            this.recipeModels.add(new DfpAdGroupieItem(dfpAd, this.removeAdListener));
                        } else if ((itemCount - 4) % (this.getInsertionInterval() + 1) == this.getInsertionInterval()) {
                            DfpAd dfpAd = new DfpAd(new AdUnitInfoProvider().createCategoryAdUnitInfo(), null, null, null, this.searchQuery, null, null, false, Long.valueOf(this.searchLimit), false);
                            this.recipeModels.add(new DfpAdGroupieItem(dfpAd, this.removeAdListener));
                        }
                    }
                }

                // This is compared with the starting count, so if an ad was just added at this
                // count the article list follows it. Adding the list raises the count, so it is
                // added at most once per batch.
                if (itemCount == this.getAdsPosition() && articles != null) {
                    List articleList = (List)articles.getFirst();
                    RecommendArticleItem.ArticleListener articleListener = (RecommendArticleItem.ArticleListener)articles.getSecond();
                    this.recipeModels.add(new ArticleListBinder(articleList, articleListener));
                }

                if (loadedPages) {
                    this.recipes.add(recipe);
                }

                // Hidden favorites stay in recipes, so turning showFavorites back on restores
                // them.
                if (showFavorites || !recipe.isFavorite()) {
                    this.recipeModels.add(new RecipeBinder(recipe, this.listener));
                }
            }

            int itemCount = this.recipeModels.getItemCount();
            if (!this.hasMore && itemCount == 0) {
                this.recipeModels.add(new AllAddedBinder());
            }
        }

    }

    public final void addFooter() {
        this.recipeModels.add(new NotFoundBinder());
    }

    public final void clearHeaders() {
        this.headerModels.clear();
    }

    public final void clearCategories() {
        this.categories.clear();
        this.categoryModels.clear();
    }

    public final void clearRecipes() {
        this.recipes.clear();
        this.recipeModels.clear();
    }

    public final void setSearchQuery(String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "<set-?>");
        this.searchQuery = searchQuery;
    }

    public final void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Sets the flag on every stored recipe with this id, then rebinds every row of the adapter.
     * Rows are not re-filtered here, so a newly favorited recipe stays visible while favorites are
     * hidden until setShowFavorites rebuilds the section.
     */
    public final void updateFavorite(long recipeId, boolean favorite) {
        for (RecipeDto recipe : (List<RecipeDto>)this.recipes) {
            if (recipe.getId() == recipeId) {
                recipe.setFavorite(favorite);
            }
        }

        this.notifyItemRangeChanged(0, this.getItemCount());
    }

    public final void setShowFavorites(boolean showFavorites) {
        // Changes the shared flag for all instances before the rebuild.
        SearchResultsAdapter.showFavorites = showFavorites;
        // The header is read at index 0, where addHeaderIfEmpty puts the ToggleHeaderBinder; any
        // other item found there is left alone.
        Item item = this.headerModels.getItem(0);
        ToggleHeaderBinder header;
        if (item instanceof ToggleHeaderBinder) {
            header = (ToggleHeaderBinder)item;
        } else {
            header = null;
        }
        if (header != null) {
            header.setChecked(showFavorites);
        }
        // The recipe section is rebuilt from the stored recipes without articles. Ad slots are
        // recomputed from the fresh counts, and categories are untouched.
        this.recipeModels.clear();
        addRecipesWithAdsDefaults(this, this.recipes, null, false, 2, null);
    }

    @Override
    public Koin getKoin() {
        return KoinAware.KoinAwareDefaults.getKoin(this);
    }

    @Override
    public void onViewRecycled(GroupieViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof RecipeItemViewHolder) {
            ((RecipeItemViewHolder)holder).reset();
        }

        super.onViewRecycled(holder);
    }

    public final void addCategories(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (list.isEmpty()) {
            return;
        }
        // Tablets ignore categories completely, neither storing nor showing them.
        if (!ScreenUtils.isTablet(this.context)) {
            this.categories.addAll(list);
            this.categoryModels.clear();
            // The section is rebuilt from the whole accumulated list with the current searchId, so
            // setSearchId must come first for the new items to use it.
            this.categoryModels.addAll((Collection)CategoryBinder.Companion.createItems(this.categories, this.searchId));
        }
    }

    public final void addHeaderIfEmpty() {
        if (this.headerModels.getItemCount() == 0) {
            // Keeps at most one header, initialised from the shared flag.
            this.headerModels.add(new ToggleHeaderBinder(showFavorites));
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final boolean isShowFavorites() {
            return SearchResultsAdapter.getShowFavorites();
        }

        private Companion() {
        }
    }
}
