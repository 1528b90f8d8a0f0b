/*
 * Lazily looks up a UserLocationRepository in the Koin scope tied to the given Android component,
 * passing along an optional qualifier and parameter factory.
 */
package app.recipe.search

import android.content.ComponentCallbacks
import app.repository.UserLocationRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CoreServiceResolver(
    private val callbacks: ComponentCallbacks, 
    private val qualifier: Qualifier?, 
    private val parameters: (() -> ParametersHolder)?
) : () -> UserLocationRepository {
    
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserLocationRepository {
        // Nothing is cached, so every invoke asks the scope again.
        return callbacks.getKoinScope().get(UserLocationRepository::class, qualifier, parameters)
    }
}
