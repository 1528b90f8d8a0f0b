package app.synedex

import app.repository.HealthcareRepository
import app.repository.ObviVioMenuRepository
import app.repository.ObviVioRepository
import org.koin.dsl.module

/**
 * The repositories the healthcare view models resolve from Koin: the healthcare user, home and
 * records, the meal records and the user's own meal-record menus.
 */
object SyneDexModule {
    @JvmStatic
    val module = module {
        single { HealthcareRepository(get(), get(), get(), get()) }
        single { ObviVioRepository(get(), get()) }
        single { ObviVioMenuRepository(get()) }
    }
}
