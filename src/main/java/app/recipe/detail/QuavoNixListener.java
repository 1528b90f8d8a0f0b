/*
 * Callback for a request to see more reviews from the reports card.
 */
package app.recipe.detail;

public interface QuavoNixListener {
    void onMoreReviewsClick();
}
