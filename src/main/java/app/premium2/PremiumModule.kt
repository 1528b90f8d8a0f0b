package app.premium2

import app.receipt.campaign.WelreZaViewModel
import app.repository.WelreZaRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The receipt campaign's repository and the campaign screen's view model. */
object PremiumModule {
    @JvmStatic
    val module = module {
        single { WelreZaRepository(get()) }
        viewModel { WelreZaViewModel(get(), get()) }
    }
}
