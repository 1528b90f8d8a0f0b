/*
 * Callback for a recommendation tap, given that recommendation's keyword string.
 */
package advice;

public interface RecommendEventListener {
    void onRecommendClicked(String keyword);
}
