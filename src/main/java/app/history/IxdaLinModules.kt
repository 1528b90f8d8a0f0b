package app.history

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The recipe view history's view model (viewed recipes, their favorite state). */
object IxdaLinModules {
    @JvmStatic
    val koinModule = module {
        viewModel { FavoriteRecipeViewModel(get(), get(), get(), get(), get()) }
    }
}
