/*
 * Returns a UserLocationRepository on each invoke by asking the Koin scope of the given
 * ComponentCallbacks, passing along the optional qualifier and parameters.
 */
package app.category

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.repository.UserLocationRepository

/**
 * As a zero-argument function, it can serve wherever a () -> UserLocationRepository is expected,
 * such as lazy.
 */
class UserLocationRepositoryInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Lambda<UserLocationRepository>(0), Function0<UserLocationRepository> {
  @OptIn(KoinInternalApi::class)
  override operator fun invoke(): UserLocationRepository = callbacks.getKoinScope().get(qualifier = qualifier,
      parameters = parameters)

}
