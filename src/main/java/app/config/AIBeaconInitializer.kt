package app.config

import android.content.Context
import jp.co.bradavio.AIBeaconSDK.AIBeaconManager

/** Starts the beacon SDK with the settings it kept, then tells the caller. */
object AIBeaconInitializer {
    fun initialize(context: Context, onInitialized: () -> Unit) {
        AIBeaconManager.restore(context)
        onInitialized()
    }
}
