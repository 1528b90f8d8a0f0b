/*
 * Loads an image from a URI with Glide as a bitmap, center-cropped to fill 2048 by 2048, and
 * encodes it as JPEG bytes of at most 1,000,000. encode turns Glide's callback into a suspending
 * call and caps it at 10 seconds. A timeout, a load failure or any thrown error is logged and
 * returned as null. compressWithinLimit calls compressJpeg again and again, at falling quality,
 * until the output fits.
 */
package app.quavivo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import logging.ErrorLogger

class ShareImageEncoder(
    private val context: Context,
    private val uri: Uri
) {
    suspend fun encode(): ByteArray? {
        return try {
            // Going past 10,000 ms throws a timeout exception, which the outer catch turns into
            // null.
            withTimeout(10_000) {
                suspendCancellableCoroutine { cont: CancellableContinuation<ByteArray?> ->
                    try {
                        Glide.with(context)
                            .asBitmap()
                            .load(uri)
                            .centerCrop()
                            .override(2048, 2048)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // May resume with null when no quality fits; the caller then
                                    // receives null as a normal result.
                                    cont.resume(compressWithinLimit(resource))
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    // The outer catch logs this exception and returns null.
                                    cont.resumeWithException(Exception("source image load failed."))
                                }

                                override fun onLoadCleared(placeholder: Drawable?) = Unit
                            })
                    } catch (t: Throwable) {
                        // Errors thrown while the request is being started are logged here and
                        // then logged again by the outer catch.
                        ErrorLogger.logError(t, "error.")
                        cont.resumeWithException(t)
                    }
                }
            }
        } catch (t: Throwable) {
            ErrorLogger.logError(t, "error.")
            null
        }
    }

    // Lowers the JPEG quality step by step until the result fits within 1,000,000 bytes
    private fun compressWithinLimit(bitmap: Bitmap): ByteArray? {
        val quality = 90
        // Tries 90, 85, … down to 5, which is 18 attempts, and returns the first result of
        // 1,000,000 bytes or fewer.
        for (q in quality downTo 5 step 5) {
            // A failed compression gives null and moves on to the next lower quality.
            val bytes = compressJpeg(bitmap, q) ?: continue
            if (bytes.size <= 1_000_000) return bytes
        }
        // Reached only when even quality 5 is too large or every attempt failed.
        return null
    }

    private fun compressJpeg(bitmap: Bitmap, quality: Int): ByteArray? {
        return try {
            ByteArrayOutputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                stream.toByteArray()
            }
        } catch (t: Throwable) {
            ErrorLogger.logError(t, "error.")
            null
        }
    }
}
