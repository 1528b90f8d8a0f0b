package app.user

import app.repository.UserRepository
import org.koin.dsl.module

/**
 * The signed-in user's repository (email sign-in, profile, login events), which the login,
 * settings and my-recipe screens resolve from Koin.
 */
object UserModules {
    @JvmStatic
    val module = module {
        single { UserRepository(get(), get(), get(), get(), get()) }
    }
}
