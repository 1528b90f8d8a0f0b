/*
 * Resolves a FavoriteViewModel through Koin each time it is invoked. The store owner producer
 * decides which ViewModelStore holds the instance, so a repeated call on the same store gets the
 * existing view model. Extras, qualifier and parameters are passed to the factory.
 */
package app.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SearchViewModelProvider(val fragment: Fragment, private val qualifier: Qualifier?, private val parametersStoreProducer: () -> ViewModelStoreOwner, private val parametersExtras: (() -> CreationExtras)?, private val parameters: ParametersDefinition?): () -> ViewModel {
	@OptIn(KoinInternalApi::class)
	override operator fun invoke(): ViewModel {
		// The producer is called on every invoke, so the owner it returns must still have a live
		// store at that moment.
		val viewModelStore = parametersStoreProducer().viewModelStore
		// Falls back to the fragment's default extras when no extras are produced
		val extras = parametersExtras?.invoke() ?: fragment.defaultViewModelCreationExtras
		// The return type is ViewModel, so callers must cast the result to FavoriteViewModel. The
		// Koin scope always comes from the fragment, even when the store belongs to another owner.
		return resolveViewModel(FavoriteViewModel::class, viewModelStore, extras = extras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
	}
}
