package app.user

import app.repository.UserRepository
import healthcareviewmodel.HealthcareHomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The signed-in user's repository (email sign-in, profile, login events), which the login,
 * settings and my-recipe screens resolve from Koin; the healthcare home screen's view model (what the user may see).
 */
object UserModules {
    @JvmStatic
    val module = module {
        single { UserRepository(get(), get(), get(), get(), get()) }
        viewModel { HealthcareHomeViewModel(get(), get()) }
    }
}
