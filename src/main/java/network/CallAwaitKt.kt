/*
 * Suspends a coroutine until an OkHttp call finishes, enqueuing it through the Firebase
 * Performance wrapper so the request is traced.
 */
package network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Call
import okhttp3.Response
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Call.awaitCall(): Response {
    return suspendCancellableCoroutine { cont ->
        val callback = AwaitCallback(this, cont)
        FirebasePerfOkHttpClient.enqueue(this, callback)
        // The same callback object also serves as the cancellation handler.
        cont.invokeOnCancellation(callback)
    }
}
