/*
 * Handles uncaught coroutine failures for a LaunchActivity. It logs the error, starts MainActivity
 * and finishes the launch screen, so a failed scheme route ends on the main screen.
 */
package tv.every.delishkitchen.scheme

import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import tv.every.delishkitchen.ui.main.MainActivity

/**
 * Passing the CoroutineExceptionHandler key to AbstractCoroutineContextElement lets an instance be
 * added to a coroutine context as that context's exception handler.
 */
class LaunchExceptionHandler(private val activity: LaunchActivity) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        var throwable = exception
        // HttpException is replaced by a plain Exception whose message is its response as a string.
        if (throwable is HttpException) {
            throwable = Exception(throwable.response().toString())
        }
        ErrorLogger.instance.d(throwable)
        activity.startActivity(MainActivity.createIntent(activity))
        activity.finish()
    }
}
