/*
 * Holds five nullable strings; PresentDisplayActivity reads buttonText and buttonUrl from it.
 */
package tv.every.delishkitchen.core.model.abtest

data class MspUmPresentOnboardingParameterStoreParams(
    val buttonText: String?,
    val buttonUrl: String?,
    val image: String?,
    val itemName: String?,
    val title: String?,
)
