/*
 * Groupie adapter that lays out a list screen as a fixed sequence of sections and lets callers
 * replace the contents of single sections. The constructor attaches the adapter to the binding's
 * RecyclerView and adds every section once, in screen order. After that, each setter clears one
 * section, then adds a supplied item, a placeholder for an empty list, or the list wrapped by
 * buildSection, and calls notifyChanged. Sections built with a header item keep that header across
 * clears, so only the rows below it change.
 */
package app.favorite3;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.dfp.DfpAd;
import ads.dfp.DfpAdGroupieItem;

import app.config.AdUnitInfoProvider;
import app.favorite.databinding.ProgressListBinding;
import app.favorite.group.FavoriteGroupHeaderItem;
import app.favorite.item.FavoriteRecipeEmptyItem;
import app.favorite.item.FavoriteRecipeHeaderItem;
import app.favorite.item.FavoriteRestrictionItem;
import app.myrecipe.RecipeViewHistoryHeaderItem;
import app.myrecipe.RecipeViewHistoryItem;
import app.recipe.adapter.ButtonItem;
import app.recipe.adapter.FavoriteRestrictionBannerItem;
import app.recipe.adapter.HeaderItem;
import app.recipe.adapter.ToggleItem;
import app.recipe.items2.CookedRecipeEmptyItem;
import app.recipe.items2.MyRecipeCountItem;
import app.ui.margin.MarginGroup;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.List;

public final class FavoriteTopAdapter extends com.xwray.groupie.GroupAdapter {
    private final Context context;
    /**
     * When true, setFavoriteGroups appends an ad item after the group list.
     */
    private final boolean showAd;
    private final boolean compact;
    /**
     * Starts empty and holds at most one banner item after each setMyRecipeTopBanner call.
     */
    private final Section myRecipeBannerSection;
    private final Section favoriteRecipeLimitSection;
    private final Section favoriteRecipesSection;
    private final Section favoriteGroupsSection;
    /**
     * This field and viewHistorySection are not final, and their setters check each for null
     * before use, so a null value makes the matching setter do nothing.
     */
    private Section ixdaLinSection;
    private Section viewHistorySection;
    private final Section recipeMenuSection;

