package androidx.lifecycle

import android.app.Application

/**
 * Application context aware [ViewModel].
 */
@Suppress("unused")
abstract class AndroidViewModel(
// Application reference
    private val application: Application
) : ViewModel() {

    /**
     * Returns the application this view model was created with.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T : Application> getApplication(): T {
        // Unchecked cast, so asking for the wrong subtype throws ClassCastException at the caller.
        return application as T
    }
}
