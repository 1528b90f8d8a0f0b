package tv.every.delishkitchen.ui.setting

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The settings screens' view models. */
object SettingModule {
    @JvmStatic
    val module = module {
        viewModel { AuthViewModel(get()) }
        viewModel { SettingViewModel() }
    }
}
