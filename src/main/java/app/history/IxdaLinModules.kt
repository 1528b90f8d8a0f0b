package app.history

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tv.every.delishkitchen.feature_favorite.FavoriteGroupViewModel

/**
 * The recipe view history's view model (viewed recipes, their favorite state); the favorite group screen's (a group's
 * recipes, moved to another group or deleted).
 */
object IxdaLinModules {
    @JvmStatic
    val koinModule = module {
        viewModel { FavoriteRecipeViewModel(get(), get(), get(), get(), get()) }
        viewModel { (groupId: Long, groupName: String?) -> FavoriteGroupViewModel(groupId, groupName, get()) }
    }
}
