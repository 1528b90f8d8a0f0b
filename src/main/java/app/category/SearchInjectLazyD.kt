/*
 * Resolves AppRouter from the component's Koin scope only when invoked, using the qualifier and
 * parameters given at construction.
 */
package app.category

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import navigation.AppRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves AppRouter from the Koin scope of the given component
class SearchInjectLazyD(val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): () -> AppRouter {
	/**
	 * getKoinScope is internal Koin API, which requires this opt-in.
	 */
	@OptIn(KoinInternalApi::class)
	override operator fun invoke(): AppRouter = componentCallbacks.getKoinScope().get(AppRouter::class, qualifier, parameters)
}
