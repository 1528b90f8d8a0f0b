/*
 * Builds the page list for a recipe pager. It holds the recipes in their given order and, when ads
 * are enabled and the ad context supplies offsets, ad markers spliced in around the starting
 * position. getItem chooses a fragment for each entry by its type and recipe state. getCount and
 * getItems expose the same mixed list, so the positions callers see include ad pages.
 */
package recipe.detail;

import app.menu.NoticeStatus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.DisplayAdContext;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipePagerAdapter extends FragmentStatePagerAdapter {
    private final boolean showAds;

    private final DisplayAdContext displayAdContext;

    private final LaunchType launchType;

    private final List<Object> items;

    public RecipePagerAdapter(FragmentManager fm, List<RecipeDto> recipeDataset, int currentPosition, LaunchType videoPlayMode, boolean showAds, DisplayAdContext displayAdContext) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(recipeDataset, "recipeDataset");
        Intrinsics.checkNotNullParameter(videoPlayMode, "launchType");
        this.launchType = videoPlayMode;
        this.showAds = showAds;
        this.displayAdContext = displayAdContext;
        this.items = new ArrayList<>();
        // Recipes go in first so that insertAds can find each one with indexOf even after earlier
        // ads have shifted list positions.
        this.items.addAll(0, recipeDataset);
        insertAds(recipeDataset, currentPosition);
    }

    // Places an ad page the configured distance after and before the starting recipe.
    private final void insertAds(List<RecipeDto> recipe, int inputPosition) {
        List<Integer> interstitialDisplayPositions;
        if (!this.showAds) {
            return;
        }
        DisplayAdContext adContext = this.displayAdContext;
        if (!(adContext == null || (interstitialDisplayPositions = adContext.getInterstitialDisplayPositions()) == null)) {
            // Offsets count recipe positions, not list positions. With six recipes, start 2 and
            // offset 2, afterIndex 4 puts an ad just before recipe 4 and beforeIndex 0 puts one
            // just after recipe 0. An offset of 0 puts ads on both sides of the starting recipe.
            // Indexes outside the recipe list are skipped, and both sides receive the same AdItem
            // object.
            for (Integer next : interstitialDisplayPositions) {
                int intValue = next.intValue();
                AdItem adItem = new AdItem();
                int afterIndex = inputPosition + intValue;
                if (afterIndex >= 0 && afterIndex < recipe.size()) {
                    this.items.add(this.items.indexOf(recipe.get(afterIndex)), adItem);
                }
                int beforeIndex = inputPosition - intValue;
                if (beforeIndex >= 0 && beforeIndex < recipe.size()) {
                    this.items.add(this.items.indexOf(recipe.get(beforeIndex)) + 1, adItem);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Fragment getItem(int position) {
        Object item = this.items.get(position);
        if (item instanceof RecipeDto) {
            // The state checks run before the free-user check, so a deleted or maintenance recipe
            // gets its notice page even when it is blocked.
            if (((RecipeDto) item).getState() == NoticeStatus.DELETE.getCode()) {
                return RecipeDeletedFragment.Companion.newInstance();
            }
            if (((RecipeDto) item).getState() == NoticeStatus.MAINTENANCE.getCode()) {
                return RecipeMaintenanceFragment.Companion.newInstance((RecipeDto) item);
            }
            if (((RecipeDto) item).isBlockedFreeUser()) {
                return RecipeDetailFragment.Companion.newInstance((RecipeDto) item);
            }
            // Passes whether a page exists before and after this one, plus a flag that is true
            // only for the first page when the launch type is HOME or AUTO_PLAY.
            return RecipeFragment.Companion.newInstance((RecipeDto) item, position != 0, position != this.items.size() - 1, (this.launchType == LaunchType.HOME || this.launchType == LaunchType.AUTO_PLAY) && position == 0, position, this.launchType);
        } else if (item instanceof AdItem) {
            return DfpAdFragment.Companion.newInstance();
        } else {
            // Any entry that is neither a RecipeDto nor an AdItem makes getItem throw, with the
            // position in the message.
            throw sneakyThrow(new Exception("UnSupportedData, position : " + position));
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers change the pages this
     * adapter reports.
     */
    public final List<Object> getItems() {
        return this.items;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class AdItem {
    }
}