    public FavoriteTopAdapter(Context context, ProgressListBinding binding, FavoriteViewModel favoriteTopViewModel, boolean showAd, boolean compact) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(favoriteTopViewModel, "favoriteTopViewModel");
        this.context = context;
        this.showAd = showAd;
        this.compact = compact;
        Section section = new Section();
        this.myRecipeBannerSection = section;
        Section section2 = new Section();
        this.favoriteRecipeLimitSection = section2;
        // The adapter binds itself to the RecyclerView here, so the sections added below are shown
        // once layout runs.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(this);
        // The add order fixes the on-screen order: banner, limit, favorite recipes, a HeaderItem,
        // favorite groups, then the sections headed by MyRecipeCountItem,
        // RecipeViewHistoryHeaderItem and ButtonItem, with ToggleItem sections between them.
        add(section);
        add(section2);
        // The item passed to Section becomes its header, which clear() in the setters leaves in
        // place.
        Section section3 = new Section(new FavoriteRecipeHeaderItem(favoriteTopViewModel));
        add(section3);
        this.favoriteRecipesSection = section3;
        add(new Section(new HeaderItem(context)));
        Section section4 = new Section(new FavoriteGroupHeaderItem(favoriteTopViewModel));
        add(section4);
        this.favoriteGroupsSection = section4;
        add(new Section(new ToggleItem(context, false, true)));
        Section section5 = new Section(new MyRecipeCountItem(favoriteTopViewModel));
        add(section5);
        this.ixdaLinSection = section5;
        add(new Section(new ToggleItem(context, true, true)));
        Section section6 = new Section(new RecipeViewHistoryHeaderItem(favoriteTopViewModel));
        add(section6);
        this.viewHistorySection = section6;
        add(new Section(new ToggleItem(context, true, false)));
        Section section7 = new Section(new ButtonItem(favoriteTopViewModel));
        add(section7);
        this.recipeMenuSection = section7;
        add(new Section(new ToggleItem(context, false, false)));
    }

    /**
     * Copies the items in order into a separate GroupAdapter and wraps that in a MarginGroup, so a
     * whole list joins a section as one child group.
     */
    private final Group buildSection(List<? extends com.xwray.groupie.viewbinding.BindableItem> list) {
        com.xwray.groupie.GroupAdapter adapter = new com.xwray.groupie.GroupAdapter();
        for (com.xwray.groupie.viewbinding.BindableItem item : list) {
            adapter.add(item);
        }
        return new MarginGroup(adapter);
    }

    public final void setMyRecipeTopBanner(FavoriteRestrictionBannerItem myRecipeTopBannerItem, boolean hidden) {
        Intrinsics.checkNotNullParameter(myRecipeTopBannerItem, "myRecipeTopBannerItem");
        // Clearing first means repeated calls replace the banner instead of stacking copies; with
        // hidden true the section stays empty.
        this.myRecipeBannerSection.clear();
        if (!hidden) {
            this.myRecipeBannerSection.add(myRecipeTopBannerItem);
        }
        this.myRecipeBannerSection.notifyChanged();
    }

    public final void setIxdaLin(List<? extends com.xwray.groupie.viewbinding.BindableItem> cookedRecipeItem) {
        Intrinsics.checkNotNullParameter(cookedRecipeItem, "cookedRecipeItem");
        Section section = this.ixdaLinSection;
        if (section != null) {
            section.clear();
        }
        // An empty list shows CookedRecipeEmptyItem instead of an empty group; for example, 0
        // items gives the count header plus the placeholder, and 4 items gives the header plus one
        // group of 4.
        if (cookedRecipeItem.isEmpty()) {
            Section section2 = this.ixdaLinSection;
            if (section2 != null) {
                section2.add(new CookedRecipeEmptyItem());
            }
        } else {
            Section section3 = this.ixdaLinSection;
            if (section3 != null) {
                section3.add(buildSection(cookedRecipeItem));
            }
        }
        Section updatableGroup = this.ixdaLinSection;
        if (updatableGroup != null) {
            updatableGroup.notifyChanged();
        }
    }

    public final void setFavoriteGroups(List<? extends com.xwray.groupie.viewbinding.BindableItem> favoriteGroupItems, kotlin.jvm.functions.Function0 removeAdListener) {
        Intrinsics.checkNotNullParameter(favoriteGroupItems, "favoriteGroupItems");
        Intrinsics.checkNotNullParameter(removeAdListener, "removeAdListener");
        this.favoriteGroupsSection.clear();
        // There is no placeholder here: an empty list still adds an empty group, followed by the
        // ad when showAd is set.
        this.favoriteGroupsSection.add(buildSection(favoriteGroupItems));
        if (this.showAd) {
            Section section = this.favoriteGroupsSection;
            DfpAd.Companion companion = DfpAd.Companion;
            // A new ad item is created on every call, and removeAdListener is handed to it
            // unchanged.
            section.add(new DfpAdGroupieItem(new DfpAd(new AdUnitInfoProvider().createPopupAdUnitInfo(), null, null, null, null, null, null, false, null, false), removeAdListener));
        }
        this.favoriteGroupsSection.notifyChanged();
    }

    public final void setFavoriteRecipeLimit(FavoriteRestrictionItem favoriteRecipeLimitCountItem, boolean hidden) {
        Intrinsics.checkNotNullParameter(favoriteRecipeLimitCountItem, "favoriteRecipeLimitCountItem");
        this.favoriteRecipeLimitSection.clear();
        if (!hidden) {
            this.favoriteRecipeLimitSection.add(favoriteRecipeLimitCountItem);
        }
        this.favoriteRecipeLimitSection.notifyChanged();
    }

    public final void setFavoriteRecipes(List<? extends com.xwray.groupie.viewbinding.BindableItem> favoriteRecipeItem) {
        Intrinsics.checkNotNullParameter(favoriteRecipeItem, "favoriteRecipeItem");
        this.favoriteRecipesSection.clear();
        // An empty list gets FavoriteRecipeEmptyItem built with the adapter's context; any other
        // list becomes one group.
        if (favoriteRecipeItem.isEmpty()) {
            this.favoriteRecipesSection.add(new FavoriteRecipeEmptyItem(this.context));
        } else {
            this.favoriteRecipesSection.add(buildSection(favoriteRecipeItem));
        }
        this.favoriteRecipesSection.notifyChanged();
    }

    public final void setRecipeViewHistory(List<? extends com.xwray.groupie.viewbinding.BindableItem> recipeViewHistoryItems) {
        Intrinsics.checkNotNullParameter(recipeViewHistoryItems, "recipeViewHistoryItems");
        Section section = this.viewHistorySection;
        if (section != null) {
            section.clear();
        }
        // An empty history shows a single RecipeViewHistoryItem in place of the list.
        if (recipeViewHistoryItems.isEmpty()) {
            Section section2 = this.viewHistorySection;
            if (section2 != null) {
                section2.add(new RecipeViewHistoryItem());
            }
        } else {
            Section section3 = this.viewHistorySection;
            if (section3 != null) {
                section3.add(buildSection(recipeViewHistoryItems));
            }
        }
        Section updatableGroup = this.viewHistorySection;
        if (updatableGroup != null) {
            updatableGroup.notifyChanged();
        }
    }
}
