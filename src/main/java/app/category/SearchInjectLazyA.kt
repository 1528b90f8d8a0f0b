/*
 * Resolves CommonPrefs only when invoked, not at construction. Each call looks it up again with
 * the stored qualifier and parameters.
 */
package app.category

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import app.history2.CommonPrefs
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves CommonPrefs from the Koin scope of the given component
class SearchInjectLazyA(val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): () -> CommonPrefs {
	/**
	 * getKoinScope is internal Koin API, so this opt-in is needed for the call to compile.
	 */
	@OptIn(KoinInternalApi::class)
	override operator fun invoke(): CommonPrefs = componentCallbacks.getKoinScope().get(CommonPrefs::class, qualifier, parameters)
}
