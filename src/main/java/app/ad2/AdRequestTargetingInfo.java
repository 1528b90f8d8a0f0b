/*
 * Holds the optional page context used to target an ad request: a recipe id, a search keyword, a
 * PR word, an advertiser id and a list of recipe tag ids, any of which may be null. It is an
 * immutable value type with field-by-field equality, a matching hash and a readable string form.
 * applyTargeting in AdRequestTargetingKt reads it through the getters and turns each non-null
 * field into its own custom targeting key.
 */
package app.ad2;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdRequestTargetingInfo {
    private final Long advertiserId;
    private final String keyword;
    private final String prWord;
    private final Long recipeId;
    /**
     * A raw List, so the element type is not checked here; applyTargeting passes it unchanged as
     * the values of the recipe_tags key.
     */
    private final List recipeTagIds;

    // Applies the default argument for every parameter whose bit is set in mask.
    public AdRequestTargetingInfo(Long recipeId, String keyword, String prWord, Long advertiserId, List recipeTagIds, int mask, DefaultConstructorMarker marker) {
        // Every default is null, so for example mask 6 (bits 2 and 4) drops keyword and prWord and
        // keeps the other three arguments.
        this((mask & 1) != 0 ? null : recipeId, (mask & 2) != 0 ? null : keyword, (mask & 4) != 0 ? null : prWord, (mask & 8) != 0 ? null : advertiserId, (mask & 16) != 0 ? null : recipeTagIds);
    }

    /**
     * Stores the references as given, with no null checks; the list is not copied, so later
     * changes the caller makes to it show through getRecipeTagIds.
     */
    public AdRequestTargetingInfo(Long recipeId, String keyword, String prWord, Long advertiserId, List recipeTagIds) {
        this.recipeId = recipeId;
        this.keyword = keyword;
        this.prWord = prWord;
        this.advertiserId = advertiserId;
        this.recipeTagIds = recipeTagIds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdRequestTargetingInfo)) {
            return false;
        }
        AdRequestTargetingInfo adRequestTargetingInfo = (AdRequestTargetingInfo) other;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with every field null
        // compare equal; the tag lists compare through List.equals, element by element and in
        // order.
        return Intrinsics.areEqual(this.recipeId, adRequestTargetingInfo.recipeId) && Intrinsics.areEqual(this.keyword, adRequestTargetingInfo.keyword) && Intrinsics.areEqual(this.prWord, adRequestTargetingInfo.prWord) && Intrinsics.areEqual(this.advertiserId, adRequestTargetingInfo.advertiserId) && Intrinsics.areEqual(this.recipeTagIds, adRequestTargetingInfo.recipeTagIds);
    }

    public final Long getAdvertiserId() {
        return this.advertiserId;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getPrWord() {
        return this.prWord;
    }

    public final Long getRecipeId() {
        return this.recipeId;
    }

    public final List getRecipeTagIds() {
        return this.recipeTagIds;
    }

    @Override
    public int hashCode() {
        Long recipeIdValue = this.recipeId;
        // Folds the fields with multiplier 31 in the same order as equals, with null counting as
        // 0, so equal objects hash equal; for example, with only recipeId 1L set the result is 1 *
        // 31^4 = 923521.
        int hashWithRecipeId = (recipeIdValue == null ? 0 : recipeIdValue.hashCode()) * 31;
        String keywordValue = this.keyword;
        int hashWithKeyword = (hashWithRecipeId + (keywordValue == null ? 0 : keywordValue.hashCode())) * 31;
        String prWordValue = this.prWord;
        int hashWithPrWord = (hashWithKeyword + (prWordValue == null ? 0 : prWordValue.hashCode())) * 31;
        Long advertiserIdValue = this.advertiserId;
        int hashWithAdvertiserId = (hashWithPrWord + (advertiserIdValue == null ? 0 : advertiserIdValue.hashCode())) * 31;
        List tagIds = this.recipeTagIds;
        return hashWithAdvertiserId + (tagIds != null ? tagIds.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields appear as the text null.
        return "AdRequestTargetingInfo(recipeId=" + this.recipeId + ", keyword=" + this.keyword + ", prWord=" + this.prWord + ", advertiserId=" + this.advertiserId + ", recipeTagIds=" + this.recipeTagIds + ')';
    }
}
