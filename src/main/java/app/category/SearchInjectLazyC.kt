/*
 * Looks up AnalyticsTracker on each invoke rather than at construction, passing the stored
 * qualifier and parameters to the component's Koin scope.
 */
package app.category

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import app.logging.AnalyticsTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves AnalyticsTracker from the Koin scope of the given component
class SearchInjectLazyC(val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): () -> AnalyticsTracker {
	/**
	 * The internal-API opt-in allows the getKoinScope call below.
	 */
	@OptIn(KoinInternalApi::class)
	override operator fun invoke(): AnalyticsTracker = componentCallbacks.getKoinScope().get(AnalyticsTracker::class, qualifier, parameters)
}
