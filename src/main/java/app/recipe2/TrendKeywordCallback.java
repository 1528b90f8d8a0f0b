/*
 * Declares seven keyword event callbacks: the PR-word and trend-keyword ones also carry their DTO,
 * the two trend-keyword ones also a Context, and the clear and close ones take no arguments.
 */
package app.recipe2;

import android.content.Context;

import tv.every.delishkitchen.core.model.recipe.PrWordsDto;
import tv.every.delishkitchen.core.model.recipe.TrendKeywordsDto;

public interface TrendKeywordCallback {

    void onKeywordDismissed(String keyword);

    void onKeywordSelected(String keyword);

    void onClearRequested();

    void onCloseRequested();

    void onPrWordsSelected(String keyword, PrWordsDto prWordsDto);

    void onTrendKeywordLongPressed(String keyword, TrendKeywordsDto trendKeywordsDto, Context context);

    void onTrendKeywordSelected(String keyword, TrendKeywordsDto trendKeywordsDto, Context context);

}
