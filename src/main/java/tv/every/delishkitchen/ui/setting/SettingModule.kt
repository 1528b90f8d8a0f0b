package tv.every.delishkitchen.ui.setting

import app.di.HealthPreferenceLookup
import app.di.PreferenceModule
import app.di.RecipeAccess
import app.di.ServiceProviders
import app.services.ServicesModule
import app.services.ServicesModuleFactory
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The settings screens' view models, and the beacon monitor, signage prefs and result callback their shop-notification manager takes. */
object SettingModule {
    @JvmStatic
    val module = module {
        viewModel { AuthViewModel(get()) }
        viewModel { SettingViewModel() }
        single { ServicesModuleFactory.create(ServicesModule(), androidContext()) }
        single { HealthPreferenceLookup.resolveHealthPreference(ServiceProviders(), androidContext()) }
        single { RecipeAccess.getResultCallback(PreferenceModule()) }
    }
}
