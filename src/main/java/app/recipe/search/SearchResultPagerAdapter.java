/*
 * Supplies one search-result page per SortOrder constant to a ViewPager. Every page gets the same
 * keyword, launch origin, search type and column layout, and only the sort order varies. Each tab
 * is titled with its constant's label. The constructor throws on any null argument before storing
 * the values.
 */
package app.recipe.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.menu.ScreenTab;
import app.menu.SearchType;
import app.menu.SortOrder;

import kotlin.jvm.internal.Intrinsics;

/**
 * レシピ検索結果用のViewPagerアダプタ
 */
public final class SearchResultPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These four values are passed unchanged to every page created by getItem.
     */
    private final String searchKeyword;
    private final ScreenTab launchFrom;
    private final SearchType searchType;
    private final ListLayout searchRecipeResultColumnType;

    @Override
    public int getCount() {
        // The tab count follows the enum, so adding a SortOrder constant adds a tab.
        return SortOrder.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be between 0 and getCount() - 1; otherwise the array access throws
        // ArrayIndexOutOfBoundsException.
        return SortOrder.values()[position].getLabel();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (SortOrder.values()[position]) {
            case RECOMMENDATION:
                fragment = SearchResultFragment.Companion
                                .newInstance(this.searchKeyword, this.launchFrom, this.searchType,
                                        this.searchRecipeResultColumnType, SortOrder.RECOMMENDATION);
                break;
            // Every constant other than RECOMMENDATION yields a page built with
            // SortOrder.PREMIUM_POPULAR.
            default:
                fragment = SearchResultFragment.Companion
                                .newInstance(this.searchKeyword, this.launchFrom, this.searchType,
                                        this.searchRecipeResultColumnType, SortOrder.PREMIUM_POPULAR);
        }

        return fragment;
    }

    public SearchResultPagerAdapter(FragmentManager fm, String searchKeyword, ScreenTab launchFrom,
        SearchType searchType, ListLayout searchRecipeResultColumnType) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(searchKeyword, "searchKeyword");
        Intrinsics.checkNotNullParameter(launchFrom, "launchFrom");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(searchRecipeResultColumnType, "searchRecipeResultColumnType");
        this.searchKeyword = searchKeyword;
        this.launchFrom = launchFrom;
        this.searchType = searchType;
        this.searchRecipeResultColumnType = searchRecipeResultColumnType;
    }
}
