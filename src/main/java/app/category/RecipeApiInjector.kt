/*
 * Returns a RecipeApi on each invoke by asking the Koin scope of the given ComponentCallbacks,
 * passing along the optional qualifier and parameters.
 */
package app.category

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import app.api.RecipeApi
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * As a zero-argument function, it can serve wherever a () -> RecipeApi is expected.
 */
class RecipeApiInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Lambda<RecipeApi>(0), Function0<RecipeApi> {
  @OptIn(KoinInternalApi::class)
  override operator fun invoke(): RecipeApi = callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)

}
