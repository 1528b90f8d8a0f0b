package app.api2

import android.content.Context
import android.location.LocationManager
import app.callback3.LoadListener
import com.google.android.gms.common.GoogleApiAvailability

class LocationAvailability {

    companion object {

    }

    private fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun checkAvailability(context: Context, listener: LoadListener) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val playServiceError = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // A nonzero code from isGooglePlayServicesAvailable goes to onLoadProgress and the GPS check is skipped; otherwise a
        // disabled GPS provider gives onLoadStart.
        when {
            playServiceError != 0 -> listener.onLoadProgress(playServiceError)
            !isGpsEnabled(context) -> listener.onLoadStart()
            else -> listener.onLoadEnd()
        }
    }
}
