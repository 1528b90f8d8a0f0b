/*
 * Tracks whether at least one network with internet and validated capabilities is up, and passes
 * that boolean to listeners on the main thread. Construction registers a ConnectivityManager
 * callback that keeps its own set of active networks. Each onAvailable or onLost event updates
 * that set and dispatches whether it is non-empty. Listeners are added and invoked only inside
 * runOnMainThread blocks, so the listener set is touched only on the main thread.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper

class NetworkMonitor(private val context: Context) {

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Holds listener callbacks, not networks.
     */
    private val connectedNetworks = mutableSetOf<(Boolean) -> Unit>()

    private val mainHandler = Handler(context.mainLooper)

    init {
        // If registration throws, the exception is discarded and listeners never receive any
        // update.
        runCatching {
            registerNetworkCallback()
        }
    }

    private fun dispatchConnectivity(isConnected: Boolean) {
        runOnMainThread {
            connectedNetworks.forEach { it.invoke(isConnected) }
        }
    }

    private fun getConnectivityManager() =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun runOnMainThread(action: () -> Unit) {
        // Runs inline when already on the main looper; otherwise queues the action onto the main
        // handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }

    private fun registerNetworkCallback() {
        networkCallback = object : ConnectivityManager.NetworkCallback() {

            // Counts every matching network that is up. For example, with wifi and cellular both
            // available, losing wifi leaves one entry, so true is still dispatched.
            private val activeNetworks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                activeNetworks.add(network)
                dispatchConnectivity(activeNetworks.isNotEmpty())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                activeNetworks.remove(network)
                dispatchConnectivity(activeNetworks.isNotEmpty())
            }
        }

        val networkRequestBuilder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // VALIDATED limits callbacks to networks the system has confirmed can reach the internet.
        networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val networkRequest = networkRequestBuilder.build()
        val connectivityManager = getConnectivityManager()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    fun addListener(listener: (isConnected: Boolean) -> Unit) {
        runOnMainThread {
            connectedNetworks.add(listener)
        }
    }
}
