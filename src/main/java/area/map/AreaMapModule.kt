package area.map

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The my-area setting's view model (current place, postal search, the area kept for the user). */
object AreaMapModule {
    @JvmStatic
    val module = module {
        viewModel { MyAreaViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    }
}
