/*
 * Backs a map screen where the user picks an area by panning the map, entering a postal code or
 * jumping to the device location, and can then turn the picked Address into a saved user location.
 * requestMap publishes map options and a ready callback. Once the view passes a GoogleMap to that
 * callback, the camera listeners run reverse geocoding, which updates the address text, pin
 * visibility and the Moving/Idle state. busy merges that state with the loading flag. The address
 * field is written by the idle listener and by searchAddress, and useCurrentLocation reads it, so
 * it has a value only after one of those succeeds.
 */
package area.map

import app.menu.ScreenName
import app.menu.TapAction
import android.app.Application
import android.location.Address
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.AnalyticsTracker
import app.history2.CommonPrefs
import app.repository.GeocoderRepository
import app.repository.UserLocationRepository
import tv.every.delishkitchen.core.model.user.UserLocation
import tv.every.delishkitchen.ui.flyer.map.InvalidateInputException
import logging.ErrorLogger
import app.util.AddressCombiner
import util.AddressUtils

class MyAreaViewModel(
    application: Application,
    private val locationProviderClient: FusedLocationProviderClient,
    private val geocodingRepository: GeocoderRepository,
    private val userRepository: UserLocationRepository,
    private val commonPreference: CommonPrefs,
    private val logger: AnalyticsTracker
) : AndroidViewModel(application) {
    init {
        // Requests the latest renderer; the callback receives the renderer the Maps SDK actually
        // chose, and that choice is only logged.
        MapsInitializer.initialize(getApplication<Application>(), MapsInitializer.Renderer.LATEST) { rendererVersion ->
            when (rendererVersion) {
                MapsInitializer.Renderer.LEGACY -> {
                    ErrorLogger.log("The legacy version of the renderer is used.")
                }
                MapsInitializer.Renderer.LATEST -> {
                    ErrorLogger.log("The latest version of the renderer is used.")
                }
            }
        }
    }

    /**
     * The view builds the map from these options and hands the result to the callback, which
     * already captures the starting camera target.
     */
    data class MapParams(
        val mapOptions: GoogleMapOptions,
        val callback: OnMapReadyCallback
    )

    // Properties
    val mapParams: LiveData<MapParams> get() = _mapParams
    private val _mapParams = MutableLiveData<MapParams>()

    private val _mapState = MutableLiveData<MapState>()
    private val _loading = MutableLiveData<Boolean>()
    private val _pinVisible = MutableLiveData<Boolean>()

    /**
     * True while the camera is moving or a lookup is loading, with a null loading value counting
     * as false; distinctUntilChanged stops repeated equal values from reaching observers.
     */
    val busy: LiveData<Boolean> = AddressCombiner
        .combine(_mapState, _loading) { state, loading ->
            state == MapState.Moving || loading == true
        }
        .distinctUntilChanged()

    val pinVisible: LiveData<Boolean> = _pinVisible

    /**
     * Set when a postal-code search succeeds; the move-start listener uses it to keep the pin
     * shown for one second, so the camera animation started by that search does not hide the pin
     * the search just showed.
     */
    private var lastMoveTime: Long = 0
    /**
     * Null until a reverse geocode on idle or a postal-code search succeeds.
     */
    private var address: Address? = null

    /**
     * First is the display name, second is whether AddressUtils treats the address as partial.
     */
    val addressInfo: LiveData<Pair<String, Boolean>> get() = _addressInfo
    private val _addressInfo = MutableLiveData<Pair<String, Boolean>>()

    val error: LiveData<Throwable> get() = _error
    private val _error = MutableLiveData<Throwable>()

    // Internal properties
    private var map: GoogleMap? = null

    // Public functions
    fun requestMap(cachedUserLocation: LatLng?) {
        // With no cached location the camera starts at DEFAULT_LOCATION at zoom 5; otherwise it
        // starts at the cached point at zoom 16.
        val (latLng, zoom) =
            if (cachedUserLocation == null) DEFAULT_LOCATION to 5f else LatLng(
                cachedUserLocation.latitude,
                cachedUserLocation.longitude
            ) to 16f

        val mapOptions = GoogleMapOptions()
            .mapType(GoogleMap.MAP_TYPE_NORMAL)
            .compassEnabled(false)
            .rotateGesturesEnabled(false)
            .tiltGesturesEnabled(false)
        // Keeps the map so that later searches and location requests can animate it; until this
        // runs, those calls skip the camera move.
        val callback = OnMapReadyCallback { map ->
            this.map = map
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, zoom)))
                // Fills in the address text for the starting point, but unlike the idle listener
                // it does not store the address or change the pin.
                reverseGeocode(latLng, success = { address ->
                    _addressInfo.postValue(
                        AddressUtils.displayName(address) to
                            AddressUtils.isPartialAddress(address)
                    )
                }, failure = { error ->
                    _error.postValue(error)
                })
                map.setOnCameraMoveStartedListener {
                    _mapState.postValue(MapState.Moving)
                    // Example: a search succeeds at time t and its animation starts at t+50 ms, so
                    // 50 > 1000 is false and the pin stays; a drag started more than 1000 ms after
                    // the search hides it.
                    if (_pinVisible.value == true &&
                        System.currentTimeMillis() - lastMoveTime > 1000
                    ) {
                        _pinVisible.postValue(false)
                    }
                }
                map.setOnCameraIdleListener {
                    // Despite its name this holds the camera position; only its target point is
                    // geocoded.
                    val address = map.cameraPosition

                    reverseGeocode(address.target, { address ->
                        val isPartialAddress = AddressUtils.isPartialAddress(address)
                        ErrorLogger.log("### address: $address")
                        this.address = address
                        _addressInfo.postValue(
                            AddressUtils.displayName(address) to
                                isPartialAddress
                        )
                        // Idle is posted only when the geocode succeeds.
                        _mapState.postValue(MapState.Idle)
                        // The pin is shown only for a complete address; a partial one hides it.
                        _pinVisible.postValue(!isPartialAddress)
                    }, {
                        // On a failed lookup the pin is shown again, so it does not stay hidden
                        // from the move-start listener.
                        _pinVisible.postValue(true)
                        _error.postValue(it)
                    })
                }
            }
        }
        _mapParams.postValue(MapParams(mapOptions, callback))
    }

    fun openAreaSetting() {
        logger.pushReferrer(ScreenName.ZENVERA_MY_AREA_SETTING, TapAction.NONE)
    }

    /**
     * viewModelScope runs on the main thread, so setValue is allowed in onFailure. When address is
     * null, the block yields null, and result and the preference both receive null. The caller
     * gets the result before the preference is written.
     */
    fun useCurrentLocation(result: (UserLocation?) -> Unit) = viewModelScope.launch {
        logger.trackSetMyArea()
        runCatching {
            address?.let { address ->
                userRepository.fetchUserLocationForAddress(address)
            }
        }.onSuccess {
            result(it)
            commonPreference.setZenveraUserLocation(it)
        }.onFailure {
            _error.setValue(it)
        }
    }

    /**
     * optional なものもあるけどとりあえず PostCode だったら対応してみる。
     */
    fun searchAddress(text: String) {
        // Set at once (the search is tapped on the main thread): posted, a quick lookup's false replaced it before
        // it was seen, busy never changed, and the set button stayed disabled after a found address.
        _loading.value = true
        // matches requires the whole string to fit, so only seven bare digits or the 3-4
        // hyphenated form pass.
        val regex = Regex("\\d{7}|\\d{3}-\\d{4}")

        if (!regex.matches(text)) {
            _error.postValue(InvalidateInputException())
            _loading.postValue(false)
            return
        }

        // Normalizes both accepted forms: "1234567" becomes "123" + "-" + "4567", and "123-4567"
        // stays as it is.
        val postCode = text.take(3) + "-" + text.takeLast(4)
        logger.trackTappedSearchMyArea()
        geocodeByText(
            postCode,
            success = { address ->
                val targetLatLng = LatLng(
                    address.latitude,
                    address.longitude
                )
                map?.let { map ->
                    viewModelScope.launch(Dispatchers.Main) {
                        // Animates to zoom 16 over 500 ms; it is launched on Main because map
                        // calls must run there and the callback thread is set by the repository.
                        map.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition.fromLatLngZoom(
                                    targetLatLng,
                                    16f
                                )
                            ),
                            500,
                            null
                        )
                    }
                }
                ErrorLogger.log("### address: $address")
                this.address = address
                _addressInfo.postValue(
                    AddressUtils.displayName(address) to
                        AddressUtils.isPartialAddress(address)
                )
                _loading.postValue(false)
                _pinVisible.postValue(true)
                lastMoveTime = System.currentTimeMillis()
            },
            failure = {
                viewModelScope.launch(Dispatchers.Main) {
                    // Failure clears loading, so busy can turn false again.
                    _error.postValue(it)
                    _loading.postValue(false)
                }
            }
        )
    }

    fun requestCurrentLocation(
        onCompleted: () -> Unit,
        onFailed: (Exception) -> Unit,
    ) {
        // Cleared in the success, cancel and failure listeners.
        _loading.postValue(true)
        // 102: balanced power accuracy
        val locationTask = locationProviderClient.getCurrentLocation(
            102,
            null
        )
        // A successful task can still deliver a null Location, and that case goes to onFailed.
        // Otherwise onCompleted runs right after the animation is launched, without waiting for it
        // to finish.
        val locationResult: Task<Location> = locationTask.addOnSuccessListener {
            if (it == null) {
                onFailed(Exception("Cannot get location information."))
            } else {
                viewModelScope.launch(Dispatchers.Main) {
                    map?.let { map ->
                        map.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition.fromLatLngZoom(
                                    LatLng(it.latitude, it.longitude),
                                    16f
                                )
                            ),
                            500,
                            null
                        )
                    }
                }
                onCompleted()
            }
            _loading.postValue(false)
        }
        // These listeners are added to the same task; a cancel is reported to the caller as
        // completion, not failure.
        locationResult
            .addOnCanceledListener {
                onCompleted()
                _loading.postValue(false)
            }
            .addOnFailureListener {
                onFailed(it)
                _loading.postValue(false)
            }
    }

    // Internal functions
    private fun geocodeByText(
        text: String,
        success: (address: Address) -> Unit,
        failure: (exception: Exception) -> Unit
    ) = viewModelScope.launch {
        // Both repository callbacks are forwarded unchanged; the returned Job is not used by
        // searchAddress.
        geocodingRepository.geocodePostCode(text, onSuccess = {
            success(it)
        }, onError = {
            failure(it)
        })
    }

    /**
     * Same wrapper pattern as geocodeByText, but it returns Unit instead of the Job.
     */
    private fun reverseGeocode(
        latLng: LatLng,
        success: (address: Address) -> Unit,
        failure: (exception: Exception) -> Unit
    ) {
        viewModelScope.launch {
            geocodingRepository.reverseGeocode(latLng.latitude, latLng.longitude, onSuccess = {
                success(it)
            }, onError = {
                failure(it)
            })
        }
    }

    /**
     * Moving is set when a camera move starts, and Idle once the new target has been geocoded.
     */
    sealed class MapState {
        object Idle : MapState()
        object Moving : MapState()
    }

    companion object {
        /**
         * Starting camera target, used at zoom 5 when requestMap gets no cached location.
         */
        private val DEFAULT_LOCATION = LatLng(35.6892864, 139.6899497)
    }
}
