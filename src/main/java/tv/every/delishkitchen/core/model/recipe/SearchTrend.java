/*
 * Immutable holder of a TrendIngredientsDto, a TrendKeywordsDto and a PrWordsDto, all set once in
 * the constructor. No null checks are made, so any getter returns null if the caller passed null.
 */
package tv.every.delishkitchen.core.model.recipe;

public final class SearchTrend {
    private final TrendIngredientsDto trendIngredients;
    private final TrendKeywordsDto trendKeywords;
    private final PrWordsDto prWords;

    public SearchTrend(TrendIngredientsDto trendIngredientsDto, TrendKeywordsDto trendKeywordsDto, PrWordsDto prWordsDto) {
        this.trendIngredients = trendIngredientsDto;
        this.trendKeywords = trendKeywordsDto;
        this.prWords = prWordsDto;
    }

    public final PrWordsDto getPrWords() {
        return this.prWords;
    }

    public final TrendIngredientsDto getTrendIngredients() {
        return this.trendIngredients;
    }

    public final TrendKeywordsDto getTrendKeywords() {
        return this.trendKeywords;
    }
}
