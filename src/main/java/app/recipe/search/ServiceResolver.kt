/*
 * Lazily fetches AppConfig from the Koin scope of the given Android component, with an optional
 * qualifier and parameter factory.
 */
package app.recipe.search

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.param.AppConfig

class ServiceResolver(
    private val callbacks: ComponentCallbacks, 
    private val qualifier: Qualifier?, 
    private val parameters: (() -> ParametersHolder)?
) : () -> AppConfig {
    
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AppConfig {
        // There is no caching here, so each invoke performs a fresh scope lookup.
        return callbacks.getKoinScope().get(AppConfig::class, qualifier, parameters)
    }
}
