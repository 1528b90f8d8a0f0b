/*
 * Factory lambda that resolves a SearchViewModel through Koin for a fragment, using a lazily
 * supplied store owner and optional extras and parameters.
 */
package app.recipe.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelFactoryLambda2 : () -> ViewModel {
    private val self: Fragment
    private val function2: Qualifier?
    private val function3: () -> ViewModelStoreOwner
    private val function4: (() -> CreationExtras)?
    private val function5: (() -> ParametersHolder)?
    constructor(fragment: Fragment, qualifier: Qualifier?, owner: () -> ViewModelStoreOwner, extras: (() -> CreationExtras)?, params: (() -> ParametersHolder)?) { 
        this.self = fragment
        this.function2 = qualifier
        this.function3 = owner
        this.function4 = extras
        this.function5 = params 
    }

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The store comes from the owner returned at call time, so whether the view model is
        // shared depends on which owner that lambda picks.
        val owner = function3.invoke().viewModelStore
        // With no extras lambda, the fragment's defaultViewModelCreationExtras are passed on
        // instead.
        val extras = function4?.invoke() ?: self.defaultViewModelCreationExtras
        return resolveViewModel(SearchViewModel::class, owner, null, extras, function2, self.getKoinScope(), function5)
    }
}
