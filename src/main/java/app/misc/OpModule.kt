package app.misc

import app.favorite2.FavoriteGroupRepository
import app.recipe4.RecipeViewRecorder
import app.repository.AdvertiserRepository
import app.repository.BumperAdRepository
import app.repository.LiveRepository
import app.repository.MealMenuRepository
import app.repository.RecipeRepository
import app.repository.UserLocationRepository
import org.koin.dsl.module
import tv.every.delishkitchen.repos.FavoriteRepository

/**
 * The repositories the screens' view models resolve from Koin and no other module defines: recipes
 * and their view history, lives, advertisers, the user's area, favorites and their groups, meal menus, bumper ads,
 * the recommend screen's daily recipes.
 */
object OpModule {
    @JvmStatic
    val module = module {
        single { RecipeRepository(get(), get()) }
        single { RecipeViewRecorder(get(), get()) }
        single { LiveRepository(get()) }
        single { AdvertiserRepository(get()) }
        single { UserLocationRepository(get(), get()) }
        single { FavoriteRepository(get()) }
        single { FavoriteGroupRepository(get()) }
        single { MealMenuRepository(get()) }
        single { BumperAdRepository(get()) }
        single { app.calendar.recipes.RecipeRepository(get()) }
    }
}
