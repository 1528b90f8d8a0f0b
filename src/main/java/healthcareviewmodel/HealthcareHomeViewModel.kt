package healthcareviewmodel

import androidx.lifecycle.ViewModel
import app.history2.CommonPrefs
import app.history2.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * What the healthcare home screen shows: its home to premium users and to those let in without registering (as the
 * top screen's healthcare tab decides), else what healthcare offers, until the user becomes one of them.
 */
class HealthcareHomeViewModel(
    private val commonPrefs: CommonPrefs,
    private val settingsStore: SettingsStore,
) : ViewModel() {

    private var showingHome = isSetupCompleted() || isReadOnly()

    fun isSetupCompleted(): Boolean = commonPrefs.isPremium

    /** Let in without registering: the home shows, but the profile is not set up. */
    fun isReadOnly(): Boolean =
        commonPrefs.isHealthcareSkipRegist && settingsStore.healthcareSkipRegistrationFlow == "test1"

    /** Each time the screen starts again: one value once the user may see the home and does not yet. */
    val navigationFlow: Flow<Unit> = flow {
        if (!showingHome && (isSetupCompleted() || isReadOnly())) {
            showingHome = true
            emit(Unit)
        }
    }
}
