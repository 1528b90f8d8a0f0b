/*
 * Pairs a keyword's key with display text; FlyerKeywords wraps a list.
 */
package tv.every.delishkitchen.core.model.flyer

data class FlyerKeywordDto(
    var keyName: String,
    var displayName: String
) {
    
    class FlyerKeywords(var data: List<FlyerKeywordDto>)
}
