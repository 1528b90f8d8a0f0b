package app.premium2

import app.bradarix.BradaRixViewModel
import app.file.CameraViewModel
import app.file.ReceiptUploadViewModel
import app.receipt.campaign.WelreZaViewModel
import app.repository.WelreZaRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The receipt campaign's repository and the view models of its campaign, camera, receipt upload and survey screens. */
object PremiumModule {
    @JvmStatic
    val module = module {
        single { WelreZaRepository(get()) }
        viewModel { WelreZaViewModel(get(), get()) }
        viewModel { CameraViewModel() }
        viewModel { ReceiptUploadViewModel(get()) }
        viewModel { BradaRixViewModel(get()) }
    }
}
