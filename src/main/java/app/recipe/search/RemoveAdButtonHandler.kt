/*
 * No-argument callback that passes a remove-ad button tap to the fragment.
 */
package app.recipe.search

internal class RemoveAdButtonHandler(
    private val searchResultFragment: SearchResultFragment
) : Function0<Unit> {
    override fun invoke() {
        searchResultFragment.onClickRemoveAdButton()
    }
}
